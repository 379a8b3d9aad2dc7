/*
 * The model removes a PlayerBean from a MatchBean through a request returning an Observable. The
 * view takes the resulting match through setResult and exposes its Activity.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

public interface PlayerDetailedInfoContract {
    interface View extends IView {
        void setResult(MatchBean match);

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<ResultMatchResp> kickOutMatch(MatchBean match, PlayerBean playerBean);
    }
}
