/*
 * Makes CommonProblemModel instances. get() passes the provided repository manager to the
 * constructor, then sets mGson and mApplication through the static setters of
 * CommonProblemModel_MembersInjector.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonProblemModel_Factory implements Factory<CommonProblemModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonProblemModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public CommonProblemModel get() {
    // Each get() builds a new model and draws one value from each provider. Because the fields are
    // set after construction, the constructor sees them as null.
    CommonProblemModel instance = new CommonProblemModel(repositoryManagerProvider.get());
    CommonProblemModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    CommonProblemModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static CommonProblemModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Wraps the given providers without reading them; values are first pulled when get() runs.
    return new CommonProblemModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, leaving mGson and mApplication null.
   */
  public static CommonProblemModel newInstance(IRepositoryManager repositoryManager) {
    return new CommonProblemModel(repositoryManager);
  }
}
