/*
 * Holds the Application passed to init so other helpers can reach a Context. init must run first,
 * or getContext returns null.
 */
package com.velvovan.cytero_utils_library;

import android.app.Application;
import android.content.Context;

public class KbBase {

    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
    }

    public static Context getContext() {
        return sApplication;
    }
}
