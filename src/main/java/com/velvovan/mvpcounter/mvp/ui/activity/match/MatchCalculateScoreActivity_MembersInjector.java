/*
 * Dagger members injector for MatchCalculateScoreActivity. It keeps the presenter Provider given
 * to its constructor or create(). injectMembers takes one presenter from that Provider and writes
 * it into the activity's inherited presenter field through the base activity's injector. Whether
 * each injection gets a new presenter is left to the Provider's scope.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.MatchCalculateScorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchCalculateScoreActivity_MembersInjector implements MembersInjector<MatchCalculateScoreActivity> {
  private final Provider<MatchCalculateScorePresenter> mPresenterProvider;

  public MatchCalculateScoreActivity_MembersInjector(
      Provider<MatchCalculateScorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchCalculateScoreActivity> create(
      Provider<MatchCalculateScorePresenter> mPresenterProvider) {
    return new MatchCalculateScoreActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchCalculateScoreActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
