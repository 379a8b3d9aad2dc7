/*
 * ButterKnife binder for MatchCalculateScoreActivity. It looks up six views under the root and
 * stores them in the activity's fields. It then wires four buttons: return and menu taps go to
 * onViewClicked, while end-match and score taps go to onViewClicked2, each through a debouncing
 * listener. The button views are kept in this object only so unbind can detach their listeners.
 * unbind clears fields and listeners once, and a second call throws IllegalStateException.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

public class MatchCalculateScoreActivity_ViewBinding implements Unbinder {
  private MatchCalculateScoreActivity target;

  private View ivReturnBtn;

  private View ivRightMenuBtn;

  private View tvEndMatchBtn;

  private View tvCalculateScoreBtn;

  @UiThread
  public MatchCalculateScoreActivity_ViewBinding(MatchCalculateScoreActivity target) {
    // Using the decor view as root means binding must happen after the layout has been set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchCalculateScoreActivity_ViewBinding(final MatchCalculateScoreActivity target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is missing or the view has
    // a different type, so a layout mismatch fails at bind time rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvParticipant = Utils.findRequiredViewAsType(source, R.id.rv_participant, "field 'rvParticipant'", RecyclerView.class);
    target.rvTotalScore = Utils.findRequiredViewAsType(source, R.id.rv_match_total_score, "field 'rvTotalScore'", RecyclerView.class);
    // The layout must use MaxHeightRecyclerView for this id; a plain RecyclerView fails the type
    // check.
    target.rvAllScore = Utils.findRequiredViewAsType(source, R.id.rv_all_score, "field 'rvAllScore'", MaxHeightRecyclerView.class);
    target.flKeyBorderRoot = Utils.findRequiredViewAsType(source, R.id.fl_keyborder_root, "field 'flKeyBorderRoot'", FrameLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    View view;
    // Both header buttons share onViewClicked, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    ivReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_menu_btn, "method 'onViewClicked'");
    ivRightMenuBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The end-match and score buttons go to onViewClicked2, where the network check runs before
    // either action.
    view = Utils.findRequiredView(source, R.id.tv_end_match_btn, "method 'onViewClicked2'");
    tvEndMatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_calculate_score_btn, "method 'onViewClicked2'");
    tvCalculateScoreBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchCalculateScoreActivity target = this.target;
    // Clearing target first turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvParticipant = null;
    target.rvTotalScore = null;
    target.rvAllScore = null;
    target.flKeyBorderRoot = null;
    target.mScrollView = null;

    // Each listener is detached before the button reference is dropped, so the views no longer
    // reach the activity.
    ivReturnBtn.setOnClickListener(null);
    ivReturnBtn = null;
    ivRightMenuBtn.setOnClickListener(null);
    ivRightMenuBtn = null;
    tvEndMatchBtn.setOnClickListener(null);
    tvEndMatchBtn = null;
    tvCalculateScoreBtn.setOnClickListener(null);
    tvCalculateScoreBtn = null;
  }
}
