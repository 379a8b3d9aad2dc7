package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for XPopup's BasePopupView (XPopup is not served here): a popup added over the
 * activity's window; a touch outside its content dismisses it when allowed.
 */
public class BasePopupView extends FrameLayout {
    protected View mAtView;
    private boolean mDismissOnTouchOutside = true;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
    }

    public void setOptions(View atView, boolean dismissOnTouchOutside, boolean shadowBg) {
        mAtView = atView;
        mDismissOnTouchOutside = dismissOnTouchOutside;
        setBackgroundColor(shadowBg ? 0x66000000 : 0);
    }

    /** The popup's own layout, or 0 when its content is added directly. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (activity == null || getParent() != null) {
            return this;
        }
        if (!mCreated) {
            mCreated = true;
            if (getImplLayoutId() != 0) {
                View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
                addView(content);
            }
            onCreate();
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(-1, -1));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            onDismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any release that no child consumes dismisses the popup here, even a tap on non-clickable
        // content, unlike XPopup, which dismisses only for a touch outside the content's bounds.
        if (event.getAction() == MotionEvent.ACTION_UP && mDismissOnTouchOutside) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
