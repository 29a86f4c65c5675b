/*
 * Robolectric tests that set the SIM operator code, start the launcher activity temper, and follow
 * each started intent to the game: carrier screens are built from their intent and must finish
 * after handing on, and assertGame ends every path by checking the game activity and its
 * UnityPlayer.
 */
package com.torsaro.miguyouxisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.cmgame.billing.api.GameOpenActivity;

import com.torsaro.miguyouxinative.DianXinLogoSplash;
import com.unicom.dcLoader.welcomeview;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the launcher with a SIM of each carrier, and none, and follows it into the game. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	private Activity launch(String simOperator) {
		Context app = RuntimeEnvironment.getApplication();
		// Set before setup() runs the launcher's lifecycle, so the operator is read as given.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator(simOperator);
		return Robolectric.buildActivity(temper.class).setup().get();
	}

	/** Starts the carrier's screen that from opened, and returns what that screen opens. */
	private Intent follow(Activity from, Class<? extends Activity> expected) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// Only explicit intents pass: an implicit one has no component, and
		// getComponent().getClassName() would throw NullPointerException.
		assertEquals(expected.getName(), next.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(expected, next).setup().get();
		assertTrue(opened.isFinishing());
		return shadowOf(opened).getNextStartedActivity();
	}

	private void assertGame(Intent intent) {
		// Resolving through the package manager, rather than reading the component, also accepts
		// the implicit action-and-category intent of the China Mobile path.
		assertEquals(MegoActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo.name);
		Activity game = Robolectric.buildActivity(MegoActivity.class, intent).setup().get();
		// The cast fails unless the content frame's first child is the UnityPlayer.
		UnityPlayer player = (UnityPlayer) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		assertSame(game, player.getContext());
		// currentActivity is static and overwritten by each new UnityPlayer, so this checks that
		// the game's player was the last one created.
		assertSame(game, UnityPlayer.currentActivity);
	}

	@Test
	public void telecomShowsSplashThenOpensGame() {
		Activity launcher = launch("46003");
		Intent splash = shadowOf(launcher).getNextStartedActivity();
		assertEquals(DianXinLogoSplash.class.getName(), splash.getComponent().getClassName());
		ImageView logo = (ImageView) ((ViewGroup) Robolectric.buildActivity(DianXinLogoSplash.class, splash)
				.setup().get().findViewById(android.R.id.content)).getChildAt(0);
		assertNotNull(logo.getDrawable());

		// The main looper holds delayed posts until idled, so these two steps require the game to
		// start after 1900 ms and no later than 2000 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
		assertNull(shadowOf(launcher).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent game = shadowOf(launcher).getNextStartedActivity();
		assertTrue((game.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The launcher, not the splash, starts the game and then finishes.
		assertTrue(launcher.isFinishing());
		assertGame(game);
	}

	@Test
	public void mobileOpensBillingScreenThenGame() {
		Activity launcher = launch("46002");
		assertTrue(launcher.isFinishing());
		assertGame(follow(launcher, GameOpenActivity.class));
	}

	@Test
	public void unicomOpensWelcomeThenGame() {
		Activity launcher = launch("46001");
		assertTrue(launcher.isFinishing());
		assertGame(follow(launcher, welcomeview.class));
	}

	@Test
	public void noSimOpensGame() {
		// An empty code stands for no SIM: the game opens with no carrier screen between.
		Activity launcher = launch("");
		assertTrue(launcher.isFinishing());
		assertGame(shadowOf(launcher).getNextStartedActivity());
	}
}
