/*
 * Routes requests for MatchListContract.Model to MatchListModel, so dependents can declare only
 * the contract type.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.MatchListContract;
import com.velvovan.mvpcounter.mvp.model.MatchListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MatchListModule {

    @Binds
    abstract MatchListContract.Model bindMatchListModel(MatchListModel model);
}
