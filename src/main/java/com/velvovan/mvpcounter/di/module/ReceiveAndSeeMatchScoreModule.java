/*
 * Binds ReceiveAndSeeMatchScoreContract.Model to ReceiveAndSeeMatchScoreModel, so code that asks
 * for the contract type receives the concrete model from Dagger.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.ReceiveAndSeeMatchScoreContract;
import com.velvovan.mvpcounter.mvp.model.ReceiveAndSeeMatchScoreModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class ReceiveAndSeeMatchScoreModule {

    @Binds
    abstract ReceiveAndSeeMatchScoreContract.Model bindReceiveAndSeeMatchScoreModel(ReceiveAndSeeMatchScoreModel model);
}
