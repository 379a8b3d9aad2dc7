/*
 * Lets Dagger satisfy FeedbackContract.Model with a FeedbackModel, keeping the contract's users
 * away from the concrete class.
 */
package com.velvovan.mvpcounter.di.module;

import com.velvovan.mvpcounter.mvp.contract.FeedbackContract;
import com.velvovan.mvpcounter.mvp.model.FeedbackModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class FeedbackModule {

    @Binds
    abstract FeedbackContract.Model bindFeedbackModel(FeedbackModel model);
}
