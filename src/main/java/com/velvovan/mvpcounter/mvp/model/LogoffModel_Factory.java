/*
 * Dagger factory for LogoffModel. get() constructs the model with the repository manager and then
 * sets the Gson and Application fields through LogoffModel_MembersInjector. The providers are only
 * stored at construction and are read on every get(), so each call returns a newly built
 * LogoffModel.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoffModel_Factory implements Factory<LogoffModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogoffModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public LogoffModel get() {
    // The constructor runs before the fields are set, so mGson and mApplication are still null
    // while the LogoffModel constructor executes.
    LogoffModel instance = newInstance(repositoryManagerProvider.get());
    LogoffModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    LogoffModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static LogoffModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new LogoffModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * This creates the model through the constructor only. Callers using it directly must set mGson
   * and mApplication themselves if they need them.
   */
  public static LogoffModel newInstance(IRepositoryManager repositoryManager) {
    return new LogoffModel(repositoryManager);
  }
}
