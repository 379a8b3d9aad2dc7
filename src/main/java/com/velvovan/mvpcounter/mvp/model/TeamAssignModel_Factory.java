/*
 * Builds TeamAssignModel instances from providers of a repository manager, a Gson and an
 * Application. get passes the repository manager to the constructor, then fills the two fields
 * with TeamAssignModel_MembersInjector's static setters. The fields therefore hold their values
 * only after construction.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamAssignModel_Factory implements Factory<TeamAssignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamAssignModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns a new model on each call and reads all three providers once for it.
   */
  @Override
  public TeamAssignModel get() {
    TeamAssignModel instance = new TeamAssignModel(repositoryManagerProvider.get());
    TeamAssignModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    TeamAssignModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static TeamAssignModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new TeamAssignModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Builds the model without field injection; mGson and mApplication are left unset until injected
   * some other way.
   */
  public static TeamAssignModel newInstance(IRepositoryManager repositoryManager) {
    return new TeamAssignModel(repositoryManager);
  }
}
