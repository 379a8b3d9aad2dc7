/*
 * A FrameLayout that builds its two children in code: a back arrow pinned to the start edge, and a
 * centered title. The title comes from android:title in the layout XML and can be replaced with
 * setTitle. The arrow does nothing on click until a listener is set.
 */
package com.velvovan.cytero_utils_library.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.R;

/**
 * 标题栏：左边返回按钮，中间标题（xml中用android:title设置）
 */
public class CustomToolbarView extends FrameLayout {

    private final ImageView mLeftView;
    private final TextView mTitleView;

    public CustomToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLeftView = new ImageView(context);
        // Uses the back-arrow drawable shipped with AppCompat, so no app resource is needed.
        mLeftView.setImageResource(R.drawable.abc_ic_ab_back_material);
        mLeftView.setScaleType(ImageView.ScaleType.CENTER);
        // Matching the parent height makes the arrow's touch area as tall as the bar, and the
        // CENTER scale type keeps the icon in the middle.
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        mTitleView = new TextView(context);
        mTitleView.setTextSize(18);
        mTitleView.setTextColor(0xff222222);
        // Gravity.CENTER centers the title across the whole bar, not within the space beside the
        // arrow.
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Reads the framework title attribute. The TypedArray must be recycled after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.title});
        // A missing attribute gives null, which leaves the title empty.
        mTitleView.setText(a.getText(0));
        a.recycle();
    }

    public void setLeftViewClickListener(View.OnClickListener listener) {
        mLeftView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }
}
