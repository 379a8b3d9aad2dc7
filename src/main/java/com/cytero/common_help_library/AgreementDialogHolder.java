/*
 * Shows a non-cancelable agreement dialog and reports each user action through OnClickResult.
 * showDialog inflates the layout and fills the text with the app name. It keeps the checkbox state
 * as a Boolean tag on the image view, and getTag reads that tag back when confirm is pressed. The
 * two agreement links only report which one was tapped and leave the dialog open.
 */
package com.cytero.common_help_library;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;

public class AgreementDialogHolder {

    /**
     * onToAgreement receives true from the user agreement link and false from the privacy policy
     * link.
     */
    public interface OnClickResult {

        void onCancel();

        void onConfirm(boolean isSelected);

        void onToAgreement(boolean isUserAgreement);

    }

    /**
     * Returns without showing anything when activity is null. The activity must also be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    public static void showDialog(final Activity activity, final String appName, final OnClickResult result) {
        if (activity == null)
            return;

        final String content = activity.getResources().getString(R.string.common_agreement_01, appName);
        CustomDialog.build((AppCompatActivity) activity, R.layout.dialog_agreement, (dialog, v) -> {
            final TextView tvContent = v.findViewById(R.id.tv_dialog_content);
            tvContent.setText(content);

            final ImageView ivCbBtn = v.findViewById(R.id.iv_cb_btn);
            // The box starts unchecked, so confirm reports false until the image has been tapped
            // an odd number of times.
            ivCbBtn.setTag(false);

            v.findViewById(R.id.tv_user_agreement_btn).setOnClickListener(v1 -> result.onToAgreement(true));
            v.findViewById(R.id.tv_privacy_policy_btn).setOnClickListener(v12 -> result.onToAgreement(false));

            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(v13 -> {
                dialog.doDismiss();
                result.onCancel();
            });
            // Confirm always reports the checkbox state but dismisses only when it is checked, so
            // an unchecked confirm leaves the dialog up for the caller to react.
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(v14 -> {
                final boolean isSelected = getTag(ivCbBtn);
                if (isSelected)
                    dialog.doDismiss();
                result.onConfirm(isSelected);
            });

            ivCbBtn.setOnClickListener(v15 -> {
                boolean isSelected = !getTag(ivCbBtn);
                ivCbBtn.setTag(isSelected);
                ivCbBtn.setImageResource(isSelected ? R.mipmap.cb_yes_red_ic : R.mipmap.cb_not_ic);
            });

        }).setCancelable(false).show();
    }

    /**
     * Reads a Boolean tag, and treats a null view, a missing tag or any non-Boolean tag as false.
     */
    private static boolean getTag(View view) {
        if (view != null) {
            final Object tag = view.getTag();
            if (tag instanceof Boolean)
                return (boolean) tag;
        }
        return false;
    }

}
