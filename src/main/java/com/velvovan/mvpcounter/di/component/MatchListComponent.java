/*
 * Dagger component wiring MatchListActivity: the builder takes the view and AppComponent, and
 * inject() sets the activity's @Inject fields from MatchListModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.MatchListModule;
import com.velvovan.mvpcounter.mvp.contract.MatchListContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchListActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = MatchListModule.class, dependencies = AppComponent.class)
public interface MatchListComponent {
    void inject(MatchListActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        MatchListComponent.Builder view(MatchListContract.View view);

        MatchListComponent.Builder appComponent(AppComponent appComponent);

        /**
         * Throws IllegalStateException when the view or appComponent setter was not called.
         */
        MatchListComponent build();
    }
}
