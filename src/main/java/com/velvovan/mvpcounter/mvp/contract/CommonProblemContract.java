/*
 * Contract for a list of common problems. The model offers a synchronous list of entries alongside
 * a remote response delivered as an Observable. The view takes a RecyclerView adapter and a
 * multi-state value.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.other.CommonProblemResp;

import io.reactivex.Observable;

import java.util.List;

public interface CommonProblemContract {
    interface View extends IView {
        void setCommonProblemList(RecyclerView.Adapter adapter);

        void setMultiplyState(int i);

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * Returns directly rather than through an Observable, so entries are available without
         * waiting for getCommonProblem.
         */
        List<CommonProblemResp.DataBean> getDefaultProblems();
        Observable<CommonProblemResp> getCommonProblem();
    }
}
