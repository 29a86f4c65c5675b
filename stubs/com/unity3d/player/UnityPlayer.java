/*
 * Stand-in for the Unity engine's player: a plain view in the place where the engine renders.
 * Like the engine, it records the activity that hosts it for the game's plug-in calls.
 */
package com.unity3d.player;

import android.app.Activity;
import android.view.View;

/**
 * Draws nothing, unlike Unity's FrameLayout player.
 */
public class UnityPlayer extends View {
	public static Activity currentActivity;

	public UnityPlayer(Activity activity) {
		super(activity);
		currentActivity = activity;
	}
}
