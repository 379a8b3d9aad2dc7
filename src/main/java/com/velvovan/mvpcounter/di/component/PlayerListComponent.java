/*
 * Dagger component that injects PlayerListActivity from PlayerListModule and AppComponent, with
 * activity-scoped bindings created once per built component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.PlayerListModule;
import com.velvovan.mvpcounter.mvp.contract.PlayerListContract;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PlayerListModule.class, dependencies = AppComponent.class)
public interface PlayerListComponent {
    void inject(PlayerListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PlayerListComponent.Builder view(PlayerListContract.View view);

        PlayerListComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if view(...) or appComponent(...) was skipped, so both
         * setters must be called first.
         */
        PlayerListComponent build();
    }
}
