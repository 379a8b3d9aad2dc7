/*
 * Tells Dagger to hand out HomeModel wherever HomeContract.Model is needed.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.HomeContract;
import com.velvovan.mvpcounter.mvp.model.HomeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HomeModule {

    @Binds
    abstract HomeContract.Model bindHomeModel(HomeModel model);
}
