/*
 * Sets the Gson and Application fields on a MatchTypeModel that already exists.
 * MatchTypeModel_Factory calls the static setters directly after construction, while injectMembers
 * serves objects built elsewhere by taking one value from each stored provider.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchTypeModel_MembersInjector implements MembersInjector<MatchTypeModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchTypeModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MatchTypeModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new MatchTypeModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MatchTypeModel instance) {
    // Each call reads both providers again and overwrites whatever the fields held before.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(MatchTypeModel instance, Gson mGson) {
    // Stores the argument as given, null included, replacing any earlier value.
    instance.mGson = mGson;
  }

  public static void injectMApplication(MatchTypeModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
