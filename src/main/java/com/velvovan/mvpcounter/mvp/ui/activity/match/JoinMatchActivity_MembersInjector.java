/*
 * Dagger members injector for JoinMatchActivity. It keeps the presenter Provider given to its
 * constructor or to create(). Each injectMembers call takes one presenter from that Provider and
 * stores it in the activity's inherited presenter field through the base activity's injector.
 * Whether that is a fresh presenter depends on the Provider's scope.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.JoinMatchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JoinMatchActivity_MembersInjector implements MembersInjector<JoinMatchActivity> {
  private final Provider<JoinMatchPresenter> mPresenterProvider;

  public JoinMatchActivity_MembersInjector(Provider<JoinMatchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JoinMatchActivity> create(
      Provider<JoinMatchPresenter> mPresenterProvider) {
    return new JoinMatchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JoinMatchActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
