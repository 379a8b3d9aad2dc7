/*
 * Binds each TeamBean to a participant row. The row shows the team's one-based number with a
 * suffix picked by the single or team mode flag. It also shows the team's temporary name in
 * parentheses, colored by whether the team has players.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.List;

/**
 * 参赛人员列表
 */
public class MatchParticipantLinearAdapter
        extends BaseQuickAdapter<TeamBean, BaseViewHolder> {
  /**
   * setMatchMode does not notify the adapter, so set it before rows bind or refresh the rows
   * afterwards.
   */
  private boolean matchModeSingle;

  public MatchParticipantLinearAdapter(List<TeamBean> list) {
    super(R.layout.rv_item_match_participant, list);
  }

  public void setMatchMode(boolean matchModeSingle) {
    this.matchModeSingle = matchModeSingle;
  }

  @Override
  protected void convert(BaseViewHolder holder, TeamBean item) {
    // 根据阵容区分展示颜色，若没有选手的
    // 单打为没有上场选手
    // 团队赛为没有该组人员
    boolean isHaveNoPlayer = KbListUtils.isNull(item.getPlayerList());
    // When KbListUtils.isNull reports the player list, the name gets the cl_fb90b5 color;
    // otherwise it gets cl_222.
    int colourId = isHaveNoPlayer ? R.color.cl_fb90b5 : R.color.cl_222;
    int color = ContextCompat.getColor(getContext(), colourId);

    String matchForm = matchModeSingle ? "号" : "队";

    //视图填充
    holder.setText(R.id.tv_number, (item.getTempNumber() + 1) + matchForm)
            .setText(R.id.tv_name, "(" + item.getTempName() + ")")
            .setTextColor(R.id.tv_name, color);
  }
}
