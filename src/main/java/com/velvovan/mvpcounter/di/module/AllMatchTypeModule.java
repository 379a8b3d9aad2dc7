/*
 * Binds AllMatchTypeContract.Model to AllMatchTypeModel, so code that asks for the contract type
 * receives the concrete model from Dagger.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.AllMatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.AllMatchTypeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AllMatchTypeModule {

    @Binds
    abstract AllMatchTypeContract.Model bindAllMatchTypeModel(AllMatchTypeModel model);
}
