/*
 * Links InviteMatchActivity's three view fields to views under a root view, and routes the two
 * share buttons to onViewClicked. unbind nulls the fields and removes both listeners.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;

public class InviteMatchActivity_ViewBinding implements Unbinder {
  private InviteMatchActivity target;

  private View view7f0902c8;

  private View view7f090294;

  public InviteMatchActivity_ViewBinding(InviteMatchActivity target) {
    // The decor view is used as the root when only the activity is given.
    this(target, target.getWindow().getDecorView());
  }

  public InviteMatchActivity_ViewBinding(final InviteMatchActivity target, View source) {
    this.target = target;

    View view;
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CustomToolbarView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.tvMatchLike = Utils.findRequiredViewAsType(source, R.id.tv_match_like, "field 'tvMatchLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share_qr_code_pic_btn, "method 'onViewClicked'");
    view7f0902c8 = view;
    // The debounced listener ignores repeat taps until the main thread clears its flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_and_share_like_btn, "method 'onViewClicked'");
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteMatchActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.ivQrCode = null;
    target.tvMatchLike = null;

    // The listener views are kept in fields only so they can be detached here.
    view7f0902c8.setOnClickListener(null);
    view7f0902c8 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
  }
}
