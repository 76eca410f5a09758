/*
 * Drives MainActivity under Robolectric through startup, the storage permission flow and the
 * toolbar menu. Launch requests both storage permissions with code 10. Tabs appear once read
 * access is held, whether it was granted before launch or in the answer. A denial either shows a
 * dialog that asks again or, when no rationale applies, stops the spinner and toasts. The launch
 * and share helpers here are reused by the other test classes.
 */
package com.meldelor.statussaver.ui.main;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.meldelor.statussaver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static final String READ = Manifest.permission.READ_EXTERNAL_STORAGE;
	/**
	 * Order matters, because assertArrayEquals compares the requested array element by element.
	 */
	static final String[] STORAGE = {READ, Manifest.permission.WRITE_EXTERNAL_STORAGE};

	static MainActivity launchWithReadAccess() {
		// Granting before setup lets the activity find read access at start instead of waiting for
		// an answer.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ);
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Runs the work the activity posted to the main looper, so the tabs exist before any
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	@Test
	public void launchInjectsPresenterAndAsksForStorage() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		assertNotNull(activity.presenter);
		assertEquals("Save the statuses you like", activity.toolbar.getSubtitle());
		// The spinner is still visible because no permission answer has arrived yet.
		assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(10, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
	}

	@Test
	public void readGrantedAtStartShowsTabs() {
		assertTabs(launchWithReadAccess());
	}

	@Test
	public void readGrantedInAnswerShowsTabs() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// Read granted with write denied is enough for both tabs to appear.
		activity.onRequestPermissionsResult(10, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
		assertTabs(activity);
	}

	@Test
	public void deniedWithRationaleAsksAgainFromDialog() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
		// Set only after launch, so it affects how the denial below is handled.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(READ, true);

		activity.onRequestPermissionsResult(10, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Access required", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(dialog.isShowing());
		// A different request object shows that pressing OK asked for the permissions again.
		assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
	}

	@Test
	public void deniedWithoutRationaleStopsLoadingAndSaysWhy() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onRequestPermissionsResult(10, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});

		// Null means no dialog was shown at any point in this test.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(0, activity.tabLayout.getTabCount());
		assertEquals(View.GONE, activity.progressBar.getVisibility());
		assertNotNull(ShadowToast.getLatestToast());
	}

	/**
	 * Shared check: the two tabs in their fixed order, with the spinner hidden.
	 */
	private static void assertTabs(MainActivity activity) {
		assertEquals(2, activity.tabLayout.getTabCount());
		assertEquals("Recent", activity.tabLayout.getTabAt(0).getText());
		assertEquals("Saved", activity.tabLayout.getTabAt(1).getText());
		assertEquals(View.GONE, activity.progressBar.getVisibility());
	}

	/**
	 * Also used by the rating tests. The chooser must wrap a plain text send whose text names this
	 * app's store page.
	 */
	static void assertShareChooser(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Choose one", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.meldelor.statussaver"));
	}

	@Test
	public void menuAboutOpensAboutScreen() {
		MainActivity activity = launchWithReadAccess();
		activity.toolbar.getMenu().performIdentifierAction(R.id.menuAbout, 0);
		Intent intent = shadowOf(activity).getNextStartedActivity();

		// The started intent is fed into a real launch of the about screen so its displayed text
		// can be checked.
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		assertTrue(((TextView) shadowOf(about).getContentView()).getText().toString().startsWith("Status Saver"));
	}

	@Test
	public void menuShareAppStartsChooser() {
		MainActivity activity = launchWithReadAccess();
		activity.toolbar.getMenu().performIdentifierAction(R.id.menuShareApp, 0);
		assertShareChooser(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuExitFinishes() {
		MainActivity activity = launchWithReadAccess();
		activity.toolbar.getMenu().performIdentifierAction(R.id.menuExit, 0);
		assertTrue(activity.isFinishing());
	}
}
