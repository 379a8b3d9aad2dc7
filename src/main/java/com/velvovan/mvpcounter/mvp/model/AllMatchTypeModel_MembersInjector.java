/*
 * Sets the package-private mGson and mApplication fields of an AllMatchTypeModel. injectMembers
 * uses this object's providers and the static setters use values passed by the caller. Sharing the
 * package is what lets the setters write the fields directly.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllMatchTypeModel_MembersInjector implements MembersInjector<AllMatchTypeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AllMatchTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AllMatchTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new AllMatchTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(AllMatchTypeModel instance) {
    // Gson is set before Application. Each provider is queried once per call, and the value is
    // stored without checks.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(AllMatchTypeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(AllMatchTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
