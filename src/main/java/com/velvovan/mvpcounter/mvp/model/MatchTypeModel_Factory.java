/*
 * Builds MatchTypeModel objects for Dagger in two steps: the repository manager goes into the
 * constructor, then the Gson and Application fields are set through
 * MatchTypeModel_MembersInjector's static setters. Every get() call reads each of the three
 * providers again, so whether instances are shared depends on the providers handed to create.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MatchTypeModel_Factory implements Factory<MatchTypeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchTypeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public MatchTypeModel get() {
    // The constructor runs before the fields are set, so mGson and mApplication are still null
    // inside the MatchTypeModel constructor.
    MatchTypeModel instance = new MatchTypeModel(repositoryManagerProvider.get());
    MatchTypeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    MatchTypeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static MatchTypeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new MatchTypeModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Runs only the constructor, so the two injected fields stay unset until a members injector
   * fills them.
   */
  public static MatchTypeModel newInstance(IRepositoryManager repositoryManager) {
    return new MatchTypeModel(repositoryManager);
  }
}
