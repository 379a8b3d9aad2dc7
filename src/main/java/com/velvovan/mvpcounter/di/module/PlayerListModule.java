/*
 * Maps PlayerListContract.Model to PlayerListModel, so Dagger injects the concrete model wherever
 * the contract is requested.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.PlayerListContract;
import com.velvovan.mvpcounter.mvp.model.PlayerListModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PlayerListModule {

    @Binds
    abstract PlayerListContract.Model bindPlayerListModel(PlayerListModel model);
}
