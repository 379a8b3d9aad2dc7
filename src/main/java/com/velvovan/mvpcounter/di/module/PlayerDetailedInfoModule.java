/*
 * Lets Dagger inject PlayerDetailedInfoModel wherever PlayerDetailedInfoContract.Model is
 * requested, so consumers can depend on the contract type alone.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.PlayerDetailedInfoContract;
import com.velvovan.mvpcounter.mvp.model.PlayerDetailedInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * @Binds注解的方法告诉dagger我们的抽象方法的实现类是谁，不然它不知道
 */
@Module
public abstract class PlayerDetailedInfoModule {

    @Binds
    abstract PlayerDetailedInfoContract.Model bindPlayerDetailedInfoModel(PlayerDetailedInfoModel model);
}
