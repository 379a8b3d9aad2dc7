/*
 * Sets the Gson and Application fields of an existing VipCenterModel. injectMembers fetches a
 * value from each held provider per call and hands it to the matching static setter.
 * VipCenterModel_Factory uses the same static setters right after construction.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VipCenterModel_MembersInjector implements MembersInjector<VipCenterModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VipCenterModel_MembersInjector(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VipCenterModel> create(Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VipCenterModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VipCenterModel instance) {
    // Gson is set before Application; injecting again overwrites both fields.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMGson(VipCenterModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VipCenterModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
