/*
 * Lets Dagger satisfy UserCenterContract.Model with a UserCenterModel, keeping the contract's
 * users away from the concrete class.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.UserCenterContract;
import com.velvovan.mvpcounter.mvp.model.UserCenterModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class UserCenterModule {

    @Binds
    abstract UserCenterContract.Model bindUserCenterModel(UserCenterModel model);
}
