package com.meldelor.statussaver.ui.main.saved;

import androidx.fragment.app.Fragment;

public class SavedPicsFragment extends Fragment {
	public static SavedPicsFragment newInstance() {
		return new SavedPicsFragment();
	}
}
