/*
 * Checks the once-per-day rating prompt kept in the RatingPref preferences. A first launch only
 * records today's date. A launch on a later day shows the prompt unless the promptrating flag is
 * false. Each button is checked: Not now leaves the flag true, while Share and Like set it false.
 * Share starts the chooser; Like opens the store page and falls back to the web page when no
 * handler exists for the market scheme.
 */
package com.meldelor.statussaver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * Same preference file and keys the activity reads, so writes here set up its state before
	 * launch.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences("RatingPref", Context.MODE_PRIVATE);

	/** Launches on a day after the last prompt; promptRating null leaves the flag unset. */
	private MainActivity launchOnNewDay(Boolean promptRating) {
		// A date well in the past makes this launch fall on a later day; commit finishes the write
		// before the activity reads it.
		prefs.edit().putString("lastpromptdate", "01/01/2000").commit();
		if (promptRating != null) {
			prefs.edit().putBoolean("promptrating", promptRating).commit();
		}
		return MainActivityTest.launchWithReadAccess();
	}

	private void answer(int button) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The title check ensures that the clicked dialog is the rating prompt and not some other
		// dialog.
		assertEquals("Do you like this app?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
		dialog.getButton(button).performClick();
		// Idles so that work posted by the click finishes before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void firstLaunchStoresTodayWithoutPrompt() {
		MainActivityTest.launchWithReadAccess();
		// The stored date must match the MM/dd/yyyy form of today exactly.
		assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date()), prefs.getString("lastpromptdate", null));
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void notNowKeepsPrompting() {
		launchOnNewDay(null);
		answer(DialogInterface.BUTTON_NEGATIVE);
		// The test never set the flag, and the false default means this passes only if the
		// activity stored true.
		assertTrue(prefs.getBoolean("promptrating", false));
	}

	@Test
	public void shareStopsPromptingAndStartsChooser() {
		MainActivity activity = launchOnNewDay(true);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertFalse(prefs.getBoolean("promptrating", true));
		MainActivityTest.assertShareChooser(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void likeStopsPromptingAndOpensMarket() {
		MainActivity activity = launchOnNewDay(true);
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertFalse(prefs.getBoolean("promptrating", true));
		assertEquals("market://details?id=com.meldelor.statussaver", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void likeFallsBackToWebStoreWithoutMarket() {
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.meldelor.statussaver"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checkActivities on, starting an intent that nothing resolves throws, so the market
		// intent fails and only the registered web one can start.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

		MainActivity activity = launchOnNewDay(true);
		answer(DialogInterface.BUTTON_NEUTRAL);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void answeredPromptStaysAway() {
		launchOnNewDay(false);
		// A false flag keeps the prompt away even on a new day.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
