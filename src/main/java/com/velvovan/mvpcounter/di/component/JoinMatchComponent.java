/*
 * Dagger component that injects JoinMatchActivity, drawing on JoinMatchModule and AppComponent;
 * activity-scoped bindings are created once per component instance.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.JoinMatchModule;
import com.velvovan.mvpcounter.mvp.contract.JoinMatchContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.JoinMatchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = JoinMatchModule.class, dependencies = AppComponent.class)
public interface JoinMatchComponent {
    void inject(JoinMatchActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Exposes the passed view as JoinMatchContract.View to everything in this graph; a null
         * argument throws.
         */
        @BindsInstance
        JoinMatchComponent.Builder view(JoinMatchContract.View view);

        JoinMatchComponent.Builder appComponent(AppComponent appComponent);

        JoinMatchComponent build();
    }
}
