/*
 * Keeps the view passed to its constructor and offers it, together with an injected CeSiModel, as
 * the CeSi contract's View and Model within an activity scope.
 */
package com.velvovan.mvpcounter.di.module;

import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.mvp.contract.CeSiContract;
import com.velvovan.mvpcounter.mvp.model.CeSiModel;

import dagger.Module;
import dagger.Provides;

@Module
public class CeSiModule {
    /**
     * Assigned only in the constructor and returned unchanged by provideCeSiView.
     */
    private CeSiContract.View view;

    public CeSiModule(CeSiContract.View view) {
       this.view = view;
    }

    @ActivityScope
    @Provides
    CeSiContract.View provideCeSiView() {
        return view;
    }

    @ActivityScope
    @Provides
    CeSiContract.Model provideCeSiModel(CeSiModel model) {
        return model;
    }
}
