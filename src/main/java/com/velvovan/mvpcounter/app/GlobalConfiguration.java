/*
 * The framework reads this class to configure the app: it sets the base URL for network requests
 * and a global error listener, and registers the app's lifecycle callbacks.
 */
package com.velvovan.mvpcounter.app;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;
import com.velvovan.mvpcounter.mvp.model.api.Api;

import java.util.List;

/**
 * App 的全局配置信息（在 AndroidManifest 中以 meta-data 声明）：网络请求的基础地址、
 * 统一的错误处理，以及应用生命周期 AppLifecyclesImpl
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // Failures that reach the error listener are only logged as warnings, and nothing is shown
        // to the user here.
        builder.baseurl(Api.APP_DOMAIN)
                .responseErrorListener((ctx, t) -> Log.w("RxErrorHandler", "request failed", t));
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        // Adds the app's lifecycle callbacks to the list the framework calls along with the
        // Application's own lifecycle.
        lifecycles.add(new AppLifecyclesImpl());
    }
}
