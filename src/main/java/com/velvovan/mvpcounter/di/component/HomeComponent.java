/*
 * Dagger component for HomeFragment using @FragmentScope, so scoped bindings are cached once per
 * built component; HomeModule and AppComponent supply what inject() sets on the fragment.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.mvpcounter.di.module.HomeModule;
import com.velvovan.mvpcounter.mvp.contract.HomeContract;
import com.velvovan.mvpcounter.mvp.ui.fragment.main.HomeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = AppComponent.class)
public interface HomeComponent {
    void inject(HomeFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        HomeComponent.Builder view(HomeContract.View view);

        /**
         * Required: build() fails with IllegalStateException if this was skipped.
         */
        HomeComponent.Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
