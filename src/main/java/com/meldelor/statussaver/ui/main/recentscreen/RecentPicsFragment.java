package com.meldelor.statussaver.ui.main.recentscreen;

import androidx.fragment.app.Fragment;

public class RecentPicsFragment extends Fragment {
	public static RecentPicsFragment newInstance() {
		return new RecentPicsFragment();
	}
}
