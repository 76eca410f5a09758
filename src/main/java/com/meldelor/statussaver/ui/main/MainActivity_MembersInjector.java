package com.meldelor.statussaver.ui.main;

import e.a;

public final class MainActivity_MembersInjector implements a<MainActivity> {
	private final f.a.a<MainPresenter> presenterProvider;

	public MainActivity_MembersInjector(f.a.a<MainPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static a<MainActivity> create(f.a.a<MainPresenter> presenterProvider) {
		return new MainActivity_MembersInjector(presenterProvider);
	}

	/**
	 * A null target throws NullPointerException. Otherwise presenter is taken from the provider on
	 * every call.
	 */
	@Override
	public void a(MainActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
}
