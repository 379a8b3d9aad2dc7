/*
 * Binds every player into rv_item_temp_assign rows for moving players between teams. The caller
 * sets the destination with setTargetTeamNumber. Selected players then show that team, and
 * unselected ones show the team they are in now, found from their team index checked against the
 * team list. convert reads targetTeamNumber on each bind, so rows already on screen keep their old
 * label until the adapter is refreshed.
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
 * @ClassName: TeamAssignAdapter
 * @Description: 选手分配小组对应的选手
 */
public class TeamAssignAdapter extends BaseQuickAdapter<PlayerBean, BaseViewHolder> {

    private BaseRequestOptions mOptions;
    private int size;
    //目标队伍，完成后的队伍
    private int targetTeamNumber;
    /**
     * Only its size is used here, as the upper bound for a player's team index.
     */
    private List<TeamBean> mTeamList;

    public TeamAssignAdapter(List<PlayerBean> allPlayerList, List<TeamBean> teamList) {
        super(R.layout.rv_item_temp_assign, allPlayerList);
        mTeamList = teamList;
        size = KbDensityUtil.dip2px(40f);
        mOptions = RequestOptions.bitmapTransform(new CircleCrop());
    }

    /**
     * 设置将要分配的目标小组
     */
    public void setTargetTeamNumber(int teamNumber) {
        // Affects only rows bound after this call; visible rows change once they are rebound.
        this.targetTeamNumber = teamNumber;
    }


    @Override
    protected void convert(BaseViewHolder helper, PlayerBean playerBean) {
        ImageView imageView = helper.getView(R.id.iv_player_head);
        LoadHeadUtils.loadHead(getContext(), playerBean.getHeadUrl(), imageView, mOptions, size);
        helper.setText(R.id.tv_player_name, playerBean.getNickname());
        if (playerBean.isSelect()) {
            // The zero-based number is shown one-based, because int addition runs before the
            // string concatenation: targetTeamNumber 2 gives 2+1=3, then "3队".
            helper.setText(R.id.tv_team, targetTeamNumber + 1 + "队");
        } else {
            //在之前的队伍中分配
            String tempNumber = null;
            int teamIndex = playerBean.getTeamIndex();
            // An out-of-range index such as -1, or 4 with a four-team list, leaves tempNumber
            // null, so the label is cleared instead of naming a team that does not exist.
            if (teamIndex >= 0 && teamIndex < mTeamList.size()) {
                tempNumber = teamIndex + 1 + "队";
            }
            helper.setText(R.id.tv_team, tempNumber);
        }
        helper.setImageResource(R.id.ib_select_btn, playerBean.isSelect() ? R.mipmap.select_03_ic : R.mipmap.not_select_03_ic);
    }
}
