/*
 * Writes the injected Gson and Application into an existing JoinMatchModel. injectMembers reads
 * both providers on each call, and the static setters assign the package-private fields directly
 * from this same package. JoinMatchModel_Factory calls those setters right after constructing the
 * model.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinMatchModel_MembersInjector implements MembersInjector<JoinMatchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public JoinMatchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<JoinMatchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new JoinMatchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(JoinMatchModel instance) {
    // The two writes do not depend on each other, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Replaces any Gson already held in the field.
   */
  public static void injectMGson(JoinMatchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(JoinMatchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
