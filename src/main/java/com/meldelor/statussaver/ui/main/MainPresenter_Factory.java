package com.meldelor.statussaver.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
	private final MembersInjector<MainPresenter> presenterProvider;

	public MainPresenter_Factory(MembersInjector<MainPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static Factory<MainPresenter> create(MembersInjector<MainPresenter> presenterProvider) {
		return new MainPresenter_Factory(presenterProvider);
	}

	/**
	 * Each call constructs a new MainPresenter and passes it with the provider to MembersInjectors.injectMembers before
	 * returning it.
	 */
	@Override
	public MainPresenter get() {
		MainPresenter presenter = new MainPresenter();
		MembersInjectors.injectMembers(presenterProvider, presenter);
		return presenter;
	}
}
