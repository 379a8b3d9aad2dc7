/*
 * Dagger component that fills CommonProblemActivity's @Inject fields from CommonProblemModule and
 * what AppComponent exposes, sharing activity-scoped objects for one component's life.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.CommonProblemModule;
import com.velvovan.mvpcounter.mvp.contract.CommonProblemContract;
import com.velvovan.mvpcounter.mvp.ui.activity.other.CommonProblemActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CommonProblemModule.class, dependencies = AppComponent.class)
public interface CommonProblemComponent {
    void inject(CommonProblemActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The bound view becomes injectable as CommonProblemContract.View, for example into the
         * presenter's constructor; a null argument throws.
         */
        @BindsInstance
        CommonProblemComponent.Builder view(CommonProblemContract.View view);

        CommonProblemComponent.Builder appComponent(AppComponent appComponent);

        CommonProblemComponent build();
    }
}
