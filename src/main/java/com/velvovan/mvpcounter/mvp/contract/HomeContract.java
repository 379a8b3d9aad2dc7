/*
 * The view receives a list of EasyMatchType values to build match-type fragments from and exposes
 * its Activity, while the model declares nothing beyond IModel.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;

import java.util.List;

public interface HomeContract {
    interface View extends IView {
        void loadMatchTypeFragment(List<EasyMatchType> easyMatchTypes);
        Activity getActivity();
    }

    interface Model extends IModel {
    }
}
