/*
 * Dagger component that wires InviteMatchActivity: the builder takes the view and AppComponent,
 * and inject() then fills the activity's @Inject fields from InviteMatchModule and AppComponent
 * bindings.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.velvovan.mvpcounter.di.module.InviteMatchModule;
import com.velvovan.mvpcounter.mvp.contract.InviteMatchContract;
import com.velvovan.mvpcounter.mvp.ui.activity.match.InviteMatchActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = InviteMatchModule.class, dependencies = AppComponent.class)
public interface InviteMatchComponent {
    /**
     * Each built component holds its own activity-scoped objects, so a new component means new
     * instances of them.
     */
    void inject(InviteMatchActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        InviteMatchComponent.Builder view(InviteMatchContract.View view);

        InviteMatchComponent.Builder appComponent(AppComponent appComponent);

        InviteMatchComponent build();
    }
}
