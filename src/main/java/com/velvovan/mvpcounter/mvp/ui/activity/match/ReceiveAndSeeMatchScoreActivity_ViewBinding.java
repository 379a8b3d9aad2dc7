/*
 * Connects ReceiveAndSeeMatchScoreActivity to its layout. The constructor fills the five view
 * fields from source and gives the return and right-menu buttons debounced listeners that call
 * onViewClicked. unbind clears the fields and listeners and may run only once. The single-argument
 * form uses the window's decor view as source, so the content view must already be set.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

public class ReceiveAndSeeMatchScoreActivity_ViewBinding implements Unbinder {
  private ReceiveAndSeeMatchScoreActivity target;

  /**
   * Kept only so unbind can remove the listeners from these two buttons.
   */
  private View view7f090131;

  private View view7f090132;

  public ReceiveAndSeeMatchScoreActivity_ViewBinding(ReceiveAndSeeMatchScoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveAndSeeMatchScoreActivity_ViewBinding(final ReceiveAndSeeMatchScoreActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when an id is missing. castView throws
    // when the view has another type; for example, rv_all_score must be a MaxHeightRecyclerView.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rv_participant, "field 'rvParticipant'");
    target.rvParticipant = Utils.castView(view, R.id.rv_participant, "field 'rvParticipant'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_match_total_score, "field 'rvTotalScore'");
    target.rvTotalScore = Utils.castView(view, R.id.rv_match_total_score, "field 'rvTotalScore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rv_all_score, "field 'rvAllScore'");
    target.rvAllScore = Utils.castView(view, R.id.rv_all_score, "field 'rvAllScore'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = Utils.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    view7f090131 = view;
    // Both buttons call the same onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_menu_btn, "method 'onViewClicked'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveAndSeeMatchScoreActivity target = this.target;
    // Unbinding twice throws because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvParticipant = null;
    target.rvTotalScore = null;
    target.rvAllScore = null;
    target.mRefreshLayout = null;

    // Listeners are detached so the buttons stop holding the activity through the anonymous
    // listeners.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
  }
}
