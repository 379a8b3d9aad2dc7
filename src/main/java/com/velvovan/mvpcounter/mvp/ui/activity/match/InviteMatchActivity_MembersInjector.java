/*
 * Gives an InviteMatchActivity its presenter by taking one from the Provider and storing it
 * through the base activity's injector.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.InviteMatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMatchActivity_MembersInjector implements MembersInjector<InviteMatchActivity> {
  private final Provider<InviteMatchPresenter> mPresenterProvider;

  public InviteMatchActivity_MembersInjector(Provider<InviteMatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InviteMatchActivity> create(
      Provider<InviteMatchPresenter> mPresenterProvider) {
    return new InviteMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InviteMatchActivity instance) {
    // Each call takes one value from the provider and writes it into the activity's mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
