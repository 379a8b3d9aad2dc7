/*
 * Loads the common-problem list and binds it to the view through a `CommonProblemAdapter`. `init`
 * starts `reqCommonProblems`, which shows the loading state and fetches on the IO scheduler with
 * retries. Results come back on the main thread, and the request is bound to the view's lifecycle.
 * On success the view switches to content and gets either the server list or the model's default
 * problems. On failure it switches to the error state.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.velvovan.mvpcounter.mvp.contract.CommonProblemContract;
import com.velvovan.mvpcounter.mvp.model.entity.other.CommonProblemResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.other.CommonProblemAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Common Problem
 */
@ActivityScope
public class CommonProblemPresenter extends BasePresenter<CommonProblemContract.Model, CommonProblemContract.View> {
    /**
     * These injected references are set to null in `onDestroy` after the base teardown.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CommonProblemPresenter(CommonProblemContract.Model model, CommonProblemContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    public void init() {
        reqCommonProblems();
    }

    public void reqCommonProblems() {
        // 3: loading
        setMultiplyState(MultiStateView.VIEW_STATE_LOADING);
        // `RetryWithDelay(2, 0)` retries up to twice with no delay; `bindToLifecycle` stops
        // delivery once the view's lifecycle ends.
        mModel.getCommonProblem().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 0)).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<CommonProblemResp>(mErrorHandler) {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription with the presenter so the presenter can dispose it.
                addDispose(d);
            }

            @Override
            public void onError(Throwable t) {
                // No default list is shown on error; the defaults are used only when a response
                // arrives but fails `isNotNull`.
                super.onError(t);
                // 1: load error
                setMultiplyState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onNext(CommonProblemResp commonProblemResp) {
                // 0: load finished
                setMultiplyState(MultiStateView.VIEW_STATE_CONTENT);
                if (getActivity() != null) {
                    List<CommonProblemResp.DataBean> problemList = getDataList(commonProblemResp);
                    loadProblems(problemList);
                }
            }
        });
    }

    /**
     * Forwards the state only while the view still returns an activity.
     */
    private void setMultiplyState(int loadManyState) {
        if (getActivity() != null) {
            mRootView.setMultiplyState(loadManyState);
        }
    }

    /**
     * Example: a response that passes `CommonProblemResp.isNotNull` gives its `getData()` list. A
     * response that fails it (for instance a null reply) gives `mModel.getDefaultProblems()`.
     */
    private List<CommonProblemResp.DataBean> getDataList(CommonProblemResp commonProblemResp) {
        List<CommonProblemResp.DataBean> dataList;
        if (CommonProblemResp.isNotNull(commonProblemResp)) {
            dataList = commonProblemResp.getData();
        } else {
            dataList = mModel.getDefaultProblems();
        }
        return dataList;
    }

    /**
     * Each call builds a new adapter, and the view receives the whole list at once rather than
     * updates.
     */
    private void loadProblems(List<CommonProblemResp.DataBean> dataList) {
        CommonProblemAdapter adapter = new CommonProblemAdapter(dataList);
        mRootView.setCommonProblemList(adapter);
    }

    /**
     * Returns null after the root view is gone; `reqCommonProblems` and `setMultiplyState` use
     * this to skip view updates.
     */
    private Activity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        } else {
            return null;
        }
    }
}
