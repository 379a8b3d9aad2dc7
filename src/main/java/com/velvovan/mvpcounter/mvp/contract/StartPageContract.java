/*
 * The view exposes its activity and two layout containers, a root ConstraintLayout and a
 * FrameLayout, for other code to reach, while the model declares nothing beyond IModel.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface StartPageContract {
    interface View extends IView {
        AppCompatActivity getActivity();

        ConstraintLayout getClRootView();

        FrameLayout frameLayout();
    }

    interface Model extends IModel {
    }
}
