/*
 * Binds AllMatchTypeActivity's state view, tab layout and pager fields, routes clicks from four
 * buttons to its onViewClicked, and undoes both in unbind. The click views are kept in fields here
 * because unbind needs them to remove the listeners, and the activity holds no reference to them.
 * Each lookup throws when its id is missing from the searched view.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.kennyc.view.MultiStateView;
import com.velvovan.mvpcounter.R;

public class AllMatchTypeActivity_ViewBinding implements Unbinder {
  private AllMatchTypeActivity target;

  /**
   * Held only so that unbind can detach the listener; the same holds for the three view fields
   * below.
   */
  private View ivReturnBtn;

  private View tvCustomMatchBtn;

  private View btnReturn;

  private View btnLoad;

  @UiThread
  public AllMatchTypeActivity_ViewBinding(AllMatchTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All four buttons share one handler, which tells them apart by id. The description strings are
   * used in the error raised when a view is missing.
   */
  @UiThread
  public AllMatchTypeActivity_ViewBinding(final AllMatchTypeActivity target, View source) {
    this.target = target;

    View view;
    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpMatch = Utils.findRequiredViewAsType(source, R.id.vp_match, "field 'vpMatch'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    ivReturnBtn = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap won't run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_custom_match_btn, "method 'onViewClicked'");
    tvCustomMatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    btnReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    btnLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Allowed once. The target is cleared first, so a second call throws. Listeners are removed
   * before the view references are dropped.
   */
  @Override
  public void unbind() {
    AllMatchTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.tabLayout = null;
    target.vpMatch = null;

    ivReturnBtn.setOnClickListener(null);
    ivReturnBtn = null;
    tvCustomMatchBtn.setOnClickListener(null);
    tvCustomMatchBtn = null;
    btnReturn.setOnClickListener(null);
    btnReturn = null;
    btnLoad.setOnClickListener(null);
    btnLoad = null;
  }
}
