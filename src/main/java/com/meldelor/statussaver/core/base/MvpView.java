package com.meldelor.statussaver.core.base;

/**
 * Marker for the views that a BasePresenter drives.
 */
public interface MvpView {
}
