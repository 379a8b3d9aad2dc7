/*
 * Binds a plain list of strings to menu option rows, putting each string into the
 * tv_match_menu_option_btn view.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;

import java.util.List;

public class MatchMenuOptionsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MatchMenuOptionsAdapter(List<String> strList) {
        super(R.layout.rv_item_match_menu_option, strList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String title) {
        helper.setText(R.id.tv_match_menu_option_btn, title);
    }
}
