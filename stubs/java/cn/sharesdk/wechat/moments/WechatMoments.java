package cn.sharesdk.wechat.moments;

/** Stand-in for ShareSDK's WechatMoments platform (not rebuilt here): its name. */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";

    private WechatMoments() {
    }
}
