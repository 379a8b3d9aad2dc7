/*
 * Maps AboutUsContract.Model to AboutUsModel, so Dagger injects the concrete model wherever the
 * contract type is requested.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.AboutUsContract;
import com.velvovan.mvpcounter.mvp.model.AboutUsModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AboutUsModule {

    @Binds
    abstract AboutUsContract.Model bindAboutUsModel(AboutUsModel model);
}
