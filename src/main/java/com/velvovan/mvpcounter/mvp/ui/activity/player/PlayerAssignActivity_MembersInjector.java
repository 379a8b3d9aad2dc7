/*
 * Injects PlayerAssignActivity's presenter from a Dagger provider into the base activity's
 * presenter field.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.PlayerAssignPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerAssignActivity_MembersInjector
    implements MembersInjector<PlayerAssignActivity> {
  private final Provider<PlayerAssignPresenter> mPresenterProvider;

  public PlayerAssignActivity_MembersInjector(Provider<PlayerAssignPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PlayerAssignActivity> create(
      Provider<PlayerAssignPresenter> mPresenterProvider) {
    return new PlayerAssignActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PlayerAssignActivity instance) {
    // A fresh provider value is set on each injection; the base injector writes it into
    // mPresenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
