/*
 * Dagger factory for MatchCalculateScoreModel. get() calls the constructor with a repository
 * manager from its provider, then injects Gson and Application through
 * MatchCalculateScoreModel_MembersInjector. create() and the constructor only keep the providers.
 * Every get() call reads all three providers again and returns a new model instance.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchCalculateScoreModel_Factory implements Factory<MatchCalculateScoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchCalculateScoreModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MatchCalculateScoreModel get() {
    // Field injection comes after construction, so the MatchCalculateScoreModel constructor cannot
    // rely on mGson or mApplication being set.
    MatchCalculateScoreModel instance = newInstance(repositoryManagerProvider.get());
    MatchCalculateScoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MatchCalculateScoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MatchCalculateScoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MatchCalculateScoreModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This builds the model with the constructor only. Its mGson and mApplication stay null unless a
   * caller sets them, for example through the injector's static setters.
   */
  public static MatchCalculateScoreModel newInstance(IRepositoryManager repositoryManager) {
    return new MatchCalculateScoreModel(repositoryManager);
  }
}
