/*
 * Binds InviteMatchContract.Model to InviteMatchModel, which Dagger must be able to build, for
 * example through an @Inject constructor.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.InviteMatchContract;
import com.velvovan.mvpcounter.mvp.model.InviteMatchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class InviteMatchModule {

    @Binds
    abstract InviteMatchContract.Model bindInviteMatchModel(InviteMatchModel model);
}
