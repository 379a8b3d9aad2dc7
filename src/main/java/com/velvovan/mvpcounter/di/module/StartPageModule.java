/*
 * Tells Dagger to supply StartPageModel whenever StartPageContract.Model is requested by an
 * injection target.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.StartPageContract;
import com.velvovan.mvpcounter.mvp.model.StartPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StartPageModule {

    @Binds
    abstract StartPageContract.Model bindStartPageModel(StartPageModel model);
}
