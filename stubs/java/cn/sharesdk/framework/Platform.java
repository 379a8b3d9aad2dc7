package cn.sharesdk.framework;

import android.provider.Settings;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (the sign-in service is not rebuilt here). showUser signs in
 * with a local identity derived from the platform's name and this device, and reports it to the
 * listener from a background thread, as the SDK does.
 */
public class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;

    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void removeAccount(boolean removeCookie) {
        mDb.set(null, null, null);
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Unlike ShareSDK, which asks the real platform to authorize, this stub reaches no service. It
     * fails only when MobSDK has no context or no granted policy. Otherwise the user id is the
     * name plus ANDROID_ID, so QQ and abc123 give QQ_abc123, with a nickname ending c123.
     */
    public void showUser(String account) {
        new Thread(() -> {
            if (MobSDK.getContext() == null || !MobSDK.isPolicyGranted()) {
                if (mListener != null) {
                    mListener.onError(this, ACTION_USER_INFOR, new IllegalStateException("MobSDK has no granted policy"));
                }
                return;
            }
            String device = Settings.Secure.getString(MobSDK.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            String userId = mName + "_" + device;
            mDb.set(userId, mName + "用户" + userId.substring(Math.max(0, userId.length() - 4)), "");
            HashMap<String, Object> info = new HashMap<>();
            info.put("userId", mDb.getUserId());
            info.put("nickname", mDb.getUserName());
            if (mListener != null) {
                mListener.onComplete(this, ACTION_USER_INFOR, info);
            }
        }).start();
    }

    /** Stand-in for the SDK's share parameters: what one platform is sent. */
    public static class ShareParams {
        final HashMap<String, Object> mParams = new HashMap<>();

        public void setShareType(int shareType) {
            mParams.put("shareType", shareType);
        }

        public void setTitle(String title) {
            mParams.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            mParams.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            mParams.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            mParams.put("imageUrl", imageUrl);
        }

        public void setSite(String site) {
            mParams.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mParams.put("siteUrl", siteUrl);
        }

        public void setUrl(String url) {
            mParams.put("url", url);
        }

        public String get(String key) {
            Object value = mParams.get(key);
            return value == null ? null : String.valueOf(value);
        }
    }
}
