/*
 * Builds the absolute path of a directory for a given directory type under the app's disk root and
 * creates that directory if needed. getDirPathByType returns null when the context or the root is
 * null. When creating the directory fails, it returns the root path instead.
 */
package com.velvovan.mvpcounter.app.base_path;

import android.content.Context;

import com.vondear.rxtool.RxFileTool;
import com.velvovan.cytero_utils_library.KbFileUtil;

import java.io.File;

/**
 * @Des BasePathUtils   根据目录类型返回相应文件目录  在项目根路径下，自定义根路径
 */

public class BasePathUtils {

    public static String getDirPathByType(Context context, BasePathType type) {
        if (context == null) return null;

        //根目录
        File baseFile = KbFileUtil.getAppDiskPath();
        //这个有可能为null，为null时直接返回null
        if (baseFile == null) return null;
        String dirBasePath = baseFile.getAbsolutePath();
        String dirPath = null;
        // A null type throws NullPointerException at this switch, because a switch on an enum
        // reads its ordinal.
        switch (type) {
            //二维码图片目录
            case QR_CODE_PIC_DIR: {
                //注意路径连接符和目录名字
                dirPath = dirBasePath + File.separator
                            //自定义根路径
                          + "CustomDir" +
                            File.separator + "QrCodePic";
                //保证路径正常，创建失败时使用根目录
                dirPath = createPath(dirPath);
                // Example: with root R, the target is R/CustomDir/QrCodePic; if createPath fails,
                // callers receive R itself.
                if (dirPath == null) {
                    dirPath = dirBasePath;
                }
                break;
            }
        }
        return dirPath;
    }

    //创建目录
    private static String createPath(String path) {
        // Returns the path only when the directory already exists or was created; a false result
        // or an exception both give null.
        try {
            //执行 创建目录操作   RxFileTool
            if (RxFileTool.createOrExistsDir(path)) {
                return path;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
