/*
 * Fills the Gson and Application fields of an existing PlayerDetailedInfoModel.
 * PlayerDetailedInfoModel_Factory uses the static setters directly after construction, and
 * injectMembers handles objects created elsewhere by taking a fresh value from each stored
 * provider.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerDetailedInfoModel_MembersInjector
    implements MembersInjector<PlayerDetailedInfoModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerDetailedInfoModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlayerDetailedInfoModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlayerDetailedInfoModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PlayerDetailedInfoModel instance) {
    // Calling this again re-reads both providers and replaces the current field values.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PlayerDetailedInfoModel instance, Gson mGson) {
    // Writes the given value straight into the field, null included.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlayerDetailedInfoModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
