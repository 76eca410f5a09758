/*
 * Gives every screen typed access to the App, and through it to the shared component.
 */
package com.meldelor.statussaver.core.base;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelor.statussaver.App;

public class BaseActivity extends AppCompatActivity {
	public App getApp() {
		return (App) getApplication();
	}
}
