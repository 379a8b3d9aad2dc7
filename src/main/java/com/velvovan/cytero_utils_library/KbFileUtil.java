/*
 * File helpers that depend on KbBase's Context, so KbBase.init must run before getAppDiskPath.
 */
package com.velvovan.cytero_utils_library;

import java.io.File;

public class KbFileUtil {

    //应用的外部存储目录，不可用时为null
    public static File getAppDiskPath() {
        return KbBase.getContext().getExternalFilesDir(null);
    }

    public static String createFileName(String suffix) {
        // A millisecond timestamp followed by the suffix. Two calls in the same millisecond give
        // the same name.
        return System.currentTimeMillis() + suffix;
    }

    public static boolean isNotFile(File file) {
        return file == null || !file.exists();
    }
}
