/*
 * Connects StartPageActivity's clRoot, ivIc and flGuanggao fields to their layout views and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given view and casts each match to the field's type. Each lookup
 * throws when its id is absent. unbind may run once: it forgets the activity and nulls the three
 * fields, and a second call throws.
 */
package com.velvovan.mvpcounter.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;

public class StartPageActivity_ViewBinding implements Unbinder {
  private StartPageActivity target;

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartPageActivity_ViewBinding(StartPageActivity target, View source) {
    this.target = target;

    target.clRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'clRoot'", ConstraintLayout.class);
    target.ivIc = Utils.findRequiredViewAsType(source, R.id.iv_ic, "field 'ivIc'", ImageView.class);
    target.flGuanggao = Utils.findRequiredViewAsType(source, R.id.fl_guanggao, "field 'flGuanggao'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    StartPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.ivIc = null;
    target.flGuanggao = null;
  }
}
