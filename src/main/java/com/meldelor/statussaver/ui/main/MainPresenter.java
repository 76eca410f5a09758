/*
 * Presenter that forwards loading state and tab setup to the attached MainView through getView().
 */
package com.meldelor.statussaver.ui.main;

import com.meldelor.statussaver.core.base.BasePresenter;

public class MainPresenter extends BasePresenter<MainView> {
    void setLoading(boolean isLoading) {
        getView().setProgressVisible(isLoading);
    }

    void showTabs() {
        getView().setupTabs();
    }
}
