package cn.sharesdk.tencent.qzone;

/** Stand-in for ShareSDK's QZone platform (not rebuilt here): its name. */
public final class QZone {
    public static final String NAME = "QZone";

    private QZone() {
    }
}
