/*
 * A list adapter whose items are permission strings. Each row's two text views are filled by
 * looking up that string in PermissionDescriptionNameTips.
 */
package com.velvovan.mvpcounter.app.permission;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;

/**
 * 权限说明列表：权限名和用途
 */
public class RPermissionDescriptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RPermissionDescriptionAdapter() {
        // Every row inflates the same layout.
        super(R.layout.rv_item_permission_description);
    }

    @Override
    protected void convert(BaseViewHolder holder, String permission) {
        // Both lookups receive the raw permission string.
        holder.setText(R.id.tv_permission_name, PermissionDescriptionNameTips.descriptionName(permission))
                .setText(R.id.tv_permission_tips, PermissionDescriptionNameTips.descriptionTips(permission));
    }
}
