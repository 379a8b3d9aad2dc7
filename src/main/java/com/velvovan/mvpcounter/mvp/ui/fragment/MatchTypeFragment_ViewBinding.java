/*
 * Butter Knife binding for MatchTypeFragment: the constructor looks up rv_match in the given root
 * view and assigns it to rvMatch, and unbind nulls that field again. unbind can run only once per
 * binding.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;

public class MatchTypeFragment_ViewBinding implements Unbinder {
  private MatchTypeFragment target;

  @UiThread
  public MatchTypeFragment_ViewBinding(MatchTypeFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with that id, or if the view is not a RecyclerView.
    target.rvMatch = Utils.findRequiredViewAsType(source, R.id.rv_match, "field 'rvMatch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchTypeFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMatch = null;
  }
}
