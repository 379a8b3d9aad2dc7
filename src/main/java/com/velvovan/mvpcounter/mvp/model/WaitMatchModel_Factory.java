/*
 * Dagger factory that builds a WaitMatchModel in two steps: constructor injection of the
 * repository manager, then member injection of Gson and Application through
 * WaitMatchModel_MembersInjector. Each get() call queries all three providers again and returns a
 * new instance.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaitMatchModel_Factory implements Factory<WaitMatchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaitMatchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public WaitMatchModel get() {
    // The fields are filled only after the constructor returns, so the constructor itself cannot
    // use mGson or mApplication.
    WaitMatchModel instance = new WaitMatchModel(repositoryManagerProvider.get());
    WaitMatchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    WaitMatchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static WaitMatchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new WaitMatchModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model through the constructor alone; the caller must inject mGson and mApplication
   * separately, or they stay null.
   */
  public static WaitMatchModel newInstance(IRepositoryManager repositoryManager) {
    return new WaitMatchModel(repositoryManager);
  }
}
