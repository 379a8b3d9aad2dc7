/*
 * A Dagger component for one AllMatchTypeActivity. Its builder binds the activity's view and takes
 * the app-wide AppComponent as a dependency. inject fills the activity's fields from
 * AllMatchTypeModule and that component, and both builder calls are required before build.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.AllMatchTypeModule;
import com.velvovan.mvpcounter.mvp.contract.AllMatchTypeContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.AllMatchTypeActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AllMatchTypeModule.class, dependencies = AppComponent.class)
public interface AllMatchTypeComponent {
    void inject(AllMatchTypeActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AllMatchTypeComponent.Builder view(AllMatchTypeContract.View view);

        AllMatchTypeComponent.Builder appComponent(AppComponent appComponent);

        AllMatchTypeComponent build();
    }
}
