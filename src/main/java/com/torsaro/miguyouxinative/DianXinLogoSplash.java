/*
 * Fills the screen with one ImageView whose drawable is found by its name, dianxin_logo, at run
 * time; the activity never starts another screen or finishes itself.
 */
package com.torsaro.miguyouxinative;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows China Telecom's logo full screen while temper waits to open the game.
 */
public class DianXinLogoSplash extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView logo = new ImageView(this);
		logo.setImageResource(getResources().getIdentifier("dianxin_logo", "drawable", getPackageName()));
		setContentView(logo);
	}
}
