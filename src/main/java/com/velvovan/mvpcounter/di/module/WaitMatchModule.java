/*
 * Binds WaitMatchContract.Model to WaitMatchModel, so the contract type is filled with that
 * concrete model on injection.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.WaitMatchContract;
import com.velvovan.mvpcounter.mvp.model.WaitMatchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WaitMatchModule {

    @Binds
    abstract WaitMatchContract.Model bindWaitMatchModel(WaitMatchModel model);
}
