/*
 * Binds MatchTypeContract.Model to MatchTypeModel, so the contract type is filled with that
 * concrete model on injection.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.MatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.MatchTypeModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MatchTypeModule {

    @Binds
    abstract MatchTypeContract.Model bindMatchTypeModel(MatchTypeModel model);
}
