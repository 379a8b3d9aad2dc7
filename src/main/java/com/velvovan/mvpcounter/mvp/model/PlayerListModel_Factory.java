/*
 * Builds PlayerListModel objects by passing the repository manager to the constructor and then
 * setting the Gson and Application fields through PlayerListModel_MembersInjector. Each get() asks
 * all three providers again, so any reuse of instances depends on the providers passed to create.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerListModel_Factory implements Factory<PlayerListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlayerListModel get() {
    // The object is built before its fields are set, so both fields are still null while the
    // PlayerListModel constructor runs.
    PlayerListModel instance = new PlayerListModel(repositoryManagerProvider.get());
    PlayerListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlayerListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PlayerListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlayerListModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, which leaves mGson and mApplication unset.
   */
  public static PlayerListModel newInstance(IRepositoryManager repositoryManager) {
    return new PlayerListModel(repositoryManager);
  }
}
