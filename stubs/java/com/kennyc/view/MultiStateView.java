package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Replacement for MultiStateView 1.x (not served here): a layout that shows its content, error,
 * empty or loading view (states 0 to 3). The state views come from the msv_* attributes and are
 * inflated at construction, so their buttons can be bound with the rest of the layout.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final View[] mStateViews = new View[4];
    private int mViewState;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0), VIEW_STATE_ERROR);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0), VIEW_STATE_EMPTY);
        inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0), VIEW_STATE_LOADING);
        a.recycle();
    }

    private void inflateState(int layoutResId, int state) {
        if (layoutResId != 0) {
            mStateViews[state] = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
            super.addView(mStateViews[state], -1, mStateViews[state].getLayoutParams());
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child from the XML is the content.
        mStateViews[VIEW_STATE_CONTENT] = child;
        super.addView(child, index, params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setViewState(mViewState);
    }

    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < mStateViews.length; i++) {
            if (mStateViews[i] != null) {
                mStateViews[i].setVisibility(i == state ? View.VISIBLE : View.GONE);
            }
        }
    }
}
