/*
 * Wires a LoginActivity to its layout. The state view and the agreement text are found and stored
 * in the activity. The select image and the Google text are stored and also made clickable. The
 * return, QQ, WeChat and tv_cesi views only get click listeners. Each clickable view is also kept
 * in a field of this binding so unbind can take its listener off. unbind also nulls the four
 * activity fields and can run only once.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kennyc.view.MultiStateView;
import com.velvovan.mvpcounter.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These six fields keep the clickable views only so unbind can clear their listeners.
   * ivSelectBtn and tvGoogleLogin point to the same views the activity also stores.
   */
  private View ivSelectBtn;

  private View tvGoogleLogin;

  private View ivReturnBtn;

  private View llQqLoginBtn;

  private View llWxLoginBtn;

  private View tvCesi;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the login layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mMultiStateView = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiStateView'", MultiStateView.class);
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    View view;
    // A view that is both a field and a click target is fetched once with findRequiredView. It is
    // then cast to the field's type with castView and given its listener, and castView fails if
    // the layout holds a view of another type under that id.
    view = Utils.findRequiredView(source, R.id.iv_select_btn, "field 'ivSelectBtn' and method 'onViewClick2'");
    target.ivSelectBtn = Utils.castView(view, R.id.iv_select_btn, "field 'ivSelectBtn'", ImageView.class);
    ivSelectBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_google_login, "field 'tvGoogleLogin' and method 'onViewClick3'");
    target.tvGoogleLogin = Utils.castView(view, R.id.tv_google_login, "field 'tvGoogleLogin'", TextView.class);
    tvGoogleLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick3();
      }
    });
    // The return button goes to the no-argument onViewClick. The QQ and WeChat views below go to
    // the overload that takes the clicked view and switches on its id.
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onViewClick'");
    ivReturnBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq_login_btn, "method 'onViewClick'");
    llQqLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_login_btn, "method 'onViewClick'");
    llWxLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_cesi goes to onViewClicked1, which applies the agreement check before starting
    // CeSiActivity.
    view = Utils.findRequiredView(source, R.id.tv_cesi, "method 'onViewClicked1'");
    tvCesi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled right below, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultiStateView = null;
    target.tvAgreement = null;
    target.ivSelectBtn = null;
    target.tvGoogleLogin = null;

    // Each anonymous listener holds the final target captured in the constructor. Removing all six
    // listeners stops these views from keeping the activity once the binding is cleared.
    ivSelectBtn.setOnClickListener(null);
    ivSelectBtn = null;
    tvGoogleLogin.setOnClickListener(null);
    tvGoogleLogin = null;
    ivReturnBtn.setOnClickListener(null);
    ivReturnBtn = null;
    llQqLoginBtn.setOnClickListener(null);
    llQqLoginBtn = null;
    llWxLoginBtn.setOnClickListener(null);
    llWxLoginBtn = null;
    tvCesi.setOnClickListener(null);
    tvCesi = null;
  }
}
