/*
 * Injects PlayerDetailedInfoActivity's presenter from a Dagger provider into the base activity's
 * presenter field.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.PlayerDetailedInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDetailedInfoActivity_MembersInjector
    implements MembersInjector<PlayerDetailedInfoActivity> {
  private final Provider<PlayerDetailedInfoPresenter> mPresenterProvider;

  public PlayerDetailedInfoActivity_MembersInjector(
      Provider<PlayerDetailedInfoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerDetailedInfoActivity> create(
      Provider<PlayerDetailedInfoPresenter> mPresenterProvider) {
    return new PlayerDetailedInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerDetailedInfoActivity instance) {
    // A new provider value is obtained for each injected instance and stored as mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
