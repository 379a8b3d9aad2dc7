/*
 * Sets the Gson and Application fields on an existing StartPageModel. The two providers are held
 * for injectMembers, which reads each of them once per call. The static setters write the fields
 * directly and are also what StartPageModel_Factory uses after construction.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartPageModel_MembersInjector implements MembersInjector<StartPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public StartPageModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<StartPageModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new StartPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(StartPageModel instance) {
    // Gson is set before Application, and each call replaces both fields with new provider values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(StartPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(StartPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
