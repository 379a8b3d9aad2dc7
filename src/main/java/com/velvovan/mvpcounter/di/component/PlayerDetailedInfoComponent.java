/*
 * Dagger component for PlayerDetailedInfoActivity: once built with the view and AppComponent,
 * inject() fills the activity's @Inject fields from PlayerDetailedInfoModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.PlayerDetailedInfoModule;
import com.velvovan.mvpcounter.mvp.contract.PlayerDetailedInfoContract;
import com.velvovan.mvpcounter.mvp.ui.activity.player.PlayerDetailedInfoActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = PlayerDetailedInfoModule.class, dependencies = AppComponent.class)
public interface PlayerDetailedInfoComponent {
    void inject(PlayerDetailedInfoActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Exposes the given view as PlayerDetailedInfoContract.View throughout this graph; it must
         * be set, and not null, before build().
         */
        @BindsInstance
        PlayerDetailedInfoComponent.Builder view(PlayerDetailedInfoContract.View view);

        PlayerDetailedInfoComponent.Builder appComponent(AppComponent appComponent);

        PlayerDetailedInfoComponent build();
    }
}
