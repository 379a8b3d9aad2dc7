/*
 * Binds VipCenterActivity's annotated fields and click handler. The constructor looks up each view
 * in the source view and assigns it to the activity's fields. It also gives the four clickable
 * views debouncing listeners that all forward to onViewClicked. Its own references to those four
 * views let unbind detach their listeners after nulling the activity's fields, and target doubles
 * as the bound flag.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;

public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View wxPayView;

  private View zfbPayView;

  private View agreeReadView;

  private View payView;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Searches the window's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw instead of returning null when an id is absent or has the
    // wrong type. The quoted text names the field for that error.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CustomToolbarView.class);
    target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_wx_pay_btn, "field 'ivWxPayBtn' and method 'onViewClicked'");
    target.ivWxPayBtn = Utils.castView(view, R.id.iv_wx_pay_btn, "field 'ivWxPayBtn'", ImageView.class);
    wxPayView = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zfb_pay_btn, "field 'ivZfbPayBtn' and method 'onViewClicked'");
    target.ivZfbPayBtn = Utils.castView(view, R.id.iv_zfb_pay_btn, "field 'ivZfbPayBtn'", ImageView.class);
    zfbPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_btn, "field 'agreeRead' and method 'onViewClicked'");
    target.agreeRead = Utils.castView(view, R.id.iv_select_btn, "field 'agreeRead'", ImageView.class);
    agreeReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toVipWeb = Utils.findRequiredViewAsType(source, R.id.tv_vip_xieyi, "field 'toVipWeb'", TextView.class);
    // The pay view has no field, only a listener, so it is kept in payView solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_pay_btn, "method 'onViewClicked'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.rvPrice = null;
    target.ivWxPayBtn = null;
    target.ivZfbPayBtn = null;
    target.mMultiStateView = null;
    target.agreeRead = null;
    target.toVipWeb = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    zfbPayView.setOnClickListener(null);
    zfbPayView = null;
    agreeReadView.setOnClickListener(null);
    agreeReadView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
