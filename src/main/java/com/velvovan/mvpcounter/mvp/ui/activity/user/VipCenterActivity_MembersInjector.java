/*
 * Injects VipCenterActivity's presenter. create or the constructor stores a Provider, and
 * injectMembers asks that provider for a VipCenterPresenter on each call. It then passes the
 * presenter to BaseActivity_MembersInjector.injectMPresenter, which sets mPresenter.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.VipCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterActivity_MembersInjector implements MembersInjector<VipCenterActivity> {
  private final Provider<VipCenterPresenter> mPresenterProvider;

  public VipCenterActivity_MembersInjector(Provider<VipCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipCenterActivity> create(
      Provider<VipCenterPresenter> mPresenterProvider) {
    return new VipCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipCenterActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
