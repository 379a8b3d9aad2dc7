/*
 * Gives a MatchListActivity its presenter. The constructor or create stores a provider, and each
 * injectMembers call takes one presenter from it and passes it to the base activity's presenter
 * injection.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.MatchListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchListActivity_MembersInjector implements MembersInjector<MatchListActivity> {
  private final Provider<MatchListPresenter> mPresenterProvider;

  public MatchListActivity_MembersInjector(Provider<MatchListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchListActivity> create(
      Provider<MatchListPresenter> mPresenterProvider) {
    return new MatchListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchListActivity instance) {
    // get() is called once per injection, so whether two activities share a presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
