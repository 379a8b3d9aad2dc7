/*
 * Writes a bitmap as a JPEG at quality 90 to a file path and reports whether that worked.
 */
package com.velvovan.cytero_utils_library;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

public class KbBitmapUtils {

    //保存为jpeg图片
    public static boolean saveImage(String path, Bitmap bitmap) {
        // Try-with-resources closes the stream. A failure to open or write is logged and gives
        // false, and compress itself can also return false.
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
