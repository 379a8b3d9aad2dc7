/*
 * Assigns the package-private mGson and mApplication fields of a CommonProblemModel. injectMembers
 * uses the stored providers, and the two static setters use values passed in; the factory calls
 * those setters after construction.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommonProblemModel_MembersInjector implements MembersInjector<CommonProblemModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CommonProblemModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CommonProblemModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CommonProblemModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CommonProblemModel instance) {
    // Calling this again replaces both fields with fresh provider values, and a null from a
    // provider is stored unchecked.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CommonProblemModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CommonProblemModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
