/*
 * Dagger component for CrateMatchActivity: inject() fills its @Inject fields from CrateMatchModule
 * plus whatever AppComponent exposes, and activity-scoped bindings live as long as this component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.CrateMatchModule;
import com.velvovan.mvpcounter.mvp.contract.CrateMatchContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.CrateMatchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CrateMatchModule.class, dependencies = AppComponent.class)
public interface CrateMatchComponent {
    void inject(CrateMatchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CrateMatchComponent.Builder view(CrateMatchContract.View view);

        CrateMatchComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view(...) or appComponent(...) was not called first.
         */
        CrateMatchComponent build();
    }
}
