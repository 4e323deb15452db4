/*
 * Used as a dialog list's click listener when the activity supplies the adapter; the picked row's
 * position goes to the activity through ContextSource.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends the picked row of the activity's adapter to the activity's OnResultListener and closes the dialog.
 * </p>
 */
final class ContextAdapterListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final AlertBuilder alert;
	private final int requestCode;

	ContextAdapterListener(ContextSource source, AlertBuilder alert, int requestCode) {
		this.source = source;
		this.alert = alert;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (source.contextImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) source.getHostContext()).onDialogResult(alert, requestCode, which);
		}
		// Dismissed whether or not the activity listens, so a pick always closes the dialog.
		alert.dismiss();
	}
}
