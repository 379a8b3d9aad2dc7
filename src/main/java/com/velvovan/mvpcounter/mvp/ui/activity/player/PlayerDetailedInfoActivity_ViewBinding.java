/*
 * Binds PlayerDetailedInfoActivity's five view fields and two click handlers to the inflated
 * layout. Both clickable views call the same onViewClicked, which switches on the id. unbind
 * clears fields and listeners and is allowed only once.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;

public class PlayerDetailedInfoActivity_ViewBinding implements Unbinder {
  private PlayerDetailedInfoActivity target;

  private View tvExitMatchBtnView;

  private View tvCopyAccountBtnView;

  @UiThread
  public PlayerDetailedInfoActivity_ViewBinding(PlayerDetailedInfoActivity target) {
    // Uses the decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerDetailedInfoActivity_ViewBinding(final PlayerDetailedInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CustomToolbarView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    // A single lookup serves both as the exit-button field and as the click target, so the view is
    // found only once.
    view = Utils.findRequiredView(source, R.id.tv_exit_match_btn, "field 'tvExitMatchBtn' and method 'onViewClicked'");
    // castView checks the found view is a TextView before storing it.
    target.tvExitMatchBtn = Utils.castView(view, R.id.tv_exit_match_btn, "field 'tvExitMatchBtn'", TextView.class);
    tvExitMatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_account_btn, "method 'onViewClicked'");
    tvCopyAccountBtnView = view;
    // Copy-account has no field, only a click listener, and is tracked so unbind can detach it.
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
    PlayerDetailedInfoActivity target = this.target;
    // Guards against a double unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.ivHead = null;
    target.tvMemberName = null;
    target.tvAccount = null;
    target.tvExitMatchBtn = null;

    // Detaching listeners drops their references to the activity.
    tvExitMatchBtnView.setOnClickListener(null);
    tvExitMatchBtnView = null;
    tvCopyAccountBtnView.setOnClickListener(null);
    tvCopyAccountBtnView = null;
  }
}
