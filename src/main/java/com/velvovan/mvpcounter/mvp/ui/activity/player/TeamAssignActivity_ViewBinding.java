/*
 * Connects a TeamAssignActivity to its layout. The constructor finds the list, title and
 * name-input views and stores them in the activity. It also sends clicks on the return, confirm
 * and create-player views to the activity's onViewClicked. The three clickable views are kept here
 * so unbind can detach their listeners as well as null the activity's fields, and unbind works
 * only once.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;

public class TeamAssignActivity_ViewBinding implements Unbinder {
  private TeamAssignActivity target;

  /**
   * The activity has no fields for these three buttons, so they are kept here only so unbind can
   * remove their listeners.
   */
  private View ivReturnBtn;

  private View tvConfirmBtn;

  private View btnCreatePlayer;

  @UiThread
  public TeamAssignActivity_ViewBinding(TeamAssignActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamAssignActivity_ViewBinding(final TeamAssignActivity target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPlayerName = Utils.findRequiredViewAsType(source, R.id.et_input_player, "field 'etPlayerName'", EditText.class);
    // Each listener is a DebouncingOnClickListener, which drops rapid repeat clicks. It forwards
    // the clicked view so onViewClicked can switch on that view's id.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    ivReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_player, "method 'onViewClicked'");
    btnCreatePlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAssignActivity target = this.target;
    // target is nulled right below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
    target.tvTitle = null;
    target.etPlayerName = null;

    // Each anonymous listener holds the final target captured in the constructor. Removing the
    // listeners stops the buttons from keeping the activity after this.target is nulled.
    ivReturnBtn.setOnClickListener(null);
    ivReturnBtn = null;
    tvConfirmBtn.setOnClickListener(null);
    tvConfirmBtn = null;
    btnCreatePlayer.setOnClickListener(null);
    btnCreatePlayer = null;
  }
}
