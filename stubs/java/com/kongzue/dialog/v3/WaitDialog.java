package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** Replacement for DialogV3's WaitDialog (DialogV3 is not served here): one progress dialog at a time. */
public class WaitDialog {
    private static Dialog sDialog;

    private WaitDialog() {
    }

    public static WaitDialog showWait(AppCompatActivity activity, CharSequence message) {
        dismiss();
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        content.addView(text);
        sDialog = new Dialog(activity);
        sDialog.setContentView(content);
        sDialog.show();
        return new WaitDialog();
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }

    public WaitDialog setCancelable(boolean cancelable) {
        if (sDialog != null) {
            sDialog.setCancelable(cancelable);
        }
        return this;
    }
}
