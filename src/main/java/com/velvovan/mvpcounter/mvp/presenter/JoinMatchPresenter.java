/*
 * Sends a join request for a match link and routes the user according to the result. joinMatch
 * runs the model call on the IO scheduler, retries failures, and delivers the result on the main
 * thread bound to the view's lifecycle. On success it opens the wait-match screen and closes this
 * one; otherwise it shows a toast explaining the failure.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.vondear.rxtool.RxNetTool;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.JoinMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class JoinMatchPresenter extends BasePresenter<JoinMatchContract.Model, JoinMatchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    JoinMatchPresenter(JoinMatchContract.Model model, JoinMatchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * RetryWithDelay(2, 0) resubscribes up to two more times with no delay before onError sees the
     * failure. addDispose registers the subscription with the presenter, so the presenter's
     * teardown can dispose it.
     */
    public void joinMatch(String matchLink) {
        mModel.joinMatch(matchLink).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Tells an offline device apart from every other failure; any error while
                        // the network is available shows join_failed. This override does not call
                        // super.onError, so the error is not passed on to the injected
                        // mErrorHandler here.
                        boolean network = RxNetTool.isNetworkAvailable(mApplication);
                        if (network) {
                            ToastManager.setToast(mApplication.getResources().getString(R.string.join_failed));
                        } else {
                            ToastManager.setToast(mApplication.getResources().getString(R.string.network_exception));
                        }
                    }

                    @Override
                    public void onNext(ResultMatchResp resultMatchResp) {
                        // ResultMatchResp.isNotNull decides success. The response data goes to the
                        // wait-match route before this activity finishes itself, and the null
                        // check covers a view that was released in the meantime.
                        if (ResultMatchResp.isNotNull(resultMatchResp)) {
                            ARouterHelper.toWaitMatchActivity(resultMatchResp.getData());
                            if(mRootView != null) {
                                mRootView.killMyself();
                            }
                        } else {
                            // Prefers the server's message and falls back to join_failed when
                            // either the response or its message is null.
                            if(resultMatchResp != null && resultMatchResp.getMsg() != null) {
                                ToastManager.setToast(resultMatchResp.getMsg());
                            } else {
                                ToastManager.setToast(mApplication.getResources().getString(R.string.join_failed));
                            }
                        }
                    }
                });
    }
}
