package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * Replacement for XPopup's AttachPopupView (XPopup is not served here): its content is placed just
 * below the view it is attached to, on the side of the screen that view is on.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        BasePopupView popup = super.show();
        if (mAtView != null && getChildCount() > 0) {
            int[] at = new int[2];
            mAtView.getLocationOnScreen(at);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            boolean right = at[0] + mAtView.getWidth() / 2 > screenWidth / 2;
            LayoutParams params = new LayoutParams(-2, -2, Gravity.TOP | (right ? Gravity.END : Gravity.START));
            params.topMargin = at[1] + mAtView.getHeight();
            if (right) {
                params.rightMargin = screenWidth - at[0] - mAtView.getWidth();
            } else {
                params.leftMargin = at[0];
            }
            View content = getChildAt(0);
            content.setLayoutParams(params);
        }
        return popup;
    }
}
