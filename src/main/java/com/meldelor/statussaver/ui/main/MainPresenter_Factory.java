package com.meldelor.statussaver.ui.main;

import e.a;
import e.b.b;
import e.b.c_2;

public final class MainPresenter_Factory implements b<MainPresenter> {
	private final a<MainPresenter> presenterProvider;

	public MainPresenter_Factory(a<MainPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static b<MainPresenter> create(a<MainPresenter> presenterProvider) {
		return new MainPresenter_Factory(presenterProvider);
	}

	/**
	 * Each call constructs a new MainPresenter and passes it with the provider to c_2.a before
	 * returning it.
	 */
	@Override
	public MainPresenter get() {
		MainPresenter presenter = new MainPresenter();
		c_2.a(presenterProvider, presenter);
		return presenter;
	}
}
