/*
 * Builds the dependency graph for FeedbackActivity from FeedbackModule and the app-wide
 * AppComponent, then injects the activity's fields through inject().
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.FeedbackModule;
import com.velvovan.mvpcounter.mvp.contract.FeedbackContract;
import com.velvovan.mvpcounter.mvp.ui.activity.other.FeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = FeedbackModule.class, dependencies = AppComponent.class)
public interface FeedbackComponent {
    void inject(FeedbackActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Call with the view before build(); a null view throws because the parameter is not
         * marked nullable.
         */
        @BindsInstance
        FeedbackComponent.Builder view(FeedbackContract.View view);

        FeedbackComponent.Builder appComponent(AppComponent appComponent);

        FeedbackComponent build();
    }
}
