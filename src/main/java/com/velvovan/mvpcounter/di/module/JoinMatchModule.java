/*
 * Makes Dagger answer requests for JoinMatchContract.Model with an injected JoinMatchModel
 * instance instead of a provider method.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.JoinMatchContract;
import com.velvovan.mvpcounter.mvp.model.JoinMatchModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class JoinMatchModule {

    @Binds
    abstract JoinMatchContract.Model bindJoinMatchModel(JoinMatchModel model);
}
