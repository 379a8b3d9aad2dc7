/*
 * Fragment-scoped Dagger component for UserCenterFragment that injects its fields from
 * UserCenterModule and AppComponent, caching scoped bindings for the life of one built component.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.mvpcounter.di.module.UserCenterModule;
import com.velvovan.mvpcounter.mvp.contract.UserCenterContract;
import com.velvovan.mvpcounter.mvp.ui.fragment.main.UserCenterFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = UserCenterModule.class, dependencies = AppComponent.class)
public interface UserCenterComponent {
    void inject(UserCenterFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        UserCenterComponent.Builder view(UserCenterContract.View view);

        /**
         * Required: build() throws IllegalStateException if this was not set.
         */
        UserCenterComponent.Builder appComponent(AppComponent appComponent);

        UserCenterComponent build();
    }
}
