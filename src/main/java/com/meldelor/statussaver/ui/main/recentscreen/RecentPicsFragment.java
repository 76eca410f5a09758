/*
 * Shows the status pictures folder. A tap copies the tapped picture byte for byte into the Saved
 * folder and then toasts the outcome.
 */
package com.meldelor.statussaver.ui.main.recentscreen;

import android.os.Environment;
import android.widget.Toast;

import com.meldelor.statussaver.ui.main.PicsFragment;
import com.meldelor.statussaver.ui.main.saved.SavedPicsFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The status pictures that WhatsApp keeps on the device; a tap saves one into the Saved folder.
 */
public class RecentPicsFragment extends PicsFragment {
	public static RecentPicsFragment newInstance() {
		return new RecentPicsFragment();
	}

	@Override
	protected String folder() {
		return "WhatsApp/Media/.Statuses";
	}

	@Override
	protected void onPicClick(File pic) {
		File savedDir = new File(Environment.getExternalStorageDirectory(), SavedPicsFragment.FOLDER);
		// The result is ignored; if the folder cannot be made, opening the output stream fails and
		// the toast reports it.
		savedDir.mkdirs();
		String result = "Saved";
		// A file of the same name in the Saved folder is overwritten, and both streams close even
		// when the copy fails.
		try (InputStream in = new FileInputStream(pic);
				OutputStream out = new FileOutputStream(new File(savedDir, pic.getName()))) {
			byte[] buffer = new byte[8192];
			// Copies 8192 bytes at a time until read no longer returns a positive count.
			for (int read; (read = in.read(buffer)) > 0; ) {
				out.write(buffer, 0, read);
			}
		} catch (IOException e) {
			result = "Could not save";
		}
		Toast.makeText(getContext(), result, Toast.LENGTH_SHORT).show();
	}
}
