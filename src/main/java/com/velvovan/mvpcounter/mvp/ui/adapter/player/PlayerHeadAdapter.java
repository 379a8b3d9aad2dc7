/*
 * Binds PlayerBean items into rv_item_player_01 cells, each showing the nickname and a 72dp
 * circular image. An item flagged isAddBtn shows the local add_btn_ic drawable instead of a remote
 * avatar, so an "add" entry can sit in the same list as real players. Both branches apply the same
 * circle-crop options and size, so the add cell matches the avatars.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.player;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.cytero_utils_library.KbDensityUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.LoadHeadUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;

import java.util.List;

/**
 * @ClassName: PlayerHeadAdapter
 * @Description: 选手rv头部
 */
public class PlayerHeadAdapter extends BaseQuickAdapter<PlayerBean, BaseViewHolder> {

    private BaseRequestOptions mOptions;
    private int size;

    public PlayerHeadAdapter(List<PlayerBean> data) {
        super(R.layout.rv_item_player_01, data);
        size = KbDensityUtil.dip2px(72f);
        mOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerBean playerBean) {
        helper.setText(R.id.tv_player_name, playerBean.getNickname());
        ImageView imageView = helper.getView(R.id.iv_player_head);
        // The add entry still gets its nickname set above; only the image source differs, and it
        // goes straight through Glide rather than LoadHeadUtils.
        if (playerBean.isAddBtn()) { //加号按钮
            Glide.with(getContext()).load(R.mipmap.add_btn_ic).apply(mOptions).override(size).into(imageView);
        } else {
            LoadHeadUtils.loadHead(getContext(), playerBean.getHeadUrl(), imageView, mOptions, size);
        }
    }
}
