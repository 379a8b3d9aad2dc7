package com.hjq.permissions;

import java.util.List;

/** Replacement for XXPermissions' OnPermissionCallback (XXPermissions is not served here). */
public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
