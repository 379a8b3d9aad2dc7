/*
 * Creates AllMatchTypeModel instances. get() builds the model with the repository manager from its
 * provider, then fills the Gson and Application fields through the static setters of
 * AllMatchTypeModel_MembersInjector.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllMatchTypeModel_Factory implements Factory<AllMatchTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllMatchTypeModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AllMatchTypeModel get() {
    // Field injection follows the constructor, so mGson and mApplication are still null inside the
    // constructor. Every get() returns a new model.
    AllMatchTypeModel instance = new AllMatchTypeModel(repositoryManagerProvider.get());
    AllMatchTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AllMatchTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AllMatchTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Stores the three providers without reading them.
    return new AllMatchTypeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so the returned model has null mGson and mApplication until they are
   * set.
   */
  public static AllMatchTypeModel newInstance(IRepositoryManager repositoryManager) {
    return new AllMatchTypeModel(repositoryManager);
  }
}
