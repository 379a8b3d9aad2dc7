/*
 * Maps VipCenterContract.Model to VipCenterModel, so Dagger injects the concrete model wherever
 * the contract is requested.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.VipCenterContract;
import com.velvovan.mvpcounter.mvp.model.VipCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VipCenterModule {

    @Binds
    abstract VipCenterContract.Model bindVipCenterModel(VipCenterModel model);
}
