/*
 * Produces CeSiModel objects by calling the constructor with the provided repository manager. It
 * then sets mGson and mApplication through the static setters of CeSiModel_MembersInjector.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CeSiModel_Factory implements Factory<CeSiModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CeSiModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CeSiModel get() {
    // Each get() call makes a new model. This class caches nothing and asks each of its three
    // providers for one value per call.
    CeSiModel instance = new CeSiModel(repositoryManagerProvider.get());
    CeSiModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CeSiModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CeSiModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CeSiModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so callers that use this path must set the two injected fields
   * themselves.
   */
  public static CeSiModel newInstance(IRepositoryManager repositoryManager) {
    return new CeSiModel(repositoryManager);
  }
}
