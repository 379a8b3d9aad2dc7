/*
 * Contract for a match-type screen. The model delivers the match-type response asynchronously as
 * an Observable. The view receives a ready-built pager adapter, a multi-state value and a match
 * name to check user info against.
 */
package com.velvovan.mvpcounter.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.resp.EasyMatchTypeResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.MatchTypeVpAdapter;

import io.reactivex.Observable;

public interface AllMatchTypeContract {
    interface Model extends IModel {
        Observable<EasyMatchTypeResp> reqAllMatchType();
    }

    interface View extends IView {
        AppCompatActivity getActivity();
        void loadMatchTypeVp(MatchTypeVpAdapter adapter);

        /**
         * No constants for the state are declared here, so callers must pass values the
         * implementing view understands.
         */
        void setMultiplyState(int state);

        void checkUserInfo(String matchName);
    }
}
