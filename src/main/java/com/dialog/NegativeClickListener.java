/*
 * Expects the clicked dialog to be the AlertBuilder itself; any other DialogInterface makes the
 * cast throw ClassCastException. which passes through unchanged, and the dialog is not dismissed
 * here.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends a click on the negative button (which = BUTTON_NEGATIVE) to the host's OnResultListener.
 * </p>
 */
final class NegativeClickListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final int requestCode;

	NegativeClickListener(ContextSource source, int requestCode) {
		this.source = source;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		source.sendResult((AlertBuilder) dialog, requestCode, which);
	}
}
