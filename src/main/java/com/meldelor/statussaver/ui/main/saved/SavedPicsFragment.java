/*
 * Shows the folder the Recent tab copies into; FOLDER is public so both tabs resolve the same
 * path.
 */
package com.meldelor.statussaver.ui.main.saved;

import com.meldelor.statussaver.ui.main.PicsFragment;

/**
 * The pictures saved from the Recent tab.
 */
public class SavedPicsFragment extends PicsFragment {
	public static final String FOLDER = "StatusSaver";

	public static SavedPicsFragment newInstance() {
		return new SavedPicsFragment();
	}

	@Override
	protected String folder() {
		return FOLDER;
	}
}
