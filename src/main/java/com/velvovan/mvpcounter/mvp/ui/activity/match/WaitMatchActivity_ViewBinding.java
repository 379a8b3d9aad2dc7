/*
 * Connects WaitMatchActivity's annotated view fields and its back-button handler to the views in
 * its layout, and undoes that in unbind. The constructor looks up each field's view by id,
 * checking its type, and wires the return button to onViewClicked. unbind clears the same fields
 * and the listener, after which this binding cannot be used again.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

public class WaitMatchActivity_ViewBinding implements Unbinder {
  private WaitMatchActivity target;

  private View ivReturnBtn;

  @UiThread
  public WaitMatchActivity_ViewBinding(WaitMatchActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitMatchActivity_ViewBinding(final WaitMatchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a required view is missing or has
    // another type.
    target.tvMatchName = Utils.findRequiredViewAsType(source, R.id.tv_match_name, "field 'tvMatchName'", TextView.class);
    target.rvParticipants = Utils.findRequiredViewAsType(source, R.id.rv_participants, "field 'rvParticipants'", RecyclerView.class);
    target.tvMatchMode = Utils.findRequiredViewAsType(source, R.id.tv_match_mode, "field 'tvMatchMode'", TextView.class);
    target.tvMatchMode2 = Utils.findRequiredViewAsType(source, R.id.tv_match_mode_2, "field 'tvMatchMode2'", TextView.class);
    target.tvMatchMode3 = Utils.findRequiredViewAsType(source, R.id.tv_match_mode_3, "field 'tvMatchMode3'", TextView.class);
    target.tvMatchMode4 = Utils.findRequiredViewAsType(source, R.id.tv_match_mode_4, "field 'tvMatchMode4'", TextView.class);
    target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    // The return button is kept only so unbind can remove its listener.
    ivReturnBtn = view;
    // The debouncing listener ignores a click that follows another too closely, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitMatchActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMatchName = null;
    target.rvParticipants = null;
    target.tvMatchMode = null;
    target.tvMatchMode2 = null;
    target.tvMatchMode3 = null;
    target.tvMatchMode4 = null;
    target.rvTeam = null;

    ivReturnBtn.setOnClickListener(null);
    ivReturnBtn = null;
  }
}
