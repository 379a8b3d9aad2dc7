/*
 * Creates CrateMatchModel in two steps: the constructor receives the repository manager, then Gson
 * and Application are written into its fields through the members injector's static helpers. Each
 * get() call asks all three providers again and returns a new model, so whether the dependencies
 * are shared depends on how those providers are scoped.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrateMatchModel_Factory implements Factory<CrateMatchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CrateMatchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CrateMatchModel get() {
    // Fields can only be injected once the instance exists, which is why construction comes first
    // and the two field writes follow it.
    CrateMatchModel instance = new CrateMatchModel(repositoryManagerProvider.get());
    CrateMatchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CrateMatchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor, kept as a static entry point for building the factory.
   */
  public static CrateMatchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new CrateMatchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips the field step, so the returned model still has null mGson and mApplication until
   * something injects them.
   */
  public static CrateMatchModel newInstance(IRepositoryManager repositoryManager) {
    return new CrateMatchModel(repositoryManager);
  }
}
