/*
 * Deletes the current user's account. logoff checks the login state, then asks LoginHolder to log
 * off. On success it clears the in-memory user and every stored CurUserInfo row, then calls
 * clearMatchInfo to clear the account's match data through the model. The wait dialog opened by
 * the listener's onRestart is closed either in onFinish or by the clearMatchInfo subscriber.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cytero.common_help_library.login.LoginHolder;
import com.cytero.common_help_library.login.LoginStateListener;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.LogoffContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.resp.ClearUserMatchInfoResp;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LogoffActivity;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class LogoffPresenter extends BasePresenter<LogoffContract.Model, LogoffContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public LogoffPresenter(LogoffContract.Model model, LogoffContract.View rootView) {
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
     * Returns early with a toast when nobody is logged in. The account is read before the listener
     * is built, so clearMatchInfo still receives it after onSuccess has set the current user to
     * null.
     */
    public void logoff(LogoffActivity activity) {
        if (CurUserManager.isNotLogin()) {
            ToastManager.setToast(activity.getResources().getString(R.string.you_not_login));
            return;
        }
        String account = CurUserManager.getAccount();
        LoginStateListener listener = new LoginStateListener() {
            @Override
            public void onRestart() {
                WaiteHelper.showWait(activity);
            }

            @Override
            public void onFinish(String tip) {
                WaiteHelper.delWaite();
                ToastManager.setToast(tip);
            }

            // Runs the local logout first, then the server-side cleanup. The wait dialog stays
            // open here and is closed by clearMatchInfo's subscriber.
            @Override
            public void onSuccess() {
                CurUserManager.setCurUserInfo(null);
                DBUtils.deleteAll(CurUserInfo.class);
                clearMatchInfo(account);
            }
        };
        LoginHolder holder = new LoginHolder(activity, BaseConstants.APP_NAME, account, listener);
        holder.logoff();
    }

    /**
     * Uses the same scheduling as the join request: the IO thread, up to two immediate retries,
     * main-thread delivery bound to the view's lifecycle, and the disposable registered with the
     * presenter.
     */
    private void clearMatchInfo(String account) {
        mModel.clearMatchInfo(account).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ClearUserMatchInfoResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the failure to the base subscriber and its injected error handler
                        // first. It then closes the dialog and reports a network problem whatever
                        // the cause.
                        super.onError(t);
                        WaiteHelper.delWaite();
                        ToastManager.setToast2(mApplication.getResources().getString(R.string.network_exception));
                    }

                    @Override
                    public void onNext(ClearUserMatchInfoResp clearUserMatchInfoResp) {
                        WaiteHelper.delWaite();
                        // The toast text comes from the object that ClearUserMatchInfoResp.getResp
                        // returns, not from the raw argument.
                        ClearUserMatchInfoResp resp = ClearUserMatchInfoResp.getResp(clearUserMatchInfoResp);
                        ToastManager.setToast(resp.getMsg());
                    }
                });
    }
}
