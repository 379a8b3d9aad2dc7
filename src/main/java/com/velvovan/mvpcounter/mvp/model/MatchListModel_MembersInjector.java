/*
 * Sets MatchListModel's injected fields on an already built instance. injectMembers takes one
 * value from each provider and passes it to a static setter. MatchListModel_Factory also calls
 * those setters after constructing the model.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchListModel_MembersInjector implements MembersInjector<MatchListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchListModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MatchListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MatchListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MatchListModel instance) {
    // Gson is injected before Application. Both providers are read again on every call.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Assigns the field directly, which relies on the field's package-private access and this
   * class's shared package.
   */
  public static void injectMGson(MatchListModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MatchListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
