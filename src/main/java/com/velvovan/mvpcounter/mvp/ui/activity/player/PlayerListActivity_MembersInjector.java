/*
 * Supplies a PlayerListActivity with its presenter. The injector keeps a Provider, and each
 * injectMembers call asks it for a PlayerListPresenter. That presenter is handed to the shared
 * base-activity injector, which stores it as the activity's mPresenter.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.PlayerListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerListActivity_MembersInjector implements MembersInjector<PlayerListActivity> {
  // This provider is queried once per injectMembers call, so the provider's own scope decides
  // whether two activities share a presenter or each get a new one.
  private final Provider<PlayerListPresenter> mPresenterProvider;

  public PlayerListActivity_MembersInjector(Provider<PlayerListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerListActivity> create(
      Provider<PlayerListPresenter> mPresenterProvider) {
    return new PlayerListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerListActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
