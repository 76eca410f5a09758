/*
 * Wraps the appcompat AlertDialog builder, so a caller gets a titled message dialog with a single
 * positive button in one call.
 */
package com.meldelor.statussaver.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogHelper {
	/**
	 * Builds the dialog without showing it; OK calls the listener.
	 */
	public static AlertDialog createDialog(Context context, String title, String message,
			DialogInterface.OnClickListener listener) {
		// No negative or neutral button is set, so OK is the only way to answer.
		return new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton("OK", listener)
				.create();
	}
}
