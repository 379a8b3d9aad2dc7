/*
 * Declares CommonProblemModel as the implementation Dagger supplies for
 * CommonProblemContract.Model.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.CommonProblemContract;
import com.velvovan.mvpcounter.mvp.model.CommonProblemModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class CommonProblemModule {

    /**
     * CommonProblemModel must itself be constructible by Dagger for this binding to resolve.
     */
    @Binds
    abstract CommonProblemContract.Model bindCommonProblemModel(CommonProblemModel model);
}
