/*
 * Shows the static about screen by inflating its layout; MainActivity opens it from the About menu
 * item.
 */
package com.meldelor.statussaver.ui.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelor.statussaver.R;

public class AboutActivity extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
	}
}
