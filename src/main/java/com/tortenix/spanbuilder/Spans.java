/*
 * Builds styled text in segments. The Builder appends each segment to a single Spans instance and
 * remembers where the segment began, so underline and click spans are attached to that range at
 * once. Colors are only recorded with their range and applied in build, because a resource id can
 * be resolved only after click has supplied a Context. Call text before the styling calls for its
 * segment, and call build last to get the colors.
 */
package com.tortenix.spanbuilder;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段设置样式的文字。每段由text()开始，其后的color()、underLine()、click()作用于该段。
 */
public class Spans extends SpannableStringBuilder {

    /**
     * Instances come only from the Builder.
     */
    private Spans() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Spans mSpans = new Spans();
        /**
         * Each entry is {color or resource id, start, end}, applied in insertion order at build.
         */
        private final List<int[]> mColors = new ArrayList<>();
        /**
         * Start offset of the latest text segment. Styles cover the range from here to the current
         * end.
         */
        private int mStart;
        private Context mContext;

        public Builder text(String text) {
            mStart = mSpans.length();
            mSpans.append(text);
            return this;
        }

        /**
         * 颜色值或颜色资源id都可以；资源id（0x7f开头）在build()时用click()所给控件的资源解析。
         */
        public Builder color(int color) {
            // Example: after text("ab") and then text("cd"), color(c) records {c, 2, 4}.
            mColors.add(new int[]{color, mStart, mSpans.length()});
            return this;
        }

        public Builder underLine() {
            setSpan(new UnderlineSpan());
            return this;
        }

        public Builder click(TextView textView, ClickableSpan clickableSpan) {
            // Kept for resolve. When click is called several times, the last TextView's context is
            // used.
            mContext = textView.getContext();
            // Without LinkMovementMethod, the TextView does not send touches to the ClickableSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            setSpan(clickableSpan);
            return this;
        }

        public Spans build() {
            // Resolution happens here, so a resource id passed before click still finds the
            // context.
            for (int[] color : mColors) {
                mSpans.setSpan(new ForegroundColorSpan(resolve(color[0])), color[1], color[2], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return mSpans;
        }

        private int resolve(int color) {
            // With no context, or a top byte other than 0x7f, the value is used unchanged as a
            // color.
            if (mContext != null && color >>> 24 == 0x7f) {
                try {
                    return mContext.getResources().getColor(color, mContext.getTheme());
                } catch (Resources.NotFoundException e) {
                    return color;
                }
            }
            return color;
        }

        private void setSpan(Object span) {
            // EXCLUSIVE_EXCLUSIVE keeps the span from growing over segments appended right after
            // it.
            mSpans.setSpan(span, mStart, mSpans.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
