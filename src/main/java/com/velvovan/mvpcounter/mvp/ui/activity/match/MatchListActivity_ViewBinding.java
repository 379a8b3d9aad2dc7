/*
 * Connects a MatchListActivity to its layout. The constructor looks up three views and puts them
 * in the activity's fields, then attaches a debounced click listener to four buttons that calls
 * onViewClicked. unbind undoes all of this and may run only once. The one-argument constructor
 * searches the window's decor view, so the content view must already be set.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.mvpcounter.R;

public class MatchListActivity_ViewBinding implements Unbinder {
  private MatchListActivity target;

  /**
   * These four view fields each keep one clicked button so unbind can detach its listener. Only
   * the constructor sets them.
   */
  private View view7f09007c;

  private View view7f090131;

  private View view7f090080;

  private View view7f0901b6;

  public MatchListActivity_ViewBinding(MatchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MatchListActivity_ViewBinding(final MatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, if source has no view with the id.
    // castView throws if the view has another type, so every id here must exist in the layout with
    // the listed type.
    view = Utils.findRequiredView(source, R.id.multiply, "field 'mMultiStateView'");
    target.mMultiStateView = Utils.castView(view, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    view = Utils.findRequiredView(source, R.id.rv_matchs, "field 'rvMatchs'");
    target.rvMatchs = Utils.castView(view, R.id.rv_matchs, "field 'rvMatchs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClicked'");
    view7f090131 = view;
    // All four buttons share onViewClicked, which tells them apart by the clicked view's id. The
    // debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ph_iv_return_btn, "method 'onViewClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onViewClicked'");
    view7f090080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_load, "method 'onViewClicked'");
    view7f09007c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MatchListActivity target = this.target;
    // A second unbind call throws here because the first one cleared target. Clearing target
    // before releasing the fields marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.rvMatchs = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // anonymous listeners that reach the activity.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f09007c.setOnClickListener(null);
    view7f09007c = null;
  }
}
