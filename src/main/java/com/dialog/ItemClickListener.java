/*
 * Used for plain item lists. The pick goes out through sendResult, with which as the tapped item's
 * index, before dismiss is called, so the listener runs while the dialog is still showing.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends the picked item's index to the host's OnResultListener and closes the dialog.
 * </p>
 */
final class ItemClickListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final AlertBuilder alert;
	private final int requestCode;

	ItemClickListener(ContextSource source, AlertBuilder alert, int requestCode) {
		this.source = source;
		this.alert = alert;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		source.sendResult(alert, requestCode, which);
		alert.dismiss();
	}
}
