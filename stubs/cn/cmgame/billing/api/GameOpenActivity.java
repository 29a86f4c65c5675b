/*
 * Stand-in for China Mobile's billing SDK opening screen. It bills nothing: it hands over to the
 * game activity that this app's manifest marks with the SDK's action and category, then finishes.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class GameOpenActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent game = new Intent("android.intent.action.CHINAMOBILE_OMS_GAME");
		game.addCategory("android.intent.category.CHINAMOBILE_GAMES");
		game.setPackage(getPackageName());
		startActivity(game);
		finish();
	}
}
