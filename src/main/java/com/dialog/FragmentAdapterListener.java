/*
 * Fragment counterpart of ContextAdapterListener: it checks only the target fragment, never the
 * activity, before passing the picked row on.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends the picked row of the target fragment's adapter to the target fragment's OnResultListener and closes the dialog.
 * </p>
 */
final class FragmentAdapterListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final AlertBuilder alert;
	private final int requestCode;

	FragmentAdapterListener(ContextSource source, AlertBuilder alert, int requestCode) {
		this.source = source;
		this.alert = alert;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (source.fragmentImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) source.getHostFragment()).onDialogResult(alert, requestCode, which);
		}
		// Closes the dialog after every pick, even when the fragment does not listen.
		alert.dismiss();
	}
}
