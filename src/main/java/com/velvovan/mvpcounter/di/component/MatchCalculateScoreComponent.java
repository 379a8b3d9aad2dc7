/*
 * Dagger component that injects MatchCalculateScoreActivity from MatchCalculateScoreModule and
 * AppComponent; activity-scoped bindings are built once and reused for the life of one component
 * instance.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.MatchCalculateScoreModule;
import com.velvovan.mvpcounter.mvp.contract.MatchCalculateScoreContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchCalculateScoreActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MatchCalculateScoreModule.class, dependencies = AppComponent.class)
public interface MatchCalculateScoreComponent {
    void inject(MatchCalculateScoreActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as MatchCalculateScoreContract.View, so presenters in the graph can
         * depend on it; call before build().
         */
        @BindsInstance
        MatchCalculateScoreComponent.Builder view(MatchCalculateScoreContract.View view);

        MatchCalculateScoreComponent.Builder appComponent(AppComponent appComponent);

        MatchCalculateScoreComponent build();
    }
}
