package cn.sharesdk.wechat.friends;

/** Stand-in for ShareSDK's Wechat platform (not rebuilt here): its name. */
public final class Wechat {
    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
