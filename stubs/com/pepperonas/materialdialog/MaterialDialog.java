/* Stand-in for the MaterialDialog library (a dialog library not served): only the members the project calls. */
package com.pepperonas.materialdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** An AlertDialog made from the Builder's texts; a button dismisses it and calls the ButtonCallback. */
public class MaterialDialog extends AlertDialog {
    private final Builder builder;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setTitle(builder.title);
        if (builder.message != null) {
            setMessage(builder.message);
        }
        setCancelable(builder.cancelable);
        if (builder.positiveText != null) {
            setButton(BUTTON_POSITIVE, builder.positiveText, this::onButton);
        }
        if (builder.negativeText != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeText, this::onButton);
        }
        if (builder.neutralText != null) {
            setButton(BUTTON_NEUTRAL, builder.neutralText, this::onButton);
        }
        setOnShowListener(dialog -> {
            colorButton(BUTTON_POSITIVE, builder.positiveColor);
            colorButton(BUTTON_NEGATIVE, builder.negativeColor);
            colorButton(BUTTON_NEUTRAL, builder.neutralColor);
            if (builder.showListener != null) {
                builder.showListener.onShow(this);
            }
        });
        setOnDismissListener(dialog -> {
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss();
            }
        });
    }

    private void colorButton(int which, int colorRes) {
        if (colorRes != 0 && getButton(which) != null) {
            getButton(which).setTextColor(getContext().getColor(colorRes));
        }
    }

    private void onButton(DialogInterface dialog, int which) {
        ButtonCallback callback = builder.buttonCallback;
        if (callback == null) {
            return;
        }
        if (which == BUTTON_POSITIVE) {
            callback.onPositive(this);
        } else if (which == BUTTON_NEGATIVE) {
            callback.onNegative(this);
        } else {
            callback.onNeutral(this);
        }
    }

    public static class Builder {
        final Context context;
        CharSequence title, message, positiveText, negativeText, neutralText;
        int positiveColor, negativeColor, neutralColor;
        boolean cancelable = true;
        ShowListener showListener;
        DismissListener dismissListener;
        ButtonCallback buttonCallback;

        /**
         * themeStyle is ignored here, so the dialog takes the context's default AlertDialog theme,
         * where the library's Builder applies the given style.
         */
        public Builder(Context context, int themeStyle) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder message(int messageRes) {
            return message(context.getText(messageRes));
        }

        public Builder positiveText(CharSequence text) {
            positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            negativeText = text;
            return this;
        }

        public Builder neutralText(CharSequence text) {
            neutralText = text;
            return this;
        }

        public Builder positiveColor(int colorRes) {
            positiveColor = colorRes;
            return this;
        }

        public Builder negativeColor(int colorRes) {
            negativeColor = colorRes;
            return this;
        }

        public Builder neutralColor(int colorRes) {
            neutralColor = colorRes;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder showListener(ShowListener listener) {
            showListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public Builder buttonCallback(ButtonCallback callback) {
            buttonCallback = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(this);
            dialog.show();
            return dialog;
        }
    }

    public static class ShowListener {
        public void onShow(AlertDialog dialog) {
        }
    }

    public static class DismissListener {
        public void onDismiss() {
        }
    }

    public static class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }

        public void onNeutral(MaterialDialog dialog) {
        }
    }
}
