/*
 * Read-only player list: each rv_item_player_02 row shows the nickname, the team text the bean
 * supplies through getTempNumberName, and a 40dp circular avatar loaded through LoadHeadUtils. No
 * selection state or click handling is kept here.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.player;

import android.widget.ImageView;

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
 * @ClassName: PlayersAdapter
 * @Description: 只看选手列表
 */
public class PlayersAdapter extends BaseQuickAdapter<PlayerBean, BaseViewHolder> {

    private BaseRequestOptions mOptions;
    private int size;

    public PlayersAdapter(List<PlayerBean> data) {
        super(R.layout.rv_item_player_02, data);
        size = KbDensityUtil.dip2px(40f);
        mOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayerBean playerBean) {
        helper.setText(R.id.tv_player_name, playerBean.getNickname());

        // The label comes ready-made from the bean, so unlike the assign adapters no
        // index-to-label arithmetic happens here.
        helper.setText(R.id.tv_team, playerBean.getTempNumberName());

        ImageView imageView = helper.getView(R.id.iv_player_head);
        LoadHeadUtils.loadHead(getContext(), playerBean.getHeadUrl(), imageView, mOptions, size);
    }
}
