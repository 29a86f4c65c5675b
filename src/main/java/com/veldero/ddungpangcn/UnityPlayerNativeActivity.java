/*
 * Creates one UnityPlayer bound to this activity and sets it as the entire content view; no other
 * views, state or lifecycle handling are added.
 */
package com.veldero.ddungpangcn;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * The app's Unity host: the whole content is the UnityPlayer made for this activity.
 */
public class UnityPlayerNativeActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UnityPlayer(this));
	}
}
