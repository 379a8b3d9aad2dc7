/*
 * Fills the Gson and Application fields of a ReceiveAndSeeMatchScoreModel that has already been
 * constructed. injectMembers takes one fresh value from each provider on every call and passes it
 * to the matching static setter, Gson first. The static setters can also be called directly by
 * code that already holds the values.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveAndSeeMatchScoreModel_MembersInjector implements MembersInjector<ReceiveAndSeeMatchScoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public ReceiveAndSeeMatchScoreModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<ReceiveAndSeeMatchScoreModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new ReceiveAndSeeMatchScoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  /**
   * Any Gson or Application already stored on the instance is overwritten, so injecting twice
   * leaves whatever the providers returned on the second call.
   */
  @Override
  public void injectMembers(ReceiveAndSeeMatchScoreModel instance) {
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(ReceiveAndSeeMatchScoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(ReceiveAndSeeMatchScoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
