/*
 * Dagger component for VipCenterActivity: it is built with the view and AppComponent, then
 * inject() sets the activity's @Inject fields from VipCenterModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.VipCenterModule;
import com.velvovan.mvpcounter.mvp.contract.VipCenterContract;
import com.velvovan.mvpcounter.mvp.ui.activity.user.VipCenterActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = VipCenterModule.class, dependencies = AppComponent.class)
public interface VipCenterComponent {
    void inject(VipCenterActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Binds the view as VipCenterContract.View within this graph; a null argument throws.
         */
        @BindsInstance
        VipCenterComponent.Builder view(VipCenterContract.View view);

        VipCenterComponent.Builder appComponent(AppComponent appComponent);

        VipCenterComponent build();
    }
}
