/*
 * Wraps two custom dialogs as RxJava Observables: subscribing shows the dialog, and the user's
 * button choice is emitted as the value. Each subscription shows a new dialog. The buttons dismiss
 * the dialog before emitting, except a rename confirm with no text.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.v3.CustomDialog;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ToastManager;

import io.reactivex.Observable;

public class DialogHelper {
    /**
     * Confirm emits the entered text and cancel emits an empty string, so subscribers must treat
     * an empty value as cancellation. setCancelable(false) keeps back presses and outside taps
     * from closing the dialog, which leaves the two buttons as the only ways out.
     */
    public static Observable<String> showRenameDialog(AppCompatActivity activity) {
        return Observable.create(emitter -> CustomDialog.show(activity, R.layout.dialog_rename, (dialog, customView) -> {
            EditText etRename = customView.findViewById(R.id.et_rename);
            TextView btnConfirm = customView.findViewById(R.id.tv_dialog_confirm_btn);
            TextView btnCancel = customView.findViewById(R.id.tv_dialog_cancel_btn);
            btnConfirm.setOnClickListener(v -> {
                if (emitter != null) {
                    String renameStr = KbViewUtil.getEtValue(etRename);
                    // When the field helper yields null, the dialog stays open and a toast is
                    // shown, so nothing is emitted until text is entered or cancel is pressed.
                    if (renameStr != null) {
                        dialog.doDismiss();
                        emitter.onNext(renameStr);
                    } else {
                        ToastManager.setToast("名称不能为空");
                    }
                }
            });
            btnCancel.setOnClickListener(v -> {
                dialog.doDismiss();
                if (emitter != null) emitter.onNext("");
            });
        }).setCancelable(false).show());

    }

    /**
     * Shows content in the message view, then emits true for confirm and false for cancel.
     */
    public static Observable<Boolean> showCommonHintDialog(AppCompatActivity activity, String content) {
        return Observable.create(emitter -> CustomDialog.show(activity,
                R.layout.common_hint_dialog, (dialog, customView) -> {
                    TextView tvContent = customView.findViewById(R.id.tv_content);
                    View tvCancelBtn = customView.findViewById(R.id.tv_cancel_btn);
                    View tvConfirmBtn = customView.findViewById(R.id.tv_confirm_btn);
                    tvContent.setText(content);
                    tvCancelBtn.setOnClickListener(v -> {
                        dialog.doDismiss();
                        emitter.onNext(false);
                    });
                    tvConfirmBtn.setOnClickListener(v -> {
                        dialog.doDismiss();
                        emitter.onNext(true);
                    });
                }).show());
    }
}
