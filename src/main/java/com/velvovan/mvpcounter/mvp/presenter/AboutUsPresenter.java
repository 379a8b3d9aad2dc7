/*
 * Activity-scoped presenter for the about-us screen that gets the model and view by constructor
 * and four helpers by field injection, opens the feedback page, and clears those helpers on
 * destroy.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.mvp.contract.AboutUsContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown; any use of these fields after onDestroy meets null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    //意见反馈
    public void toFeedback() {
        // Opens the screen through ARouterHelper by a path constant, not by a class reference.
        ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_FEEDBACK);
    }
}
