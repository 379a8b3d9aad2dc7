/*
 * Dagger component for LoginActivity whose builder needs the view and AppComponent before build();
 * inject() then sets the activity's @Inject fields from LoginModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.LoginModule;
import com.velvovan.mvpcounter.mvp.contract.LoginContract;
import com.velvovan.mvpcounter.mvp.ui.activity.user.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        LoginComponent.Builder view(LoginContract.View view);

        LoginComponent.Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
