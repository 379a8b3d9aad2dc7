/*
 * Factory helpers that return RecyclerView layout managers: vertical and horizontal linear lists,
 * and grids with a chosen column count.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class KbRvUtil {

    //竖直列表
    public static RecyclerView.LayoutManager getLlManager(Context context) {
        return new LinearLayoutManager(context);
    }

    //水平列表
    public static RecyclerView.LayoutManager getLlManager2(Context context) {
        // false means the items are not laid out in reverse order.
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static RecyclerView.LayoutManager getGlManager(Context context, int spanCount) {
        // spanCount must be at least 1, because GridLayoutManager rejects smaller values.
        return new GridLayoutManager(context, spanCount);
    }

    //不滚动的网格，放在滚动布局中
    public static RecyclerView.LayoutManager getGlManager2(Context context, int spanCount) {
        // An anonymous subclass that turns off vertical scrolling, so the parent scroll container
        // handles movement while the grid lays out all its rows.
        return new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
    }
}
