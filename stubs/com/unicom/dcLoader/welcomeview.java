/*
 * Stand-in for China Unicom's billing SDK welcome screen. It bills nothing: it opens the activity
 * that the application's meta-data UNICOM_DIST_ACTIVITY names, then finishes.
 */
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class welcomeview extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			String game = getPackageManager().getApplicationInfo(getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("UNICOM_DIST_ACTIVITY");
			startActivity(new Intent().setClassName(this, game));
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
		finish();
	}
}
