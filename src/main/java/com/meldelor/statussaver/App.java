/*
 * Holds one AppComponent for the whole process; getAppComponent builds it on the first call and
 * returns that same instance afterwards.
 */
package com.meldelor.statussaver;

import android.app.Application;

public class App extends Application {
	private AppComponent appComponent;

	/**
	 * The component is made once, on first use, and shared by every screen.
	 */
	public AppComponent getAppComponent() {
		if (appComponent == null) {
			appComponent = new AppComponent();
		}
		return appComponent;
	}
}
