/*
 * Creates ReceiveAndSeeMatchScoreModel objects in two steps: the constructor gets the repository
 * manager, then ReceiveAndSeeMatchScoreModel_MembersInjector's static setters fill the Gson and
 * Application fields. Because each get() reads the three providers again, whether objects are
 * shared depends entirely on the providers handed to create.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveAndSeeMatchScoreModel_Factory implements Factory<ReceiveAndSeeMatchScoreModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReceiveAndSeeMatchScoreModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public ReceiveAndSeeMatchScoreModel get() {
    // The fields are set after this line, so the ReceiveAndSeeMatchScoreModel constructor sees
    // mGson and mApplication as null.
    ReceiveAndSeeMatchScoreModel instance = new ReceiveAndSeeMatchScoreModel(repositoryManagerProvider.get());
    ReceiveAndSeeMatchScoreModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    ReceiveAndSeeMatchScoreModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static ReceiveAndSeeMatchScoreModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new ReceiveAndSeeMatchScoreModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field setting, so a model made here has neither Gson nor Application until they are
   * injected separately.
   */
  public static ReceiveAndSeeMatchScoreModel newInstance(IRepositoryManager repositoryManager) {
    return new ReceiveAndSeeMatchScoreModel(repositoryManager);
  }
}
