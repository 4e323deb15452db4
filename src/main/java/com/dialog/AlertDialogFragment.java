/*
 * Shows an Android alert dialog whose whole setup travels in the fragment's argument Bundle, so
 * the framework can restore the settings when it recreates the fragment. Builder.build copies the
 * fields it inherits from AlertBuilder.BuilderArgs into that Bundle under fixed string keys.
 * onCreateDialog reads the same keys back to configure an AlertBuilder, which is itself the Dialog
 * it returns. Views, adapters, item clicks and button clicks go to the target fragment or the
 * hosting activity through a ContextSource, depending on which callback interfaces each host
 * implements, and each callback gets the request code stored in the arguments.
 */
package com.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

/**
 * <p>
 * Alert dialog implementation based on the {@link android.app.DialogFragment}.
 * </p>
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public final class AlertDialogFragment extends DialogFragment {

	/**
	 * Collects dialog settings and turns them into a configured fragment. The keys it writes must
	 * match the keys onCreateDialog reads exactly, so renaming a key on only one side silently
	 * drops that setting.
	 */
	public static final class Builder extends AlertBuilder.BuilderArgs {

		/**
		 * Optional fragment that becomes the dialog's target, so it can act as the host fragment
		 * for view, adapter, item and button callbacks; when it is null, only the activity can
		 * receive them.
		 */
		public Fragment targetFragment;

		@Override
		public final Object build() {

			// Create instance with parameters if provided
			final Bundle args = new Bundle();

			// Resource ids are stored only when positive, so an id of zero means no value and the
			// builder is created without a theme.
			if (themeResId > 0) {

				args.putInt("argThemeResId", themeResId);
			}

			// For the title, the message and each button, literal text wins over a resource id;
			// when both are set, only the text reaches the Bundle.
			if (title != null) {

				args.putCharSequence("argTitle", title);

			} else if (titleResId > 0) {

				args.putInt("argTitleResId", titleResId);
			}

			if (iconId > 0) {

				args.putInt("argIcon", iconId);
			}

			if (message != null) {

				args.putCharSequence("argMessage", message);

			} else if (messageResId > 0) {

				args.putInt("argMessageResId", messageResId);
			}

			if (positiveButtonText != null) {

				args.putCharSequence("argPositiveButton", positiveButtonText);

			} else if (positiveButtonResId > 0) {

				args.putInt("argPositiveButtonResId", positiveButtonResId);
			}

			if (neutralButtonText != null) {

				args.putCharSequence("argNeutralButton", neutralButtonText);

			} else if (neutralButtonResId > 0) {

				args.putInt("argNeutralButtonResId", neutralButtonResId);
			}

			if (negativeButtonText != null) {

				args.putCharSequence("argNegativeButton", negativeButtonText);

			} else if (negativeButtonResId > 0) {

				args.putInt("argNegativeButtonResId", negativeButtonResId);
			}

			// A CharSequence array is stored only on ECLAIR or later; otherwise the items resource
			// id is used, and onCreateDialog applies the same version check when it reads the
			// items.
			if (null != items && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {

				args.putCharSequenceArray("argItems", items);

			} else if (itemsResId > 0) {

				args.putInt("argItemsResId", itemsResId);
			}

			// Icons
			if (null != icons) {
				args.putIntArray("argIcons", icons);
			}

			// Both flags are always written, so the defaults of true in onCreateDialog apply only
			// to instances whose arguments were not produced here.
			args.putBoolean("argCancelable", cancelable);
			args.putBoolean("argCanceledOnTouchOutside", canceledOnTouchOutside);

			// A negative value, such as the -1 that onCreateDialog uses for absent, means no
			// single-choice list is shown.
			if (singleChoiceCheckedItem >= 0) {
				args.putInt("argSingleChoiceCheckedItem", singleChoiceCheckedItem);
			}

			// Text and input type are stored together whenever either is set, because
			// onCreateDialog inflates the editor only when both keys exist; for example, an input
			// type with null text gives an editor with empty initial text.
			if (editTextInitialText != null || editTextInputType > 0) {

				args.putCharSequence("argEditTextInitialText", editTextInitialText);
				args.putInt("argEditTextInputType", editTextInputType);
			}

			args.putBoolean("argUseView", useView);
			args.putBoolean("argUseAdapter", useAdapter);

			// The request code is always stored, zero included, and is later passed to every
			// callback so that one host can tell several dialogs apart.
			args.putInt("argRequestCode", requestCode);

			// New DialogFragment with arguments
			final AlertDialogFragment dialog = new AlertDialogFragment();
			dialog.setArguments(args);

			if (null != targetFragment) {
				// The fragment-level request code is fixed at 0; the dialog's own request code
				// travels in the arguments instead.
				dialog.setTargetFragment(targetFragment, 0);
			}

			return dialog;
		}
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);

		final Bundle args = getArguments();

		if (null != args && args.containsKey("argCancelable")) {

			args.getInt("argRequestCode");
		}

		getTargetFragment();

		if (null != getActivity() && getActivity() instanceof AlertBuilder.CancelListener) {

			getActivity();
		}
	}

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {

		final Bundle args = getArguments();

		// When the arguments are missing, the fragment's cancelable state is left as it was.
		if (null != args && args.containsKey("argCancelable")) {

			setCancelable(args.getBoolean("argCancelable", true));
		}

		// Looks up the hosts lazily: the target fragment and the activity are fetched each time a
		// callback needs them, not once when the dialog is built.
		final ContextSource context = new ContextSource() {

			@Override
			public final Object getHostFragment() {
				return getTargetFragment();
			}

			@Override
			public final Context getHostContext() {
				return getActivity();
			}
		};

		// If created with style apply them first
		final AlertBuilder alert;

		// The theme goes into the constructor, so it is read before any other setting is applied
		// to the builder.
		if (ContextSource.hasArgument(args, "argThemeResId")) {

			alert = new AlertBuilder(context.getHostContext(), args.getInt("argThemeResId"));

		} else {

			alert = new AlertBuilder(context.getHostContext());
		}

		// Override the dialog settings if are stored in the arguments
		// -----------------------------------------------------------

		// Title

		if (ContextSource.hasArgument(args, "argTitle")) {

			alert.setTitle(args.getCharSequence("argTitle"));

		} else if (ContextSource.hasArgument(args, "argTitleResId")) {

			alert.setTitle(args.getInt("argTitleResId"));
		}

		if (ContextSource.hasArgument(args, "argIcon")) {

			final int icon = args.getInt("argIcon");

			// A stored icon of zero or less is ignored and leaves iconResId as the builder set it.
			if (icon > 0) {

				alert.iconResId = icon;
			}
		}

		// Message

		if (ContextSource.hasArgument(args, "argMessage")) {

			alert.setMessage(args.getCharSequence("argMessage"));

		} else if (ContextSource.hasArgument(args, "argMessageResId")) {

			final int messageResId = args.getInt("argMessageResId");

			// The message resource is resolved through the builder's context, while the button
			// text resources below are resolved through the activity.
			alert.setMessage(alert.getContext().getText(messageResId));
		}

		// EditText

		if (ContextSource.hasArgument(args, "argEditTextInitialText") && ContextSource.hasArgument(args, "argEditTextInputType")) {

			// EditText
			final View editorView = LayoutInflater.from(context.getHostContext()).inflate(R.layout.sad__dialog_view_editor, null);
			// The editor layout must contain an EditText with the id android.R.id.text1. This view
			// is set before any custom view, so a custom view supplied below is applied after it.
			final EditText editText = editorView.findViewById(android.R.id.text1);
			editText.setText(args.getCharSequence("argEditTextInitialText"));
			editText.setInputType(args.getInt("argEditTextInputType"));

			alert.setView(editorView);
		}

		// Optional request code passed to the callbacks
		final int requestCode;

		if (ContextSource.hasArgument(args, "argRequestCode")) {

			requestCode = args.getInt("argRequestCode");

		} else {

			requestCode = 0;
		}

		// Custom view
		final boolean shouldUseView = ContextSource.hasArgument(args, "argUseView")
				&& args.getBoolean("argUseView");

		// When both the target fragment and the activity provide a view, both are asked, fragment
		// first, so the activity's view is the last one passed to setView.
		if (shouldUseView) {

			// Check if listener is available
			if (context.fragmentImplements(AlertBuilder.ViewProvider.class)) {
				alert.setView(((AlertBuilder.ViewProvider) context.getHostFragment()).createView(alert, requestCode));
			}

			if (context.contextImplements(AlertBuilder.ViewProvider.class)) {
				alert.setView(((AlertBuilder.ViewProvider) context.getHostContext()).createView(alert, requestCode));
			}
		}

		// Items

		boolean shouldUseItems = false;

		// Items are skipped entirely unless the target fragment or the activity implements
		// ItemsCallback, even when the arguments contain items.
		if (context.fragmentImplements(AlertBuilder.ItemsCallback.class) || context.contextImplements(AlertBuilder.ItemsCallback.class)) {

			shouldUseItems = true;
		}

		if (shouldUseItems) {

			// Items are only used when an array or a resource is given
			boolean hasItems = true;
			final CharSequence[] items;
			// Repeats the version check from Builder.build; when neither key is present, hasItems
			// stays false and no list is attached.
			if (ContextSource.hasArgument(args, "argItems") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ECLAIR) {

				items = args.getCharSequenceArray("argItems");

			} else if (ContextSource.hasArgument(args, "argItemsResId")) {

				final int itemRes = args.getInt("argItemsResId");
				items = context.getHostContext().getResources().getTextArray(itemRes);

			} else {

				items = null;
				hasItems = false;
			}

			if (hasItems) {

				// Icons. Automatically uses Icons list
				int[] icons = null;
				if (ContextSource.hasArgument(args, "argIcons")) {
					icons = args.getIntArray("argIcons");
				}

				// Check if listener is available
				if (context.fragmentImplements(AlertBuilder.ItemsCallback.class) || context.contextImplements(AlertBuilder.ItemsCallback.class)) {

					final ItemClickListener itemClickListener = new ItemClickListener(context, alert, requestCode);

					// Without icons, the plain text adapter receives the items array for both of
					// its array parameters.
					if (icons == null) {

						// Uses existing adapter for simple text list.
						final AlertBuilder.TextItemAdapter itemListAdapter = alert.new TextItemAdapter(alert.getContext(),
								android.R.layout.simple_list_item_1, items, items);

						alert.listAdapter = itemListAdapter;
						alert.listClickListener = itemClickListener;

					} else if (icons != null && items != null) {

						// Only the shorter of the two arrays sets the length; for example, 3 icons
						// and 5 items give 3 entries, and the last two items are dropped.
						final AlertBuilder.IconItem[] builderItems = new AlertBuilder.IconItem[Math.min(icons.length, items.length)];

						// Set only icon and title for a max quantity of both arrays length
						for (int i = 0; i < icons.length && i < items.length; i++) {

							builderItems[i] = alert.new IconItem(icons[i], items[i]);
						}

						// Uses a list which display both icon and title.
						final AlertBuilder.IconItemAdapter iconListAdapter = alert.new IconItemAdapter(
								alert.getContext(), android.R.layout.simple_list_item_1, builderItems, builderItems);

						alert.listAdapter = iconListAdapter;
						alert.listClickListener = itemClickListener;
					}
				}
			}
		}

		// Adapter Check if listener is available
		boolean shouldUseAdapter = false;
		if (ContextSource.hasArgument(args, "argUseAdapter")) {

			shouldUseAdapter = args.getBoolean("argUseAdapter");
		}

		// The flag in the arguments is not enough on its own: a host must also implement
		// AdapterProvider, or no adapter is set.
		shouldUseAdapter = shouldUseAdapter && (context.fragmentImplements(AlertBuilder.AdapterProvider.class)
				|| context.contextImplements(AlertBuilder.AdapterProvider.class));

		if (shouldUseAdapter) {

			// The fragment and the activity each get their own listener type, so clicks go back to
			// the host that created the adapter; if both implement it, the activity's setAdapter
			// call runs last.
			if (context.fragmentImplements(AlertBuilder.AdapterProvider.class)) {

				alert.setAdapter(((AlertBuilder.AdapterProvider) context.getHostFragment()).createAdapter(alert, requestCode),
						new FragmentAdapterListener(context, alert, requestCode));
			}

			if (context.contextImplements(AlertBuilder.AdapterProvider.class)) {

				alert.setAdapter(((AlertBuilder.AdapterProvider) context.getHostContext()).createAdapter(alert, requestCode),
						new ContextAdapterListener(context, alert, requestCode));
			}
		}

		// Single choice list

		final int checkedItem
				= ContextSource.hasArgument(args, "argSingleChoiceCheckedItem") ? args.getInt("argSingleChoiceCheckedItem")
				: -1;

		// checkedItem is -1 when the index is not stored, so the single-choice list needs both a
		// stored index of zero or more and a SingleChoiceProvider host.
		boolean shouldUseSingleChoice = checkedItem >= 0;

		shouldUseSingleChoice = shouldUseSingleChoice && (context.fragmentImplements(AlertBuilder.SingleChoiceProvider.class)
				|| context.contextImplements(AlertBuilder.SingleChoiceProvider.class));

		if (shouldUseSingleChoice) {

			final int selectedItem = args.getInt("argSingleChoiceCheckedItem");

			if (context.fragmentImplements(AlertBuilder.SingleChoiceProvider.class)) {

				alert.setSingleChoiceItems(((AlertBuilder.SingleChoiceProvider) context.getHostFragment()).createSingleChoiceAdapter(alert, requestCode),
						selectedItem, new FragmentSingleChoiceListener(context, alert, requestCode));
			}

			if (context.contextImplements(AlertBuilder.SingleChoiceProvider.class)) {

				alert.setSingleChoiceItems(((AlertBuilder.SingleChoiceProvider) context.getHostContext()).createSingleChoiceAdapter(alert, requestCode),
						selectedItem, new ContextSingleChoiceListener(context, alert, requestCode));
			}
		}

		// Positive button

		final CharSequence positiveText;
		// A button gets its text and listener only when text resolves from the arguments; resource
		// ids are turned into strings through the activity.
		if (ContextSource.hasArgument(args, "argPositiveButton")) {

			positiveText = args.getCharSequence("argPositiveButton");

		} else if (ContextSource.hasArgument(args, "argPositiveButtonResId")) {

			positiveText = context.getHostContext().getString(args.getInt("argPositiveButtonResId"));

		} else {

			positiveText = null;
		}

		if (positiveText != null) {

			final PositiveClickListener positiveClickListener =
					new PositiveClickListener(context, requestCode);

			alert.positiveButtonText = positiveText;
			alert.positiveButtonListener = positiveClickListener;
		}

		// Neutral button

		final CharSequence neutralText;
		if (ContextSource.hasArgument(args, "argNeutralButton")) {

			neutralText = args.getCharSequence("argNeutralButton");

		} else if (ContextSource.hasArgument(args, "argNeutralButtonResId")) {

			neutralText = context.getHostContext().getString(args.getInt("argNeutralButtonResId"));

		} else {

			neutralText = null;
		}

		if (neutralText != null) {

			final NeutralClickListener neutralClickListener =
					new NeutralClickListener(context, requestCode);

			alert.neutralButtonText = neutralText;
			alert.neutralButtonListener = neutralClickListener;
		}

		// Negative button

		final CharSequence negativeText;
		if (ContextSource.hasArgument(args, "argNegativeButton")) {

			negativeText = args.getCharSequence("argNegativeButton");

		} else if (ContextSource.hasArgument(args, "argNegativeButtonResId")) {

			negativeText = context.getHostContext().getString(args.getInt("argNegativeButtonResId"));

		} else {

			negativeText = null;
		}

		if (negativeText != null) {

			final NegativeClickListener negativeClickListener =
					new NegativeClickListener(context, requestCode);

			alert.negativeButtonText = negativeText;
			alert.negativeButtonListener = negativeClickListener;
		}

		// Defaults to true when the arguments lack the flag, the same default used with
		// setCancelable above.
		final boolean cancelable;

		if (ContextSource.hasArgument(args, "argCancelable")) {

			cancelable = args.getBoolean("argCancelable");

		} else {

			cancelable = true;
		}

		final boolean outsideCanceledOnTouch;

		// A dialog that cannot be cancelled is never cancelled by an outside touch; for example,
		// cancelable false with canceledOnTouchOutside true still gives false. When the dialog is
		// cancelable and the key is absent, the value defaults to true.
		if (cancelable) {

			if (ContextSource.hasArgument(args, "argCanceledOnTouchOutside")) {
				outsideCanceledOnTouch = args.getBoolean("argCanceledOnTouchOutside");

			} else {
				outsideCanceledOnTouch = cancelable;
			}

		} else {

			outsideCanceledOnTouch = false;
		}

		alert.setCanceledOnTouchOutside(outsideCanceledOnTouch);

		// Create the AlertDialog object and return it
		return alert;
	}
}
