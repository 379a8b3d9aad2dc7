/*
 * Puts a Gson and an Application into an existing UserCenterModel. injectMembers draws one value
 * from each held provider on every call. The static setters accept values directly and are the
 * path UserCenterModel_Factory uses right after construction.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterModel_MembersInjector implements MembersInjector<UserCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public UserCenterModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<UserCenterModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new UserCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(UserCenterModel instance) {
    // Gson is set first, then Application; calling this again replaces both with new provider
    // values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(UserCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(UserCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
