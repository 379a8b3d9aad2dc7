/*
 * Points LoginContract.Model at LoginModel, so anything injecting the contract receives that
 * concrete model.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.LoginContract;
import com.velvovan.mvpcounter.mvp.model.LoginModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginModule {

    @Binds
    abstract LoginContract.Model bindLoginModel(LoginModel model);
}
