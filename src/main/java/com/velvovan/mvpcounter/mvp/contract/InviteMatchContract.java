/*
 * The view displays a QR code Bitmap built elsewhere and exposes its Activity, while the model
 * declares nothing beyond IModel.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface InviteMatchContract {
    interface View extends IView {

        void showQrCode(Bitmap qrCode);
        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
