/*
 * Shows each TeamBean of the given list as one cell of the rv_item_participant_number layout,
 * writing the team's getTempName value into the text view whose id is tv_total_score.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import java.util.List;

public class MatchParticipantGridAdapter extends BaseQuickAdapter<TeamBean, BaseViewHolder> {

    public MatchParticipantGridAdapter(List<TeamBean> scoreList) {
        super(R.layout.rv_item_participant_number, scoreList);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamBean teamBean) {
        helper.setText(R.id.tv_total_score,teamBean.getTempName());
    }
}
