/*
 * Lists question-and-answer items whose answer sits in an expandable section that a button on each
 * row toggles. The adapter records which items are open in mExpanded and restores that state on
 * every bind. Each answer is shown after literal backslash-n sequences are turned into line
 * breaks.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.other;

import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.other.CommonProblemResp;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * 常见问题
 */
public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemResp.DataBean, BaseViewHolder> {
    private final Set<CommonProblemResp.DataBean> mExpanded = new HashSet<>();

    public CommonProblemAdapter(List<CommonProblemResp.DataBean> strList) {
        super(R.layout.rv_item_common_problem, strList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemResp.DataBean problem) {
         helper.setText(R.id.tv_problem_title,  problem.getProblem())
                .setText(R.id.tv_problem_content, format(problem.getAnswer()));
       final ExpandableLayout view = helper.getView(R.id.el);
         ImageButton button=helper.getView(R.id.ib_expandable_btn);
         // The open questions are kept here, so a recycled row shows its own question's state.
         view.setExpanded(mExpanded.contains(problem));
         button.setOnClickListener(v -> {
             view.setExpanded(!view.isExpanded());
             // The set is updated from the layout's state after the toggle, so a second tap on an
             // open row removes that item again.
             if (view.isExpanded()) mExpanded.add(problem); else mExpanded.remove(problem);
         });
    }

    /**
     * 把文本中字面的\n替换为真正的换行
     */
    private String format(String str){
      // For example, stored text with a backslash followed by n between "a" and "b" is shown as
      // "a" on one line and "b" on the next.
      return str.replace("\\n", "\n");
    }
}
