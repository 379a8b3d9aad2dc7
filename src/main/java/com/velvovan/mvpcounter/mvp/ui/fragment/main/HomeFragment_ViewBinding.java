/*
 * ButterKnife binding for HomeFragment. The constructor finds both buttons in the inflated view
 * and gives each a debounced click listener that forwards the clicked view to onViewClicked, which
 * tells them apart by id. The views are kept in fields so that unbind can detach the listeners.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View createMatchBtnView;

  private View joinMatchBtnView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the text names the bound method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_create_match_btn, "method 'onViewClicked'");
    createMatchBtnView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a fast
    // double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_join_match_btn, "method 'onViewClicked'");
    joinMatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks this binding as already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners drops the anonymous classes' reference to the fragment, so views that
    // outlive it do not keep it alive.
    createMatchBtnView.setOnClickListener(null);
    createMatchBtnView = null;
    joinMatchBtnView.setOnClickListener(null);
    joinMatchBtnView = null;
  }
}
