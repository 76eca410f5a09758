package com.meldelor.statussaver.ui.main;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.b.a;

import com.google.android.material.tabs.TabLayout;
import com.meldelor.statussaver.R;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.progressBar = a.b(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tabLayout = a.b(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.toolbar = a.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewPager = a.b(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }
}
