/*
 * Sets the Gson and Application fields of a PlayerAssignModel after it has been constructed.
 * PlayerAssignModel_Factory calls the static setters right after building an object, and
 * injectMembers covers objects made elsewhere by pulling one value from each provider.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerAssignModel_MembersInjector implements MembersInjector<PlayerAssignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public PlayerAssignModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<PlayerAssignModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new PlayerAssignModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(PlayerAssignModel instance) {
    // Both providers are read on every call, and the new values replace the old ones.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(PlayerAssignModel instance, Gson mGson) {
    // The value is stored as is, with no null check, and overwrites any earlier one.
    instance.mGson = mGson;
  }

  public static void injectMApplication(PlayerAssignModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
