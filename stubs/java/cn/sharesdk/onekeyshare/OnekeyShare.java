package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

/**
 * Stand-in for OnekeyShare (the share service is not rebuilt here): the platform's share
 * parameters, after the customize callback, go to the system share sheet as text and link.
 */
public class OnekeyShare {
    private final Platform.ShareParams mParams = new Platform.ShareParams();
    private String mPlatform;
    private ShareContentCustomizeCallback mCallback;

    public void setPlatform(String platform) {
        mPlatform = platform;
    }

    public void setTitleUrl(String titleUrl) {
        mParams.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        mParams.setText(text);
    }

    public void setUrl(String url) {
        mParams.setUrl(url);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        mCallback = callback;
    }

    public void show(Context context) {
        if (mCallback != null) {
            // OnekeyShare shares straight to the platform given by setPlatform; here that name
            // only reaches the customize callback, and the system sheet lets the user pick any
            // app.
            mCallback.onShare(ShareSDK.getPlatform(mPlatform), mParams);
        }
        String link = mParams.get("url") != null ? mParams.get("url") : mParams.get("siteUrl");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, mParams.get("title"));
        intent.putExtra(Intent.EXTRA_TEXT, mParams.get("text") + " " + link);
        Intent chooser = Intent.createChooser(intent, mParams.get("title"));
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
