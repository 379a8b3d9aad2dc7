/*
 * Immutable description of one share target: an icon resource id, a display name, an app package
 * name and a platform name, all fixed at construction.
 */
package com.velvovan.mvpcounter.mvp.model.entity.other;

/**
 * 分享应用的平台
 */
public class ShareAppBean {
    private final int iconResId;
    private final String name;
    private final String packageName;
    //ShareSDK平台的NAME
    private final String platform;

    /**
     * Values are stored as given, with no null or range checks.
     */
    public ShareAppBean(int iconResId, String name, String packageName, String platform) {
        this.iconResId = iconResId;
        this.name = name;
        this.packageName = packageName;
        this.platform = platform;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatform() {
        return platform;
    }
}
