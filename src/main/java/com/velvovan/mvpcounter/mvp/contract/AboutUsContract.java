/*
 * Pairs a view that only exposes its host Activity with a model that declares nothing beyond
 * IModel.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface AboutUsContract {
    interface View extends IView {
        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
