/*
 * Fills each share-target row from a ShareAppBean, putting its icon resource id into the image
 * view and its name into the text view of the item_share_app layout.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.other;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.other.ShareAppBean;

import java.util.List;

public class ShareAppLinkAdapter extends BaseQuickAdapter<ShareAppBean, BaseViewHolder> {


    public ShareAppLinkAdapter(List<ShareAppBean> data) {
        super(R.layout.item_share_app, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ShareAppBean shareApp) {
        baseViewHolder.setImageResource(R.id.iv_share_icon,shareApp.getIconResId());
        baseViewHolder.setText(R.id.tv_share_name,shareApp.getName());
    }
}
