package com.meldelor.statussaver.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
	private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

	public MainPresenter_Factory(MembersInjector<MainPresenter> mainPresenterMembersInjector) {
		this.mainPresenterMembersInjector = mainPresenterMembersInjector;
	}

	public static Factory<MainPresenter> create(MembersInjector<MainPresenter> mainPresenterMembersInjector) {
		return new MainPresenter_Factory(mainPresenterMembersInjector);
	}

	/**
	 * Each call constructs a new MainPresenter and passes it with the members injector to
	 * MembersInjectors.injectMembers before returning it.
	 */
	@Override
	public MainPresenter get() {
		MainPresenter presenter = new MainPresenter();
		MembersInjectors.injectMembers(mainPresenterMembersInjector, presenter);
		return presenter;
	}
}
