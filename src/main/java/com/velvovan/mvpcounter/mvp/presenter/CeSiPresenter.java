/*
 * Logs in with a fixed account through `LoginHolder` and, on success, stores that account as the
 * current user. `reqLogin` builds a `CurUserInfo` and passes the same credentials to `LoginHolder`
 * along with a listener. `onFinish` shows the message as a toast. `onSuccess` runs `saveUserInfo`,
 * which persists the user, closes this screen and also closes `LoginActivity`.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cytero.common_help_library.login.LoginHolder;
import com.cytero.common_help_library.login.LoginStateListener;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.CeSiContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class CeSiPresenter extends BasePresenter<CeSiContract.Model, CeSiContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public CeSiPresenter(CeSiContract.Model model, CeSiContract.View rootView) {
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

    private void setToast(String msg) {
        ToastUtils.show(msg);
    }

    public void reqLogin() {
        // Returns without feedback when the model or the activity is unavailable, so no login
        // request is sent.
        if (mModel == null || getActivity() == null) {
            return;
        }
        // The user object is built before the listener so `onSuccess` can capture it and save
        // exactly this instance.
        CurUserInfo userInfo = new CurUserInfo();
        userInfo.setAccount("sample_account");
        userInfo.setUserName("账号登录");
        userInfo.setLoinPsd("PASSWORD_PLACEHOLDER");
        userInfo.setVipDay(999);
        LoginStateListener stateListener = new LoginStateListener() {
            @Override
            public void onFinish(String msg) {
                setToast(msg);
            }

            @Override
            public void onSuccess() {
                saveUserInfo(userInfo);
            }
        };
        // Passes the same account, display name and password that were set on `userInfo`, so the
        // saved record matches the credentials that were sent.
        LoginHolder loginHolder = new LoginHolder(getActivity(), BaseConstants.APP_NAME,"sample_account", "账号登录", "PASSWORD_PLACEHOLDER", stateListener);
        loginHolder.reqLogin();
    }

    private AppCompatActivity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        } else {
            return null;
        }
    }

    /**
     * The order is: persist through the model, set the in-memory current user in `CurUserManager`,
     * toast "登录成功", finish this view, then close `LoginActivity` through `AppManager`. Nothing
     * happens if the model has already been released.
     */
    private void saveUserInfo(CurUserInfo userInfo) {
        if (mModel != null) {
            mModel.saveCurUserInfo(userInfo);
            CurUserManager.setCurUserInfo(userInfo);
            setToast("登录成功");
            mRootView.killMyself();
            mAppManager.killActivity(LoginActivity.class);
        }
    }
}
