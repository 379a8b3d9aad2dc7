/*
 * Supplies a LogoffActivity with its presenter. Each injectMembers call takes one LogoffPresenter
 * from the stored Provider and passes it to the shared base-activity injector. That injector
 * stores it as the activity's mPresenter.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.user;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.LogoffPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LogoffActivity_MembersInjector implements MembersInjector<LogoffActivity> {
  // This provider is read once per injectMembers call, so the provider's scope decides whether
  // presenters are shared.
  private final Provider<LogoffPresenter> mPresenterProvider;

  public LogoffActivity_MembersInjector(Provider<LogoffPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LogoffActivity> create(
      Provider<LogoffPresenter> mPresenterProvider) {
    return new LogoffActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LogoffActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
