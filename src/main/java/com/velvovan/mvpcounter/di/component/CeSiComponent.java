/*
 * Dagger component that fills CeSiActivity's @Inject fields from CeSiModule and what AppComponent
 * exposes, keeping activity-scoped objects for one component's life.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.CeSiModule;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CeSiActivity;

import dagger.Component;

@ActivityScope
@Component(modules = CeSiModule.class, dependencies = AppComponent.class)
public interface CeSiComponent {
    void inject(CeSiActivity activity);
}
