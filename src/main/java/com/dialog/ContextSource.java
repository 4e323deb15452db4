/*
 * Subclasses say where the fragment and the activity come from. The listeners ask it which host
 * implements OnResultListener before they cast and call.
 */
package com.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * <p>
 * Looks up the dialog's hosts, the target fragment and the activity, and tells which interfaces
 * they implement. Either host may be null.
 * </p>
 */
abstract class ContextSource {

	abstract Object getHostFragment();

	abstract Context getHostContext();

	static boolean hasArgument(Bundle args, String key) {
		// A null Bundle counts as having no arguments.
		return args != null && args.containsKey(key);
	}

	boolean fragmentImplements(Class<?> type) {
		// isInstance returns false for null, so a missing host never passes the check and the
		// casts that follow it cannot fail.
		return type.isInstance(getHostFragment());
	}

	boolean contextImplements(Class<?> type) {
		return type.isInstance(getHostContext());
	}

	/** Hands a result to the target fragment if it listens, otherwise to the activity. */
	void sendResult(AlertBuilder alert, int requestCode, int which) {
		// The fragment wins when both hosts listen, so only one host gets each result; if neither
		// listens, the result is dropped.
		if (fragmentImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) getHostFragment()).onDialogResult(alert, requestCode, which);
		} else if (contextImplements(AlertBuilder.OnResultListener.class)) {
			((AlertBuilder.OnResultListener) getHostContext()).onDialogResult(alert, requestCode, which);
		}
	}
}
