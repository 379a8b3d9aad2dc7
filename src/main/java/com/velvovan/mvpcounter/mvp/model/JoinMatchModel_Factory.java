/*
 * Creates JoinMatchModel in two steps: the constructor receives the repository manager, then Gson
 * and Application are written into its fields through JoinMatchModel_MembersInjector. Each get()
 * call asks all three providers again and returns a new model, so whether the dependencies are
 * shared depends on how those providers are scoped.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinMatchModel_Factory implements Factory<JoinMatchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinMatchModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public JoinMatchModel get() {
    // Construction comes first because the field setters need the built instance.
    JoinMatchModel instance = new JoinMatchModel(repositoryManagerProvider.get());
    JoinMatchModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    JoinMatchModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor, kept as a static entry point for building the factory.
   */
  public static JoinMatchModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new JoinMatchModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Returns a model whose mGson and mApplication are still null, because no field injection runs
   * here.
   */
  public static JoinMatchModel newInstance(IRepositoryManager repositoryManager) {
    return new JoinMatchModel(repositoryManager);
  }
}
