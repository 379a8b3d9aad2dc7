/*
 * Writes the injected Gson and Application into an existing InviteMatchModel. injectMembers reads
 * both providers on each call, and the static setters assign the package-private fields directly
 * from this same package. InviteMatchModel_Factory calls those setters right after constructing
 * the model.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteMatchModel_MembersInjector
    implements MembersInjector<InviteMatchModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public InviteMatchModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<InviteMatchModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new InviteMatchModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(InviteMatchModel instance) {
    // The two writes do not depend on each other, so their order does not matter.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Replaces whatever Gson the field held before.
   */
  public static void injectMGson(InviteMatchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(InviteMatchModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
