package com.velvovan.mvpcounter.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.resp.Feedback;

import io.reactivex.Observable;

public interface FeedbackContract {
    /**
     * The View declares nothing beyond IView; submit's result comes back only through its
     * Observable.
     */
    interface View extends IView {
    }

    interface Model extends IModel {
        /**
         * Arguments are ordered content then contact, both Strings, so swapping them still
         * compiles.
         */
        Observable<Feedback> submit(String content, String contact);
    }
}
