package com.lxj.xpopup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Replacement for XPopup (not served here): builds a popup shown over the activity, either a
 * loading popup or the caller's own popup attached to a view.
 */
public final class XPopup {

    private XPopup() {
    }

    public static final class Builder {
        private final Context mContext;
        private View mAtView;
        private boolean mDismissOnTouchOutside = true;
        private boolean mShadowBg = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Ignored in this stub, unlike XPopup, which frees the popup's resources on dismiss when
         * this is set.
         */
        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            return this;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            mDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            mShadowBg = hasShadowBg;
            return this;
        }

        /**
         * Ignored in this stub, unlike XPopup, which blurs the screen behind the popup when this
         * is set.
         */
        public Builder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        /**
         * Ignored in this stub, unlike XPopup, which draws a shadow over the status bar when this
         * is set.
         */
        public Builder hasStatusBarShadow(boolean hasStatusBarShadow) {
            return this;
        }

        /**
         * Ignored in this stub, unlike XPopup, which rounds its built-in popups' corners by this
         * radius.
         */
        public Builder borderRadius(float borderRadius) {
            return this;
        }

        public Builder atView(View atView) {
            mAtView = atView;
            return this;
        }

        public BasePopupView asLoading(CharSequence title) {
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.addView(new ProgressBar(mContext));
            TextView text = new TextView(mContext);
            text.setText(title);
            content.addView(text);
            BasePopupView popup = new BasePopupView(mContext);
            popup.addView(content, new BasePopupView.LayoutParams(-2, -2, Gravity.CENTER));
            return asCustom(popup);
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setOptions(mAtView, mDismissOnTouchOutside, mShadowBg);
            return popupView;
        }
    }
}
