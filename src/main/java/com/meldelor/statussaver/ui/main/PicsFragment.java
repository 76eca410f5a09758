/*
 * Lists the picture files in one folder under external storage, sorts them newest first, and shows
 * them as downsampled thumbnails in a grid. Subclasses supply the folder and may override the tap
 * handler, which receives the tapped File. The list is rebuilt on every resume and whenever the
 * pager makes the tab visible.
 */
package com.meldelor.statussaver.ui.main;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.meldelor.statussaver.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A grid of the pictures in one folder under the storage root, newest first. The folder is listed
 * anew each time the tab is shown. Recent and Saved differ only in the folder and in what a tap does.
 */
public abstract class PicsFragment extends Fragment {
	/**
	 * Null until onCreateView runs; setUserVisibleHint checks it because the pager can mark a tab
	 * visible before its view exists.
	 */
	private GridView grid;

	/** The folder, relative to the storage root, whose pictures the grid shows. */
	protected abstract String folder();

	/**
	 * Does nothing by default, so a tap is ignored in a subclass that keeps this.
	 */
	protected void onPicClick(File pic) {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		grid = (GridView) inflater.inflate(R.layout.fragment_pics, container, false);
		// Adapter items are File objects, so the clicked item is cast straight back to a File.
		grid.setOnItemClickListener((parent, view, position, id) -> onPicClick((File) parent.getItemAtPosition(position)));
		return grid;
	}

	@Override
	public void onResume() {
		super.onResume();
		showPics();
	}

	/** The pager calls this when its tab is shown or left. */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && grid != null) {
			showPics();
		}
	}

	private void showPics() {
		// Only names ending in jpg, jpeg or png count, in any letter case; files such as .nomedia
		// or clip.mp4 are skipped.
		File[] files = new File(Environment.getExternalStorageDirectory(), folder())
				.listFiles((dir, name) -> name.toLowerCase().matches(".*\\.(jpg|jpeg|png)"));
		// listFiles returns null when the folder is missing or cannot be listed, and that case
		// yields an empty grid.
		List<File> pics = files == null ? new ArrayList<>() : Arrays.asList(files);
		// Sorts by modification time, descending: files stamped 3000000, 2000000 and 1000000 are
		// shown in that order.
		Collections.sort(pics, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
		// A new adapter replaces the whole previous list. Resource id 0 goes unused because
		// getView builds its own views.
		grid.setAdapter(new ArrayAdapter<File>(requireContext(), 0, pics) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Recycled cells are reused as they are; only fresh ones get adjustViewBounds set.
				ImageView image = (ImageView) convertView;
				if (image == null) {
					image = new ImageView(getContext());
					image.setAdjustViewBounds(true);
				}
				// Grid cells are a third of the screen wide, so a quarter of each side is enough.
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inSampleSize = 4;
				image.setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
				return image;
			}
		});
	}
}
