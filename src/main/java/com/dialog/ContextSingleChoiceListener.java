/*
 * Click listener for a single-choice list backed by the activity: each tap passes its position on
 * through ContextSource.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends the checked row of the activity's single-choice list to the activity's OnResultListener; the dialog stays open.
 * </p>
 */
final class ContextSingleChoiceListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final AlertBuilder alert;
	private final int requestCode;

	ContextSingleChoiceListener(ContextSource source, AlertBuilder alert, int requestCode) {
		this.source = source;
		this.alert = alert;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Nothing here dismisses the dialog, so the user can change the choice before closing it.
		// A host without OnResultListener receives nothing.
		if (source.contextImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) source.getHostContext()).onDialogResult(alert, requestCode, which);
		}
	}
}
