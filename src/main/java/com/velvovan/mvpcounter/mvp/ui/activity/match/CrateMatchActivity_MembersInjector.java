/*
 * Gives a CrateMatchActivity its presenter by taking one from the Provider and storing it through
 * the base activity's injector.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.CrateMatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrateMatchActivity_MembersInjector implements MembersInjector<CrateMatchActivity> {
  private final Provider<CrateMatchPresenter> mPresenterProvider;

  public CrateMatchActivity_MembersInjector(Provider<CrateMatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CrateMatchActivity> create(
      Provider<CrateMatchPresenter> mPresenterProvider) {
    return new CrateMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CrateMatchActivity instance) {
    // Provider.get is called once per injection, so each injectMembers call takes a fresh value
    // from the provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
