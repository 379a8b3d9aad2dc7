/*
 * Fills MatchCalculateScoreModel's Gson and Application fields. injectMembers reads each provider
 * once per call and passes the value to a static setter. MatchCalculateScoreModel_Factory invokes
 * the same setters after building an instance, so both paths set the fields the same way.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchCalculateScoreModel_MembersInjector implements MembersInjector<MatchCalculateScoreModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public MatchCalculateScoreModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<MatchCalculateScoreModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
        return new MatchCalculateScoreModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(MatchCalculateScoreModel instance) {
    // Nothing is cached here. Each injection asks the providers for values again, Gson before
    // Application.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * A direct write to a package-private field, which requires this injector to stay in the model's
   * package.
   */
  public static void injectMGson(MatchCalculateScoreModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(MatchCalculateScoreModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
