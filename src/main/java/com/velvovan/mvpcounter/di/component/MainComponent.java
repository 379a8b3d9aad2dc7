/*
 * Dagger component for MainActivity: after the view and AppComponent are given to the builder,
 * inject() fills the activity's fields from MainModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.MainModule;
import com.velvovan.mvpcounter.mvp.contract.MainContract;
import com.velvovan.mvpcounter.mvp.ui.activity.MainActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MainModule.class, dependencies = AppComponent.class)
public interface MainComponent {
    void inject(MainActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Makes MainContract.View injectable within this graph; the argument must not be null.
         */
        @BindsInstance
        MainComponent.Builder view(MainContract.View view);

        MainComponent.Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
