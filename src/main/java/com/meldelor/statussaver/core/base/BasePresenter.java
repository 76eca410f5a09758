/*
 * Holds the view a presenter drives; getView returns null until attachView has been called.
 */
package com.meldelor.statussaver.core.base;

public class BasePresenter<V extends MvpView> {
	private V view;

	public void attachView(V view) {
		this.view = view;
	}

	public V getView() {
		return view;
	}
}
