/*
 * Performs a third-party login through ShareSDK, then the app's own login through LoginHolder.
 * login puts the view into its loading state and starts the ShareSDK user request, with this
 * presenter as the listener. onComplete builds a CurUserInfo from the platform's stored user data
 * and, on the UI thread, reqLogin hands those values to a LoginHolder. The LoginHolder callbacks
 * restore the content state and show a toast; on success they also persist the user and report the
 * result to the view. mLoginHolder is kept as a field so onDestroy can destroy it.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.hjq.toast.ToastUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.ArmsUtils;
import com.cytero.common_help_library.login.LoginHolder;
import com.cytero.common_help_library.login.LoginStateListener;
import com.kennyc.view.MultiStateView;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.LoginContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> implements PlatformActionListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    private LoginHolder mLoginHolder;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Destroys any LoginHolder created by reqLogin after the base teardown, so it is released
     * together with the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        if(mLoginHolder != null) {
            mLoginHolder.destroy();
            mLoginHolder = null;
        }
    }

    /**
     * Switches the view to loading before anything else. removeAccount(true) drops any stored
     * authorization for the platform, and showUser(null) starts the request whose outcome arrives
     * in onComplete, onError or onCancel.
     */
    public void login(Activity mActivity, String thirdName) {
        setMultiplyState(false);
        Platform platform = ShareSDK.getPlatform(thirdName);
        platform.removeAccount(true);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(this);
        ShareSDK.setActivity(mActivity);
        platform.showUser(null);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        String account = platform.getDb().getUserId();
        String userName = platform.getDb().getUserName();
        String userIcon = platform.getDb().getUserIcon();
        String cleartext = account;
        CurUserInfo userInfo = new CurUserInfo(account, userName, userIcon, cleartext);
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> reqLogin(userInfo));
        }

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Every outcome other than success returns the view to its content state on the UI thread;
        // a failure also shows a snackbar.
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                setMultiplyState(true);
                ArmsUtils.snackbarText("登录失败");
            });
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> setMultiplyState(true));
        }
    }

    /**
     * Does nothing when the model or the activity is already gone. The listener's onFinish ends a
     * non-successful attempt by restoring content and toasting the given message. onSuccess saves
     * the user before clearing the loading state, and only then asks the view to set its result.
     */
    private void reqLogin(CurUserInfo curUserInfo) {
        if (mModel != null && getActivity() != null) {
            String account = curUserInfo.getAccount();
            String userName = curUserInfo.getUserName();
            String loginPsd = curUserInfo.getLoinPsd();

            LoginStateListener listener = new LoginStateListener() {
                @Override
                public void onFinish(String s) {
                    setMultiplyState(true);
                    setToast(s);
                }

                @Override
                public void onSuccess() {
                    setToast("登录成功");
                    saveUserInfo(curUserInfo);
                    setMultiplyState(true);
                    if (mRootView != null) mRootView.setResult();
                }
            };
            mLoginHolder = new LoginHolder(getActivity(), BaseConstants.APP_NAME,
                    account, userName, loginPsd, listener);
            mLoginHolder.reqLogin();
        }
    }

    /**
     * Stores the user both through the model and in CurUserManager; it is skipped once the model
     * has been released.
     */
    private void saveUserInfo(CurUserInfo curUserInfo) {
        if (mModel != null) {
            mModel.saveCurUserInfo(curUserInfo);
            CurUserManager.setCurUserInfo(curUserInfo);
        }
    }

    /**
     * true shows the content state and false the loading state. The call is ignored when no
     * activity is attached.
     */
    private void setMultiplyState(boolean isMultiply) {
        if (getActivity() != null) {
            int status = isMultiply ? MultiStateView.VIEW_STATE_CONTENT : MultiStateView.VIEW_STATE_LOADING;
            mRootView.setMultiplyState(status);
        }
    }

    /**
     * Returns null after the view is released, and the guards in this class test for exactly that.
     */
    private AppCompatActivity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        }
        return null;
    }

    private void setToast(String msg) {
        ToastUtils.show(msg);
    }
}
