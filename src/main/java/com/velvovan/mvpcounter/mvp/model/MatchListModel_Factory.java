/*
 * Dagger factory for MatchListModel. It holds providers for the repository manager, Gson and
 * Application. get() constructs the model from the repository manager and then sets the two fields
 * through MatchListModel_MembersInjector. The providers are read on each get(), so every call
 * produces a distinct MatchListModel.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchListModel_Factory implements Factory<MatchListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MatchListModel get() {
    // Construction comes first and field injection second, so the fields are null during the
    // MatchListModel constructor.
    MatchListModel instance = newInstance(repositoryManagerProvider.get());
    MatchListModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MatchListModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MatchListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MatchListModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This skips field injection. A model created here has null mGson and mApplication unless they
   * are set afterwards.
   */
  public static MatchListModel newInstance(IRepositoryManager repositoryManager) {
    return new MatchListModel(repositoryManager);
  }
}
