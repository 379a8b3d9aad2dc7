/*
 * Sets the Gson and Application fields on a PlayerListModel after construction.
 * PlayerListModel_Factory calls the static setters directly, and injectMembers serves objects
 * built elsewhere by reading one value from each provider.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerListModel_MembersInjector implements MembersInjector<PlayerListModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerListModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlayerListModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlayerListModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PlayerListModel instance) {
    // Every call pulls new values from both providers and overwrites the fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PlayerListModel instance, Gson mGson) {
    // The argument is stored unchanged, null included, replacing any previous value.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlayerListModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
