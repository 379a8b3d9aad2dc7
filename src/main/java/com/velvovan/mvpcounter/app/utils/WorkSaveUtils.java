/*
 * Saves a bitmap as a JPEG in the app's own pictures directory and returns a file URI.
 */
package com.velvovan.mvpcounter.app.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.velvovan.cytero_utils_library.KbBitmapUtils;

import java.io.File;

/**
 * 保存作品（导出的图片）
 */
public class WorkSaveUtils {

    //保存为jpeg到应用的图片目录，失败时返回null
    public static Uri saveSignImg_jpeg(Activity activity, String fileName, Bitmap bitmap) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Returns null when external storage is unavailable, the bitmap is null, or the directory
        // cannot be created. mkdirs runs only when the directory is missing.
        if (dir == null || bitmap == null || !(dir.exists() || dir.mkdirs())) {
            return null;
        }
        File file = new File(dir, fileName);
        // The file name is used as given, so an existing file with that name is overwritten.
        return KbBitmapUtils.saveImage(file.getAbsolutePath(), bitmap) ? Uri.fromFile(file) : null;
    }
}
