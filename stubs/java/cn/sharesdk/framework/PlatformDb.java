package cn.sharesdk.framework;

/** Stand-in for ShareSDK's PlatformDb (the sign-in service is not rebuilt here): the signed-in identity. */
public class PlatformDb {
    private String mUserId;
    private String mUserName;
    private String mUserIcon;

    void set(String userId, String userName, String userIcon) {
        mUserId = userId;
        mUserName = userName;
        mUserIcon = userIcon;
    }

    public String getUserId() {
        return mUserId;
    }

    public String getUserName() {
        return mUserName;
    }

    public String getUserIcon() {
        return mUserIcon;
    }
}
