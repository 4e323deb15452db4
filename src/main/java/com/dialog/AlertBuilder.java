/*
 * An AlertDialog subclass whose public fields are filled in before it is shown. Its onCreate turns
 * them into buttons, an icon and an optional ListView before the platform dialog builds its
 * layout. The nested adapters render list rows as plain labels or as labels with icons. Builder
 * holds the values a dialog is described with, and the nested interfaces are what hosts implement
 * to receive results or supply views and adapters.
 */
package com.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * <p>
 * The dialog {@link AlertDialogFragment} builds. Buttons, icon and list are kept in fields and
 * applied when the dialog is created.
 * </p>
 */
public class AlertBuilder extends AlertDialog {

	/**
	 * These fields are read only in onCreate, so values set after it has run are not applied.
	 */
	public int iconResId;
	public ListAdapter listAdapter;
	public DialogInterface.OnClickListener listClickListener;
	public CharSequence positiveButtonText, neutralButtonText, negativeButtonText;
	public DialogInterface.OnClickListener positiveButtonListener, neutralButtonListener, negativeButtonListener;
	/**
	 * -1 means no row is preset, so the list stays in normal, non-choice mode.
	 */
	private int checkedItem = -1;

	public AlertBuilder(Context context) {
		super(context);
	}

	public AlertBuilder(Context context, int themeResId) {
		super(context, themeResId);
	}

	public void setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
		listAdapter = adapter;
		listClickListener = listener;
	}

	/**
	 * A negative checked index still shows the list, just without single-choice mode.
	 */
	public void setSingleChoiceItems(ListAdapter adapter, int checked, DialogInterface.OnClickListener listener) {
		setAdapter(adapter, listener);
		checkedItem = checked;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// A button is added only when its text is set; a listener without text is ignored.
		if (positiveButtonText != null) {
			setButton(BUTTON_POSITIVE, positiveButtonText, positiveButtonListener);
		}
		if (neutralButtonText != null) {
			setButton(BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener);
		}
		if (negativeButtonText != null) {
			setButton(BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener);
		}
		// A zero or negative id means no icon.
		if (iconResId > 0) {
			setIcon(iconResId);
		}

		// The list replaces any custom view; a row click goes to listClickListener as "which".
		if (listAdapter != null) {
			final ListView listView = new ListView(getContext());
			listView.setAdapter(listAdapter);
			if (checkedItem >= 0) {
				listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				listView.setItemChecked(checkedItem, true);
			}
			listView.setOnItemClickListener((parent, view, position, id) -> {
				if (listClickListener != null) {
					// The dialog itself is passed as the DialogInterface and the row position as
					// which, so the third row gives 2. Nothing here dismisses the dialog;
					// listeners close it themselves, as ContextAdapterListener does.
					listClickListener.onClick(this, position);
				}
			});
			setView(listView);
		}
		// This must run after setButton, setIcon and setView, because AlertDialog builds its
		// layout from those values in super.onCreate.
		super.onCreate(savedInstanceState);
	}

	/** Shows labels; items are the values they stand for, in the same order. */
	public class TextItemAdapter extends ArrayAdapter<CharSequence> {

		public TextItemAdapter(Context context, int layoutRes, CharSequence[] items, CharSequence[] labels) {
			// When labels are given, the rows show them; otherwise they show the items. The item
			// array is not kept.
			super(context, layoutRes, labels != null ? labels : items);
		}
	}

	public class IconItem {

		final int iconRes;
		final CharSequence text;

		public IconItem(int iconRes, CharSequence text) {
			this.iconRes = iconRes;
			this.text = text;
		}

		@Override
		public String toString() {
			// ArrayAdapter uses toString for the row text, so this is the visible label; a null
			// text shows as "null".
			return String.valueOf(text);
		}
	}

	/** Shows each label's text with its icon at the start of the row. */
	public class IconItemAdapter extends ArrayAdapter<IconItem> {

		public IconItemAdapter(Context context, int layoutRes, IconItem[] items, IconItem[] labels) {
			super(context, layoutRes, labels != null ? labels : items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The cast requires the root of layoutRes to be a TextView. The icon goes in the start
			// slot at its intrinsic size.
			final TextView view = (TextView) super.getView(position, convertView, parent);
			view.setCompoundDrawablesWithIntrinsicBounds(getItem(position).iconRes, 0, 0, 0);
			return view;
		}
	}

	public abstract static class Builder {

		public CharSequence title, message, positiveButtonText, neutralButtonText, negativeButtonText, editTextInitialText;
		public CharSequence[] items;
		public int[] icons;
		public int themeResId, titleResId, iconId, messageResId, positiveButtonResId, neutralButtonResId,
				negativeButtonResId, itemsResId, editTextInputType, requestCode;
		/**
		 * -1 means no checked item, which matches AlertBuilder's own default.
		 */
		public int singleChoiceCheckedItem = -1;
		/**
		 * Dialogs can be cancelled and close on an outside touch unless these flags are turned
		 * off.
		 */
		public boolean cancelable = true, canceledOnTouchOutside = true, useView, useAdapter;

		public abstract Object build();
	}

	public abstract static class BuilderArgs extends Builder {
	}

	/** Receives item, list and button picks. Extends ItemsCallback, so a host that takes results gets the items shown. */
	public interface OnResultListener extends ItemsCallback {
		/**
		 * which is the DialogInterface click argument passed on unchanged, for example 0 for the
		 * first list row.
		 */
		void onDialogResult(AlertBuilder alertBuilder, int requestCode, int which);
	}

	public interface CancelListener {
	}

	public interface ViewProvider {
		/**
		 * Receives the dialog and the request code, so one host can serve several dialogs.
		 */
		View createView(AlertBuilder alertBuilder, int requestCode);
	}

	/** Marks a host that can receive item clicks. */
	public interface ItemsCallback {
	}

	public interface AdapterProvider {
		ListAdapter createAdapter(AlertBuilder alertBuilder, int requestCode);
	}

	public interface SingleChoiceProvider {
		ListAdapter createSingleChoiceAdapter(AlertBuilder alertBuilder, int requestCode);
	}
}
