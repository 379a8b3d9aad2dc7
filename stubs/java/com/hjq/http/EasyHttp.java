package com.hjq.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replacement for EasyHttp (not served here). post(owner).api(api).request(listener) posts the api
 * object's fields as a form (names from @HttpRename) to its host and path, has the configured
 * IRequestHandler turn the response into the listener's type, and calls the listener on the main
 * thread while the owner is not destroyed.
 */
public final class EasyHttp {

    private EasyHttp() {
    }

    public static PostRequest post(LifecycleOwner owner) {
        return new PostRequest(owner);
    }

    public static final class PostRequest {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final LifecycleOwner mOwner;
        private IRequestApi mApi;

        PostRequest(LifecycleOwner owner) {
            mOwner = owner;
        }

        public PostRequest api(IRequestApi api) {
            mApi = api;
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public void request(OnHttpListener listener) {
            EasyConfig config = EasyConfig.getInstance();
            String host = mApi instanceof IRequestHost ? ((IRequestHost) mApi).getHost() : config.getServer().getHost();
            FormBody.Builder form = new FormBody.Builder();
            try {
                for (Field field : mApi.getClass().getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) || Modifier.isTransient(field.getModifiers()) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(mApi);
                    if (value != null) {
                        HttpRename rename = field.getAnnotation(HttpRename.class);
                        form.add(rename != null ? rename.value() : field.getName(), String.valueOf(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            Request request = new Request.Builder().url(host + mApi.getApi()).post(form.build()).build();
            if (config.isLogEnabled()) {
                Log.d("EasyHttp", request.toString());
            }
            Type type = resultType(listener);
            Call call = config.getClient().newCall(request);
            listener.onStart(call);
            call.enqueue(new Callback() {
                private int mRetries;

                @Override
                public void onFailure(Call failed, IOException e) {
                    // Tries again at once by enqueueing a clone of the failed call until the retry
                    // count is used up; EasyHttp waits its configured retry time between tries.
                    if (!failed.isCanceled() && mRetries++ < config.getRetryCount()) {
                        failed.clone().enqueue(this);
                        return;
                    }
                    deliver(() -> listener.onFail(config.getHandler().requestFail(e)));
                }

                @Override
                public void onResponse(Call done, Response response) {
                    Object result;
                    try {
                        result = config.getHandler().requestSucceed(response, type);
                    } catch (Exception e) {
                        deliver(() -> listener.onFail(config.getHandler().requestFail(e)));
                        return;
                    }
                    deliver(() -> listener.onSucceed(result));
                }
            });
        }

        /**
         * Only skips the callback once the owner is destroyed, and the call itself still runs to
         * its end, whereas EasyHttp cancels an owner's requests when that owner is destroyed.
         */
        private void deliver(Runnable runnable) {
            MAIN.post(() -> {
                if (mOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                    runnable.run();
                }
            });
        }

        /** The type argument the listener's class gives OnHttpListener, e.g. LoginResp. */
        private static Type resultType(OnHttpListener<?> listener) {
            for (Type type : listener.getClass().getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            return Object.class;
        }
    }
}
