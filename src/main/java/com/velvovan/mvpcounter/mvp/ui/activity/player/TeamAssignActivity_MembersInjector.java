/*
 * Supplies a TeamAssignActivity with its presenter. Each injectMembers call takes one
 * TeamAssignPresenter from the stored Provider and passes it to the shared base-activity injector.
 * That injector stores it as the activity's mPresenter.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.TeamAssignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamAssignActivity_MembersInjector implements MembersInjector<TeamAssignActivity> {
  // This provider is read once per injectMembers call, so the provider's scope decides whether
  // presenters are shared or created fresh.
  private final Provider<TeamAssignPresenter> mPresenterProvider;

  public TeamAssignActivity_MembersInjector(Provider<TeamAssignPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TeamAssignActivity> create(
      Provider<TeamAssignPresenter> mPresenterProvider) {
    return new TeamAssignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TeamAssignActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
