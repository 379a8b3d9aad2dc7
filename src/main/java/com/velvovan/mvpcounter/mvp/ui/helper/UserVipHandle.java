/*
 * Fetches membership information for a phone number and delivers it as an RxJava Observable of
 * VipInfo.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.google.gson.Gson;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UserVipHandle {
    /**
     * The request runs asynchronously, so emissions arrive on an OkHttp thread. Because getVipInfo
     * never returns null, any successful status emits a value, and only a network failure or a
     * non-success status reaches onError.
     */
    public static Observable<VipInfo> getUserVipDay(String mobile) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder()
                    .get()
                    .url(getUrl(mobile))
                    .build();

            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    emitter.onError(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    VipInfo bean;
                    if (response.isSuccessful() && (bean = getVipInfo(response.body())) != null) {
                        emitter.onNext(bean);
                    } else {
                        emitter.onError(null);
                    }
                }
            });
        });
    }

    /**
     * An absent or unparsable body yields a freshly constructed VipInfo instead of null, so
     * callers cannot tell an empty reply from real data by checking for null.
     */
    private static VipInfo getVipInfo(ResponseBody body) {
        VipInfo vipInfo = null;
        if (body != null) {
            try {
                vipInfo = new Gson().fromJson(body.string(), VipInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (vipInfo == null) {
            vipInfo = new VipInfo();
        }
        return vipInfo;
    }

    /**
     * HttpUrl's builder percent-encodes the query values, so the phone number and the non-ASCII
     * app name can be passed as they are.
     */
    private static String getUrl(String mobile) {
        return HttpUrl.parse("http://user.counter.example/User/GetVIPInfo").newBuilder()
                .addQueryParameter("userPhone", mobile)
                .addQueryParameter("appName", "标准计分器")
                .build().toString();
    }
}
