package com.vondear.rxtool;

import java.io.File;

/** Replacement for RxTool's RxFileTool (RxTool is not served here). */
public final class RxFileTool {

    private RxFileTool() {
    }

    /** True when the directory exists afterwards. */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }
}
