package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Replacement for XXPermissions (not served here), on the platform's runtime permissions: what is
 * granted already is reported at once, the rest is asked through the interceptor.
 */
public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private IPermissionInterceptor mInterceptor;

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            // checkSelfPermission decides every entry here; XXPermissions checks
            // MANAGE_EXTERNAL_STORAGE with Environment.isExternalStorageManager, a grant this call
            // does not reflect.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions interceptor(IPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        IPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : new IPermissionInterceptor() {
        };
        Activity activity = (Activity) mContext;
        if (isGranted(mContext, mPermissions.toArray(new String[0]))) {
            interceptor.grantedPermissionRequest(activity, mPermissions, mPermissions, true, callback);
            interceptor.finishPermissionRequest(activity, mPermissions, true, callback);
        } else {
            interceptor.launchPermissionRequest(activity, mPermissions, callback);
        }
    }
}
