/*
 * Creates PlayerAssignModel objects: it passes the repository manager to the constructor, then
 * fills the Gson and Application fields through PlayerAssignModel_MembersInjector. Each get()
 * reads the three providers again, so any sharing of instances comes from the providers given to
 * create.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerAssignModel_Factory implements Factory<PlayerAssignModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerAssignModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public PlayerAssignModel get() {
    // Construction comes first and field setting second, so both fields are null while the
    // PlayerAssignModel constructor runs.
    PlayerAssignModel instance = new PlayerAssignModel(repositoryManagerProvider.get());
    PlayerAssignModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    PlayerAssignModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static PlayerAssignModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new PlayerAssignModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Performs only construction, and neither mGson nor mApplication is set by this path.
   */
  public static PlayerAssignModel newInstance(IRepositoryManager repositoryManager) {
    return new PlayerAssignModel(repositoryManager);
  }
}
