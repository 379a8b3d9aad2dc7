/*
 * Shows one text cell per ScoreBean, filling tv_total_score with the result of MachTools.convert
 * applied to the bean's score with a second argument of 2; the list passed in becomes the
 * adapter's data.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.MachTools;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;

import java.util.List;

public class TotalScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> {

    public TotalScoreAdapter(List<ScoreBean> scoreList) {
        super(R.layout.rv_item_total_score, scoreList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean scoreBean) {
        helper.setText(R.id.tv_total_score,
                MachTools.convert(scoreBean.getScore(),2));
    }
}
