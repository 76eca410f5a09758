/*
 * Callbacks that MainPresenter uses to drive MainActivity's progress bar and tab setup.
 */
package com.meldelor.statussaver.ui.main;

import com.meldelor.statussaver.core.base.MvpView;

public interface MainView extends MvpView {
    void setProgressVisible(boolean isLoading);

    void setupTabs();
}
