/*
 * Forwards a single-choice tap only to the host fragment. fragmentImplements is checked before the
 * cast, so a fragment without OnResultListener gets nothing and no ClassCastException is thrown.
 * which arrives as the checked row's index.
 */
package com.dialog;

import android.content.DialogInterface;

/**
 * <p>
 * Sends the checked row of the target fragment's single-choice list to the target fragment's OnResultListener; the dialog stays open.
 * </p>
 */
final class FragmentSingleChoiceListener implements DialogInterface.OnClickListener {

	private final ContextSource source;
	private final AlertBuilder alert;
	private final int requestCode;

	FragmentSingleChoiceListener(ContextSource source, AlertBuilder alert, int requestCode) {
		this.source = source;
		this.alert = alert;
		this.requestCode = requestCode;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (source.fragmentImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) source.getHostFragment()).onDialogResult(alert, requestCode, which);
		}
	}
}
