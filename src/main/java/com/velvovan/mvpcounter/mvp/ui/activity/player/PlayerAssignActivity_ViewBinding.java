/*
 * Binds PlayerAssignActivity's views and click handlers to the inflated layout, and releases them
 * again on unbind. The constructor looks up three field views and three clickable views by id and
 * wires each click to one of the two onViewClicked overloads. unbind clears every field and
 * listener and may run only once.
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

public class PlayerAssignActivity_ViewBinding implements Unbinder {
  private PlayerAssignActivity target;

  private View ivReturnBtnView;

  private View tvConfirmBtnView;

  private View btnCreatePlayerView;

  @UiThread
  public PlayerAssignActivity_ViewBinding(PlayerAssignActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerAssignActivity_ViewBinding(final PlayerAssignActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing or the view has another type. They
    // do not leave a null field.
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPlayerName = Utils.findRequiredViewAsType(source, R.id.et_input_player, "field 'etPlayerName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    ivReturnBtnView = view;
    // The debouncing listener drops a second click that arrives straight after the first, so one
    // tap cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The return button uses the no-argument overload; the other two pass the clicked view so
        // the activity can switch on its id.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onViewClicked'");
    tvConfirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_player, "method 'onViewClicked'");
    btnCreatePlayerView = view;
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
    PlayerAssignActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
    target.tvTitle = null;
    target.etPlayerName = null;

    // Listeners are detached so the views no longer hold references to the activity.
    ivReturnBtnView.setOnClickListener(null);
    ivReturnBtnView = null;
    tvConfirmBtnView.setOnClickListener(null);
    tvConfirmBtnView = null;
    btnCreatePlayerView.setOnClickListener(null);
    btnCreatePlayerView = null;
  }
}
