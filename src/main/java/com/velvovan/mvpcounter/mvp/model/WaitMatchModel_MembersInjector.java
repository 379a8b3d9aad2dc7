/*
 * Fills the injected fields of an existing WaitMatchModel from Gson and Application providers. The
 * static inject methods write the package-visible fields directly, which needs this class to share
 * the model's package. The factory calls them right after construction, and injectMembers runs
 * both in order.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaitMatchModel_MembersInjector implements MembersInjector<WaitMatchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public WaitMatchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<WaitMatchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new WaitMatchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(WaitMatchModel instance) {
    // The providers are queried on every injection, so which instance is set depends on each
    // provider's own scoping.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(WaitMatchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(WaitMatchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
