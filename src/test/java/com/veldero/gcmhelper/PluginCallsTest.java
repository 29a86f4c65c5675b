/*
 * Robolectric tests of the static calls the game's scripts make: Util.ExportString and
 * GCMActivity's Init, GetRegID and Show. The calls take no Context, so a MegoActivity is built and
 * resumed before each test to stand as the running game.
 */
package com.veldero.gcmhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.torsaro.miguyouxisdk.MegoActivity;
import com.unity3d.player.UnityPlayer;
import com.veldero.Utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The static calls that the game's scripts make while the game activity runs. */
@RunWith(RobolectricTestRunner.class)
public class PluginCallsTest {
	private MegoActivity game;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(MegoActivity.class).setup().get();
	}

	@Test
	public void exportStringCopiesTextAndShowsToast() {
		Util.ExportString("code 1234", "Copied");
		ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("code 1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pushRegistrationNeedsPlayServicesAndNetwork() {
		SharedPreferences prefs = game.getSharedPreferences("prefs", 0);
		// Without the Play services package, Init must show a dialog and GetRegID must still
		// return an empty string.
		GCMActivity.Init();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("", GCMActivity.GetRegID());

		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		// isGooglePlayServicesAvailable only looks for an installed package with this name.
		shadowOf(game.getPackageManager()).installPackage(playServices);
		GCMActivity.Init();
		ConnectivityManager connectivity = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is kept so it can be restored; with none, registration must fail
		// quietly, returning an empty string and storing nothing.
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		assertEquals("", GCMActivity.GetRegID());
		assertFalse(prefs.contains("GCMRegID"));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		String regID = GCMActivity.GetRegID();
		assertNotEquals("", regID);
		assertEquals(regID, prefs.getString("GCMRegID", null));
		// GoogleCloudMessaging.register issues a new UUID on every call, so getting the same ID
		// twice shows that GetRegID reuses the stored value.
		assertEquals(regID, GCMActivity.GetRegID());
	}

	@Test
	public void showShowsStaticToast() {
		GCMActivity.Show();
		assertEquals("Static Toast", ShadowToast.getTextOfLatestToast());
	}
}
