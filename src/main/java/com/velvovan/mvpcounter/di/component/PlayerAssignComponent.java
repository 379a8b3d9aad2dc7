/*
 * Dagger component that injects PlayerAssignActivity using PlayerAssignModule plus what
 * AppComponent exposes, keeping activity-scoped objects for the life of one built component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.PlayerAssignModule;
import com.velvovan.mvpcounter.mvp.contract.PlayerAssignContract;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerAssignActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PlayerAssignModule.class, dependencies = AppComponent.class)
public interface PlayerAssignComponent {
    void inject(PlayerAssignActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        PlayerAssignComponent.Builder view(PlayerAssignContract.View view);

        /**
         * Required: build() throws IllegalStateException if this was not supplied.
         */
        PlayerAssignComponent.Builder appComponent(AppComponent appComponent);

        PlayerAssignComponent build();
    }
}
