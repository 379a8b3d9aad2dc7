/*
 * Loads an image URL into an ImageView with Glide, showing default_head_ic while the image loads
 * and when loading fails. The Activity and Fragment overloads tie the request to that component's
 * lifecycle, crop the image to a circle and size it from dp converted to pixels by
 * KbDensityUtil.dp2px. The Context overload takes the caller's own request options and a size
 * already in pixels.
 */
package com.velvovan.mvpcounter.app.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.mvpcounter.R;

public class LoadHeadUtils {

    /**
     * A single override value sets both width and height, so the decoded image is square before
     * the circle crop.
     */
    public static void loadHead(Activity activity, String imageUrl, ImageView ivHead, int dp) {
        // load head
        Glide.with(activity)
                .load(imageUrl)
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .override(KbDensityUtil.dp2px(dp))
                .into(ivHead);
    }

    public static void loadHead(Fragment fragment, String imageUrl, ImageView ivHead, int dp) {
        // load head
        Glide.with(fragment)
                .load(imageUrl)
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .override(KbDensityUtil.dp2px(dp))
                .into(ivHead);
    }

    /**
     * No circle crop is applied here unless mOptions includes one.
     */
    public static void loadHead(Context context, String imageUrl, ImageView ivHead, BaseRequestOptions mOptions, int size) {
        Glide.with(context)
                .load(imageUrl)
                .error(R.mipmap.default_head_ic)
                .placeholder(R.mipmap.default_head_ic)
                .apply(mOptions)
                .override(size)
                .into(ivHead);
    }
}
