/*
 * Points LogoffContract.Model at LogoffModel, so anything injecting the contract receives that
 * concrete model.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.LogoffContract;
import com.velvovan.mvpcounter.mvp.model.LogoffModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LogoffModule {

    @Binds
    abstract LogoffContract.Model bindLogoffModel(LogoffModel model);
}
