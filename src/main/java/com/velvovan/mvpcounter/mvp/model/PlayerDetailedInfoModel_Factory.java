/*
 * Produces PlayerDetailedInfoModel objects: the repository manager is passed to the constructor,
 * and the Gson and Application fields are set afterwards through
 * PlayerDetailedInfoModel_MembersInjector's static setters. The three providers are read anew on
 * each get(), so whether objects are shared is decided by the providers passed to create.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDetailedInfoModel_Factory implements Factory<PlayerDetailedInfoModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerDetailedInfoModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlayerDetailedInfoModel get() {
    // The fields are set only after the constructor returns, so the constructor cannot rely on
    // mGson or mApplication.
    PlayerDetailedInfoModel instance = new PlayerDetailedInfoModel(repositoryManagerProvider.get());
    PlayerDetailedInfoModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlayerDetailedInfoModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PlayerDetailedInfoModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlayerDetailedInfoModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds an object with only the constructor argument, and its injected fields remain unset
   * until a members injector runs.
   */
  public static PlayerDetailedInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new PlayerDetailedInfoModel(repositoryManager);
  }
}
