/*
 * Dagger component for ReceiveAndSeeMatchScoreActivity that combines ReceiveAndSeeMatchScoreModule
 * with what AppComponent exposes and injects the result, sharing activity-scoped objects within
 * one component instance.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.ReceiveAndSeeMatchScoreModule;
import com.velvovan.mvpcounter.mvp.contract.ReceiveAndSeeMatchScoreContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.ReceiveAndSeeMatchScoreActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = ReceiveAndSeeMatchScoreModule.class, dependencies = AppComponent.class)
public interface ReceiveAndSeeMatchScoreComponent {
    void inject(ReceiveAndSeeMatchScoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as ReceiveAndSeeMatchScoreContract.View so dependents in the graph can
         * receive it; a null argument throws.
         */
        @BindsInstance
        ReceiveAndSeeMatchScoreComponent.Builder view(ReceiveAndSeeMatchScoreContract.View view);

        ReceiveAndSeeMatchScoreComponent.Builder appComponent(AppComponent appComponent);

        ReceiveAndSeeMatchScoreComponent build();
    }
}
