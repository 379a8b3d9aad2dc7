/*
 * Writes the Gson and Application fields of a CeSiModel. injectMembers sets both together from the
 * stored providers, and the static setters set one at a time from values passed in directly.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CeSiModel_MembersInjector implements MembersInjector<CeSiModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public CeSiModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<CeSiModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new CeSiModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(CeSiModel instance) {
    // Values come from the providers at call time, Gson first and then Application, and are
    // assigned without null checks.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(CeSiModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(CeSiModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
