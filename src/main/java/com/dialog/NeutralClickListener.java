/*
 * Has the same body as the negative and positive listeners, so only the BUTTON_NEUTRAL value of
 * which tells the host apart. The cast requires the clicking dialog to be an AlertBuilder.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends a click on the neutral button (which = BUTTON_NEUTRAL) to the host's OnResultListener.
 * </p>
 */
final class NeutralClickListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final int requestCode;

	NeutralClickListener(ContextSource source, int requestCode) {
		this.source = source;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		source.sendResult((AlertBuilder) dialog, requestCode, which);
	}
}
