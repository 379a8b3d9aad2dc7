/*
 * Fetches a number for an account from a remote endpoint and delivers it as an RxJava Observable
 * of Integer.
 */
package com.velvovan.mvpcounter.mvp.ui.helper;

import com.google.gson.Gson;
import com.velvovan.mvpcounter.mvp.model.entity.resp.QueryMatchNumResp;

import io.reactivex.Observable;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class MatchNumCheckHelper {
    private static final String URL = "http://api.counter.example/game/GetGameNum?account=";

    /**
     * Each subscription sends a new GET through its own OkHttpClient. Because enqueue makes the
     * call asynchronous, values and errors arrive on an OkHttp worker thread, not the subscribing
     * thread. A network failure or a non-success status becomes onError, and a success emits one
     * value.
     */
    public static Observable<Integer> checkMatchNum(String account) {
        return Observable.create(emitter -> {
            Request request = new Request.Builder()
                    .get()
                    .url(URL + account)
                    .build();
            OkHttpClient client = new OkHttpClient();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (emitter != null) {
                        emitter.onError(e);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (emitter != null) {
                        if (response.isSuccessful()) {
                            emitter.onNext(getResp(response));
                        } else {
                            emitter.onError(null);
                        }
                    }
                }
            });
        });
    }

    /**
     * Returns -1 when there is no body, the JSON cannot be parsed, or it parses to null, so a
     * successful response can still emit -1 and callers must check for it.
     */
    private static int getResp(Response response) {
        int code = -1;
        ResponseBody body = response.body();
        if (body != null) {
            try {
                QueryMatchNumResp resp = new Gson().fromJson(body.string(), QueryMatchNumResp.class);
                if (resp != null) {
                    code = resp.getData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return code;
    }

}
