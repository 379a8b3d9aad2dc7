/*
 * Binds each PlayerBean into an rv_item_temp_assign row with a circular avatar, the nickname, a
 * team label and a select icon. Only selected players get a label, built from the target team's
 * getTempNumber() plus one and "号"; unselected rows get null, which clears the label. The
 * circle-crop options and pixel size are built once in the constructor and shared by every row.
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
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.List;

/**
 * @ClassName: PlayerAssignAdapter
 * @Description: 选手分配
 */
public class PlayerAssignAdapter extends BaseQuickAdapter<PlayerBean, BaseViewHolder> {

    private BaseRequestOptions mOptions;
    private int size;
    private TeamBean mTargetTeam;

    public PlayerAssignAdapter(List<PlayerBean> data, TeamBean targetTeam) {
        super(R.layout.rv_item_temp_assign, data);
        mTargetTeam = targetTeam;
        // 40dp converted to pixels; LoadHeadUtils gets this as the avatar size so every row asks
        // for the same bitmap dimensions.
        size = KbDensityUtil.dip2px(40f);
        mOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayerBean playerBean) {
        ImageView imageView = helper.getView(R.id.iv_player_head);
        LoadHeadUtils.loadHead(getContext(), playerBean.getHeadUrl(), imageView, mOptions, size);
        helper.setText(R.id.tv_player_name, playerBean.getNickname());
        // mTargetTeam is only read for selected players, so a null target team is tolerated while
        // nothing is selected.
        helper.setText(R.id.tv_team, playerBean.isSelect() ? mTargetTeam.getTempNumber() + 1 + "号" : null);
        helper.setImageResource(R.id.ib_select_btn, playerBean.isSelect() ? R.mipmap.select_03_ic : R.mipmap.not_select_03_ic);
    }
}
