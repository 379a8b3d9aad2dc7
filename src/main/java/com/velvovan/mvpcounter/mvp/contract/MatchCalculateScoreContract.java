/*
 * The view receives three RecyclerView adapters, for participants, total scores and all scores,
 * and reports whether a score was edited. The model sends an updated MatchBean and returns the
 * server result as an Observable.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

public interface MatchCalculateScoreContract {
    interface View extends IView {
        void setParticipants(RecyclerView.Adapter adapter);
        void setTotalScoreList(RecyclerView.Adapter adapter);
        void setAllScoreList(RecyclerView.Adapter adapter);
        Activity getActivity();

        boolean isEditedScore();
    }

    interface Model extends IModel {
        Observable<ResultMatchResp> reqUpdateMatch(MatchBean match);
    }
}
