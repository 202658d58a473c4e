/*
 * Builds the dialog through a fluent Builder whose setters only store values. build() creates the
 * dialog, applies the title choice, inflates my_alert_dialog, then wires the message, the check
 * box and the button. The listeners are Builder fields read when an event fires, so changing them
 * on the builder after build() still affects the dialog already built.
 */
package com.melvolio.MyAlertDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.selteria.android.R;

/**
 * A dialog with a message, a "do not show again" check box and one button.
 */
public class MyAlertDialog extends Dialog {

    /**
     * Private, so a dialog can only be made through Builder.build().
     */
    private MyAlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults: title shown, empty message, cancelable, button label OK, and no listeners.
         */
        private boolean showTitle = true;
        private String message = "";
        private boolean cancelable = true;
        private CheckBoxListner checkBoxListner;
        private String okLabel = "OK";
        private View.OnClickListener okListner;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCheckBoxListnerr(CheckBoxListner checkBoxListner) {
            this.checkBoxListner = checkBoxListner;
            return this;
        }

        public Builder setOkListner(String label, View.OnClickListener listener) {
            this.okLabel = label;
            this.okListner = listener;
            return this;
        }

        public MyAlertDialog build() {
            final MyAlertDialog dialog = new MyAlertDialog(context);
            if (showTitle) {
                // The title is always the app name; the builder takes no title text.
                dialog.setTitle(R.string.app_name);
            } else {
                // Must come before setContentView below, because Android rejects a window feature
                // requested after content has been added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setContentView(R.layout.my_alert_dialog);
            dialog.setCancelable(cancelable);
            ((TextView) dialog.findViewById(R.id.tvMessage)).setText(message);
            CheckBox checkBox = dialog.findViewById(R.id.cbDontShow);
            // Forwards every toggle; with no listener set, toggling does nothing beyond changing
            // the box.
            checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                if (checkBoxListner != null) {
                    checkBoxListner.isChecked(isChecked);
                }
            });
            Button ok = dialog.findViewById(R.id.btnOk);
            ok.setText(okLabel);
            // Dismisses first, so the dialog closes even when no OK listener is set or the
            // listener throws.
            ok.setOnClickListener(v -> {
                dialog.dismiss();
                if (okListner != null) {
                    okListner.onClick(v);
                }
            });
            return dialog;
        }
    }
}
