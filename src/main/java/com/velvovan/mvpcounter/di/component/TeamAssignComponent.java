/*
 * Dagger component that injects TeamAssignActivity from TeamAssignModule and AppComponent; objects
 * bound with activity scope are created once per component instance.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.TeamAssignModule;
import com.velvovan.mvpcounter.mvp.contract.TeamAssignContract;
import com.velvovan.mvpcounter.mvp.ui.activity.player.TeamAssignActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = TeamAssignModule.class, dependencies = AppComponent.class)
public interface TeamAssignComponent {
    void inject(TeamAssignActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes the passed view injectable as TeamAssignContract.View; set it, not null, before
         * build().
         */
        @BindsInstance
        TeamAssignComponent.Builder view(TeamAssignContract.View view);

        TeamAssignComponent.Builder appComponent(AppComponent appComponent);

        TeamAssignComponent build();
    }
}
