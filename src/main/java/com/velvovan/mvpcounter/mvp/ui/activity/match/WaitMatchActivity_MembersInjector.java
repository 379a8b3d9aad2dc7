/*
 * Supplies WaitMatchActivity with its presenter: the provider passed to create or the constructor
 * is kept, and each injectMembers call takes a presenter from it and stores it in mPresenter
 * through BaseActivity's injector.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.WaitMatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitMatchActivity_MembersInjector implements MembersInjector<WaitMatchActivity> {
  private final Provider<WaitMatchPresenter> mPresenterProvider;

  public WaitMatchActivity_MembersInjector(Provider<WaitMatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WaitMatchActivity> create(
      Provider<WaitMatchPresenter> mPresenterProvider) {
    return new WaitMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WaitMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
