/*
 * Asks for the storage read and write permissions through XXPermissions with the app's
 * interceptor. The given action runs only after both are granted, and a denial shows a toast.
 */
package com.velvovan.mvpcounter.app.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.permission.PermissionInterceptor;

import java.util.List;

/**
 * 权限申请
 */
public class RxPermissionsUtils {

    //申请存储权限，全部授予后执行action
    public static void file(AppCompatActivity activity, Runnable action) {
        XXPermissions.with(activity)
                .permission(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant arrives with all set to false and does nothing, so the
                        // action runs only when every requested permission was granted.
                        if (all) {
                            action.run();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Shown for any denial, including a permanent one where never is true. No
                        // redirect to settings happens here.
                        ToastManager.setToast(activity.getResources().getString(R.string.grant_storage_permission));
                    }
                });
    }
}
