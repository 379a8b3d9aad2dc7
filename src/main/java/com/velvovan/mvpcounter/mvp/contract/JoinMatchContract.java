package com.velvovan.mvpcounter.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.Observable;

public interface JoinMatchContract {
    /**
     * The View declares nothing; the join result is handled through the Model's Observable.
     */
    interface View extends IView {
    }

    interface Model extends IModel {
        /**
         * The join is by invite link alone, with no match id.
         */
        Observable<ResultMatchResp> joinMatch(String link);
    }
}
