package cn.sharesdk.tencent.qq;

/** Stand-in for ShareSDK's QQ platform (not rebuilt here): its name. */
public final class QQ {
    public static final String NAME = "QQ";

    private QQ() {
    }
}
