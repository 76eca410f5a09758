/*
 * Checks the picture tabs against real files in Robolectric's external storage. It covers which
 * files Recent lists and in what order, that a tap copies a picture into the Saved folder, that a
 * failed copy is reported, and that a missing folder gives no items.
 */
package com.meldelor.statussaver.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;

import com.meldelor.statussaver.ui.main.recentscreen.RecentPicsFragment;
import com.meldelor.statussaver.ui.main.saved.SavedPicsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PicsTabsTest {
	/**
	 * Writes a small file whose content is its own name, then sets its modification time, which
	 * decides its grid position.
	 */
	private static void status(String name, long modified) throws IOException {
		File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
		statuses.mkdirs();
		File file = new File(statuses, name);
		Files.write(file.toPath(), name.getBytes());
		file.setLastModified(modified);
	}

	private static GridView grid(MainActivity activity, Class<?> tab) {
		// Finds the tab's fragment by class; its root view is the grid itself.
		return (GridView) activity.getSupportFragmentManager().getFragments().stream()
				.filter(tab::isInstance).findFirst().get().getView();
	}

	/**
	 * Joins the names in grid order with spaces, for a one-line comparison.
	 */
	private static String names(GridView grid) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < grid.getCount(); i++) {
			names.append(((File) grid.getItemAtPosition(i)).getName()).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void recentListsPicturesNewestFirst() throws IOException {
		status("old.jpg", 1000000);
		status("new.png", 3000000);
		status("mid.jpeg", 2000000);
		// Neither .nomedia nor clip.mp4 matches the picture filter, even though both are newer
		// than every picture.
		status(".nomedia", 4000000);
		status("clip.mp4", 5000000);

		// The expected order follows the times 3000000, 2000000 and 1000000.
		assertEquals("new.png mid.jpeg old.jpg", names(grid(MainActivityTest.launchWithReadAccess(), RecentPicsFragment.class)));
	}

	@Test
	public void tapSavesPictureAndSavedTabShowsIt() throws IOException {
		status("pic.jpg", 1000000);
		MainActivity activity = MainActivityTest.launchWithReadAccess();

		GridView recent = grid(activity, RecentPicsFragment.class);
		// Clicking position 0 reaches onPicClick through the grid's item listener.
		recent.performItemClick(null, 0, 0);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "StatusSaver/pic.jpg").isFile());

		// Switching pages and idling lets the Saved tab list its folder again, which now holds the
		// copy.
		activity.viewPager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("pic.jpg", names(grid(activity, SavedPicsFragment.class)));
	}

	@Test
	public void failedCopyToastsCouldNotSave() throws IOException {
		status("pic.jpg", 1000000);
		// A plain file where the folder should be makes mkdirs fail, so opening the copy target
		// throws an IOException.
		Files.write(new File(Environment.getExternalStorageDirectory(), "StatusSaver").toPath(), new byte[0]);

		grid(MainActivityTest.launchWithReadAccess(), RecentPicsFragment.class).performItemClick(null, 0, 0);
		assertEquals("Could not save", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void missingFolderGivesEmptyTab() {
		// No status folder was created, so listFiles returns null and the grid stays empty.
		assertEquals(0, grid(MainActivityTest.launchWithReadAccess(), RecentPicsFragment.class).getCount());
	}
}
