/*
 * Posts the application's name to a relative share-link path and hands the parsed AppShareResp
 * straight to the caller's listener. The private request class carries the name as its only field,
 * so that is the whole request body.
 */
package com.cytero.common_help_library;

import androidx.fragment.app.FragmentActivity;

import com.cytero.common_help_library.easyhttp.resp.AppShareResp;
import com.hjq.http.EasyHttp;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

/**
 * 获取应用的下载（分享）链接和图片
 */
public class AppDownLinkHelper {

    /**
     * Returns at once. The outcome arrives later on the listener, and nothing is returned here.
     */
    public static void reqAppDownLink(String appName, FragmentActivity activity, OnHttpListener<AppShareResp> listener) {
        EasyHttp.post(activity)
                .api(new AppDownLinkApi(appName))
                .request(listener);
    }

    private static class AppDownLinkApi implements IRequestApi {

        /**
         * Sent under the name APP_Name instead of the Java field name.
         */
        @HttpRename("APP_Name")
        private final String appName;

        AppDownLinkApi(String appName) {
            this.appName = appName;
        }

        @Override
        public String getApi() {
            return "AppShare/GetShareLink.aspx";
        }
    }
}
