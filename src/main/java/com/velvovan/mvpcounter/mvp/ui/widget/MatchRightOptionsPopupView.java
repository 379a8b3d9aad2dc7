/*
 * An attached popup showing a list of text options. When it is created, it fills its RecyclerView
 * with a MatchMenuOptionsAdapter built from the titles and registers itself as the click handler.
 * A tap sends the option's text to the listener set with setOptionClickListener. Dismissing the
 * popup drops both the titles and the listener.
 */
package com.velvovan.mvpcounter.mvp.ui.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.AttachPopupView;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.adapter.other.MatchMenuOptionsAdapter;

import java.util.List;

/**
 * 菜单选项选择
 *
 */

public class MatchRightOptionsPopupView extends AttachPopupView implements OnItemClickListener {

    private List<String> titleList;

    private OnMenuOptionClickListener mOptionClickListener;

    public MatchRightOptionsPopupView(Context context, List<String> titles) {
        super(context);
        // The list is kept by reference and is only read when onCreate builds the adapter.
        titleList = titles;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_right_menu_options;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rvOptions = findViewById(R.id.rv_options);

        // The adapter can only be bound after the layout from getImplLayoutId has been inflated,
        // which is when onCreate runs.
        setAdapter(rvOptions);
    }

    //设置适配器
    private void setAdapter(RecyclerView rvOptions) {

        MatchMenuOptionsAdapter adapter = new MatchMenuOptionsAdapter(titleList);

        adapter.setOnItemClickListener(this);

        rvOptions.setAdapter(adapter);

        rvOptions.setLayoutManager(KbRvUtil.getLlManager(getContext()));

        rvOptions.setHasFixedSize(true);

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

        // With no listener set, taps do nothing.
        if (mOptionClickListener != null) {

            // The cast relies on the adapter's items being the title strings.
            String optionStr = (String) adapter.getItem(position);

            mOptionClickListener.onOptionClick(optionStr);
        }

    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Clearing both on dismiss means no later tap can reach the old listener.
        titleList = null;
        mOptionClickListener = null;
    }

    public void setOptionClickListener(OnMenuOptionClickListener optionClickListener) {
        mOptionClickListener = optionClickListener;
    }

    public interface OnMenuOptionClickListener {

        void onOptionClick(String optionStr);

    }
}
