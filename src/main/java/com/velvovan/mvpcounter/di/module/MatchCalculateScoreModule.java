/*
 * Declares MatchCalculateScoreModel as the implementation Dagger supplies for
 * MatchCalculateScoreContract.Model.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.MatchCalculateScoreContract;
import com.velvovan.mvpcounter.mvp.model.MatchCalculateScoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class MatchCalculateScoreModule {

    /**
     * The parameter type must itself be available to Dagger for this binding to resolve.
     */
    @Binds
    abstract MatchCalculateScoreContract.Model bindMatchCalculateScoreModel(MatchCalculateScoreModel model);
}
