/*
 * Writes a Gson and an Application into the package-visible fields of an existing TeamAssignModel.
 * injectMembers pulls a value from each held provider per call, while the two static setters take
 * ready values. TeamAssignModel_Factory calls those static setters directly.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamAssignModel_MembersInjector implements MembersInjector<TeamAssignModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public TeamAssignModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<TeamAssignModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new TeamAssignModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(TeamAssignModel instance) {
    // The order is Gson, then Application; a second call overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(TeamAssignModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(TeamAssignModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
