/*
 * Gives a ReceiveAndSeeMatchScoreActivity its presenter. The constructor or create stores a
 * provider, and each injectMembers call asks it for one presenter and passes that to the base
 * activity's presenter injection, which fills the activity's presenter before it is used.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.ReceiveAndSeeMatchScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveAndSeeMatchScoreActivity_MembersInjector implements MembersInjector<ReceiveAndSeeMatchScoreActivity> {
  private final Provider<ReceiveAndSeeMatchScorePresenter> mPresenterProvider;

  public ReceiveAndSeeMatchScoreActivity_MembersInjector(
      Provider<ReceiveAndSeeMatchScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ReceiveAndSeeMatchScoreActivity> create(
      Provider<ReceiveAndSeeMatchScorePresenter> mPresenterProvider) {
    return new ReceiveAndSeeMatchScoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ReceiveAndSeeMatchScoreActivity instance) {
    // get() runs once per injection, so how the provider is scoped decides whether repeated
    // injections receive the same presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
