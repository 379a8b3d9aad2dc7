/*
 * Writes the injected Gson and Application into an existing CrateMatchModel. injectMembers reads
 * both providers on every call. The static setters assign the fields directly, which works because
 * those fields are package-private and this class is in the same package. CrateMatchModel_Factory
 * calls the same setters right after constructing the model.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CrateMatchModel_MembersInjector implements MembersInjector<CrateMatchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CrateMatchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CrateMatchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CrateMatchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CrateMatchModel instance) {
    // The two fields do not depend on each other, so the order of these writes does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Overwrites any value already in the field, so injecting twice replaces the earlier Gson.
   */
  public static void injectMGson(CrateMatchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CrateMatchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
