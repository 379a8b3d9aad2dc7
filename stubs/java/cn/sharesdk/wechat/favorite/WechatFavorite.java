package cn.sharesdk.wechat.favorite;

/** Stand-in for ShareSDK's WechatFavorite platform (not rebuilt here): its name. */
public final class WechatFavorite {
    public static final String NAME = "WechatFavorite";

    private WechatFavorite() {
    }
}
