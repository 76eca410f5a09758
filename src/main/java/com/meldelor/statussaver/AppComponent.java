/*
 * Injects MainActivity's fields through a single members injector. The injector is built when the
 * component is constructed, and every inject call reuses it.
 */
package com.meldelor.statussaver;

import com.meldelor.statussaver.ui.main.MainActivity;
import com.meldelor.statussaver.ui.main.MainActivity_MembersInjector;
import com.meldelor.statussaver.ui.main.MainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

/**
 * The wiring that Dagger's component would make from the generated injector and factory.
 */
public class AppComponent {
	/**
	 * The presenter factory gets a no-op injector, so the presenters it makes receive no field
	 * injection of their own.
	 */
	private final MembersInjector<MainActivity> mainActivityMembersInjector =
			MainActivity_MembersInjector.create(MainPresenter_Factory.create(MembersInjectors.noOp()));

	public void inject(MainActivity activity) {
		mainActivityMembersInjector.injectMembers(activity);
	}
}
