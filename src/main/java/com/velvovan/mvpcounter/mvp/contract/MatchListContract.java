/*
 * The model queries the matches for an account filtered by a status code and emits the list
 * response as an Observable. The view takes a list adapter and a multi-state value and exposes its
 * Activity.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchListResp;

import io.reactivex.Observable;

public interface MatchListContract {
    interface View extends IView {
        void setMatchList(RecyclerView.Adapter adapter);

        void setMultiplyState(int state);

        Activity getActivity();
    }

    interface Model extends IModel {
        /**
         * The status code is one of the @MatchStatusCode values.
         */
        Observable<ResultMatchListResp> queryMatchs(String account, int matchStatusCode);
    }
}
