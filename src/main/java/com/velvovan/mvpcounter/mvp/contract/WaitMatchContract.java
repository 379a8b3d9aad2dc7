/*
 * The view shows team and participant adapters, the match info, and a self number together with
 * the match pattern. The model works that number out from a MatchBean and an account and emits it
 * as an Observable Integer.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;

import io.reactivex.Observable;

public interface WaitMatchContract {
    interface View extends IView {
        Activity getActivity();

        void setTeamAdapter(RecyclerView.Adapter adapter);

        void setParticipantsAdapter(RecyclerView.Adapter adapter);

        void setMatchInfo(MatchBean match);

        void setSelfNumber(int selfNumber, int matchPattern);
    }

    interface Model extends IModel {
        Observable<Integer> getSelfNumber(MatchBean curMatchBean, String account);
    }
}
