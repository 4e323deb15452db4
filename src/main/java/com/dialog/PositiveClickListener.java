/*
 * Casts the clicking dialog to AlertBuilder, so it throws for any other DialogInterface. It passes
 * which on unchanged, and the host tells this button from the others by that value.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends a click on the positive button (which = BUTTON_POSITIVE) to the host's OnResultListener.
 * </p>
 */
final class PositiveClickListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final int requestCode;

	PositiveClickListener(ContextSource source, int requestCode) {
		this.source = source;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		source.sendResult((AlertBuilder) dialog, requestCode, which);
	}
}
