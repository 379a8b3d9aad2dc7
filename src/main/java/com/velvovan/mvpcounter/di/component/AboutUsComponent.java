/*
 * A Dagger component for one AboutUsActivity. Its builder takes the activity's view as a bound
 * instance plus the app-wide AppComponent, and inject fills the activity's fields from
 * AboutUsModule and those dependencies. Both view and appComponent must be supplied before build.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.AboutUsModule;
import com.velvovan.mvpcounter.mvp.contract.AboutUsContract;
import com.velvovan.mvpcounter.mvp.ui.activity.other.AboutUsActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = AboutUsModule.class, dependencies = AppComponent.class)
public interface AboutUsComponent {
    void inject(AboutUsActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        AboutUsComponent.Builder view(AboutUsContract.View view);

        AboutUsComponent.Builder appComponent(AppComponent appComponent);

        AboutUsComponent build();
    }
}
