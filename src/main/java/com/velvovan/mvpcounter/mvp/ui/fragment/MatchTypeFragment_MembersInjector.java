/*
 * Fills MatchTypeFragment's presenter for Dagger: it keeps a provider of MatchTypePresenter, and
 * each injectMembers call takes one presenter from it and stores it through the base fragment's
 * injector. This is how mPresenter gets its value, which initData and checkMatch check for null.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.MatchTypePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchTypeFragment_MembersInjector implements MembersInjector<MatchTypeFragment> {
  private final Provider<MatchTypePresenter> mPresenterProvider;

  public MatchTypeFragment_MembersInjector(Provider<MatchTypePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MatchTypeFragment> create(
      Provider<MatchTypePresenter> mPresenterProvider) {
    return new MatchTypeFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MatchTypeFragment instance) {
    // get() is called on every injection, so whether presenters are shared depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
