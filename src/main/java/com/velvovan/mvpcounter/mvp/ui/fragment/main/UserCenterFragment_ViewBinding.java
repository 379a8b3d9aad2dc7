/*
 * ButterKnife binding for UserCenterFragment. The constructor resolves every bound id in the
 * inflated view, assigns the three view fields on the fragment, and attaches listeners that
 * forward to the fragment's handlers. Each handler receives the view so it can switch on the id.
 * Every view that got a listener is kept in a field so that unbind can detach it, and unbind also
 * nulls the fragment's fields.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.mvpcounter.R;

public class UserCenterFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect a second call.
   */
  private UserCenterFragment target;

  /**
   * Views kept only so unbind can remove their listeners; tvLoginInfo has none and is not kept.
   */
  private View headBtnView;

  private View userNameBtnView;

  private View rlShareAppBtnView;

  private View rlProblemBtnView;

  private View rlAboutUsBtnView;

  private View rlLogoffBtnView;

  private View rlLogoutBtnView;

  private View rlOpenVipBtnView;

  private View rlOngoingMatchBtnView;

  private View rlEndMatchBtnView;

  public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
    this.target = target;

    View view;
    // The head view carries a field, a click and a long click, so the error text names all three
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_head_btn, "field 'ivHeadBtn', method 'onViewClicked3', and method 'onViewLongClick'");
    // Throws if the view found under this id is not an ImageView.
    target.ivHeadBtn = Utils.castView(view, R.id.iv_head_btn, "field 'ivHeadBtn'", ImageView.class);
    headBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3();
      }
    });
    // Not debounced, and it returns the fragment's result unchanged, so the fragment decides
    // whether the press is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onViewLongClick();
      }
    });
    // The name text is both a field and a second entry point to onViewClicked3, the same handler
    // the head uses.
    view = Utils.findRequiredView(source, R.id.tv_user_name_btn, "field 'tvUserName' and method 'onViewClicked3'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name_btn, "field 'tvUserName'", TextView.class);
    userNameBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3();
      }
    });
    // Field only, with no listener, so it needs no kept view.
    target.tvLoginInfo = Utils.findRequiredViewAsType(source, R.id.tv_login_info, "field 'tvLoginInfo'", TextView.class);
    // Share, problem, about and log-off all go to onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_share_app_btn, "method 'onViewClicked'");
    rlShareAppBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_problem_btn, "method 'onViewClicked'");
    rlProblemBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us_btn, "method 'onViewClicked'");
    rlAboutUsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logoff_btn, "method 'onViewClicked'");
    rlLogoffBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Logout has its own handler, onViewClicked2, which checks login before acting.
    view = Utils.findRequiredView(source, R.id.rl_logout_btn, "method 'onViewClicked2'");
    rlLogoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked2(p0);
      }
    });
    // VIP and both match-list entries go to onViewClicked4, which redirects to login when nobody
    // is logged in.
    view = Utils.findRequiredView(source, R.id.rl_open_vip_btn, "method 'onViewClicked4'");
    rlOpenVipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ongoing_match_btn, "method 'onViewClicked4'");
    rlOngoingMatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_end_match_btn, "method 'onViewClicked4'");
    rlEndMatchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked4(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets this.target be cleared first while the fragment's fields are still
    // reachable.
    UserCenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these makes the fragment's setUserInfoView return early after unbinding.
    target.ivHeadBtn = null;
    target.tvUserName = null;
    target.tvLoginInfo = null;

    // The head view has two listeners, so both are removed.
    headBtnView.setOnClickListener(null);
    headBtnView.setOnLongClickListener(null);
    headBtnView = null;
    userNameBtnView.setOnClickListener(null);
    userNameBtnView = null;
    rlShareAppBtnView.setOnClickListener(null);
    rlShareAppBtnView = null;
    rlProblemBtnView.setOnClickListener(null);
    rlProblemBtnView = null;
    rlAboutUsBtnView.setOnClickListener(null);
    rlAboutUsBtnView = null;
    rlLogoffBtnView.setOnClickListener(null);
    rlLogoffBtnView = null;
    rlLogoutBtnView.setOnClickListener(null);
    rlLogoutBtnView = null;
    rlOpenVipBtnView.setOnClickListener(null);
    rlOpenVipBtnView = null;
    rlOngoingMatchBtnView.setOnClickListener(null);
    rlOngoingMatchBtnView = null;
    rlEndMatchBtnView.setOnClickListener(null);
    rlEndMatchBtnView = null;
  }
}
