/*
 * Supplies StartPageActivity with its presenter. The Provider given to the constructor or to
 * create is asked for a StartPagePresenter on each injectMembers call.
 * BaseActivity_MembersInjector then stores the result in the activity's base-class presenter
 * field, so the provider's own scoping decides whether each call yields a new instance.
 */
package com.velvovan.mvpcounter.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.StartPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartPageActivity_MembersInjector implements MembersInjector<StartPageActivity> {
  private final Provider<StartPagePresenter> mPresenterProvider;

  public StartPageActivity_MembersInjector(Provider<StartPagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<StartPageActivity> create(
      Provider<StartPagePresenter> mPresenterProvider) {
    return new StartPageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(StartPageActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
