/*
 * Dagger component wiring StartPageActivity: the builder takes the view and AppComponent, and
 * inject() fills the activity's @Inject fields from StartPageModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.StartPageModule;
import com.velvovan.mvpcounter.mvp.contract.StartPageContract;
import com.velvovan.mvpcounter.mvp.ui.activity.StartPageActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = StartPageModule.class, dependencies = AppComponent.class)
public interface StartPageComponent {
    void inject(StartPageActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        StartPageComponent.Builder view(StartPageContract.View view);

        StartPageComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Fails with IllegalStateException unless both builder setters were called.
         */
        StartPageComponent build();
    }
}
