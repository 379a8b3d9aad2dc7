/*
 * Hooks into the permission-request flow to show a popup describing the requested permissions
 * while the request runs, and hides it when the request finishes. Each callback first runs the
 * interface's default behaviour, so granted and denied results pass through unchanged. The popup
 * field is the only state shared between launch and finish.
 */
package com.velvovan.mvpcounter.app.permission;

import android.app.Activity;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

/**
 * 配置权限描述
 */
public final class PermissionInterceptor implements IPermissionInterceptor {

    private PopupPermissionDescription popupPermissionDescription;

    @Override
    public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
        IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
        // The popup is built only on the first request, and later requests reuse it, keeping the
        // activity and permission list it was created with.
        if (null == popupPermissionDescription) {
            popupPermissionDescription = new PopupPermissionDescription(activity, allPermissions);
        }
        popupPermissionDescription.showPopupWindow();
    }

    @Override
    public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
        IPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback);
    }

    @Override
    public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
        IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback);
    }

    @Override
    public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
        IPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
        // Guards the case where finish arrives without launch having created the popup.
        if (null != popupPermissionDescription) {
            popupPermissionDescription.dismiss();
        }
    }
}
