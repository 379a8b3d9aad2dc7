/*
 * The view adds nothing to IView. The model's one request clears a user's match information and
 * delivers the outcome as an Observable.
 */
package com.velvovan.mvpcounter.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.resp.ClearUserMatchInfoResp;

import io.reactivex.Observable;

public interface LogoffContract {
    interface View extends IView {
    }

    interface Model extends IModel {
        /**
         * The request is keyed by the account alone.
         */
        Observable<ClearUserMatchInfoResp> clearMatchInfo(String account);
    }
}
