/*
 * Dagger component that injects WaitMatchActivity using WaitMatchModule and AppComponent, with
 * activity-scoped objects living as long as one built component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.WaitMatchModule;
import com.velvovan.mvpcounter.mvp.contract.WaitMatchContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.WaitMatchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = WaitMatchModule.class, dependencies = AppComponent.class)
public interface WaitMatchComponent {
    void inject(WaitMatchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        WaitMatchComponent.Builder view(WaitMatchContract.View view);

        WaitMatchComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException if the view or AppComponent was not supplied beforehand.
         */
        WaitMatchComponent build();
    }
}
