/*
 * Fills LogoffModel's two injected fields. injectMembers reads the Gson provider, then the
 * Application provider, and passes each value to a static setter. LogoffModel_Factory reuses those
 * setters after constructing an instance.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoffModel_MembersInjector implements MembersInjector<LogoffModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public LogoffModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<LogoffModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new LogoffModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(LogoffModel instance) {
    // Every injectMembers call reads both providers again rather than caching the values in this
    // injector.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * This is a plain field write that depends on the field being package-private and this class
   * sharing its package.
   */
  public static void injectMGson(LogoffModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(LogoffModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
