/*
 * Lets Dagger satisfy PlayerAssignContract.Model with a PlayerAssignModel, keeping the contract's
 * users away from the concrete class.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.PlayerAssignContract;
import com.velvovan.mvpcounter.mvp.model.PlayerAssignModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PlayerAssignModule {

    @Binds
    abstract PlayerAssignContract.Model bindPlayerAssignModel(PlayerAssignModel model);
}
