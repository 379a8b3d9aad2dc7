/*
 * Supplies AllMatchTypeActivity with its presenter. The Provider passed to the constructor or to
 * create is asked for an AllMatchTypePresenter on every injectMembers call.
 * BaseActivity_MembersInjector stores it in the activity's base-class presenter field, and the
 * provider's scoping decides whether repeated calls share one instance.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.AllMatchTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AllMatchTypeActivity_MembersInjector implements MembersInjector<AllMatchTypeActivity> {
  private final Provider<AllMatchTypePresenter> mPresenterProvider;

  public AllMatchTypeActivity_MembersInjector(Provider<AllMatchTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AllMatchTypeActivity> create(
      Provider<AllMatchTypePresenter> mPresenterProvider) {
    return new AllMatchTypeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AllMatchTypeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
