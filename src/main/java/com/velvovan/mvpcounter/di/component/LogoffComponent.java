/*
 * Dagger component that combines LogoffModule with what AppComponent exposes and injects the
 * result into LogoffActivity's @Inject fields, scoping activity-scoped objects to this component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.LogoffModule;
import com.velvovan.mvpcounter.mvp.contract.LogoffContract;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LogoffActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LogoffModule.class, dependencies = AppComponent.class)
public interface LogoffComponent {
    void inject(LogoffActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LogoffComponent.Builder view(LogoffContract.View view);

        LogoffComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException if either builder method above was not called.
         */
        LogoffComponent build();
    }
}
