/*
 * Decodes the app logo mipmap into a Bitmap using the given context's resources.
 */
package com.velvovan.mvpcounter.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvovan.mvpcounter.R;

public class CommonUtils {

    public static Bitmap getAppBitmap(Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo_216);
    }
}
