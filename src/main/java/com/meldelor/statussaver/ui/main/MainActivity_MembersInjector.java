/*
 * Dagger members injector that fills MainActivity's @Inject presenter field from a provider.
 * injectMembers rejects a null activity with NullPointerException and otherwise assigns
 * presenterProvider.get(), so whether each activity gets a fresh presenter depends on that
 * provider.
 */
package com.meldelor.statussaver.ui.main;

import dagger.MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
	private final javax.inject.Provider<MainPresenter> presenterProvider;

	public MainActivity_MembersInjector(javax.inject.Provider<MainPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MainActivity> create(javax.inject.Provider<MainPresenter> presenterProvider) {
		return new MainActivity_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MainActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}
}
