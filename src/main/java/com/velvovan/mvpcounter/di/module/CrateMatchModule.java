/*
 * Routes requests for CrateMatchContract.Model to CrateMatchModel, so dependents can declare only
 * the contract type.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.CrateMatchContract;
import com.velvovan.mvpcounter.mvp.model.CrateMatchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CrateMatchModule {

    @Binds
    abstract CrateMatchContract.Model bindCrateMatchModel(CrateMatchModel model);
}
