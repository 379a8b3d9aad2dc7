/*
 * Fragment-scoped Dagger component for MatchTypeFragment; scoped bindings are cached per built
 * component, and inject() fills the fragment's fields from MatchTypeModule and AppComponent.
 */
package com.velvovan.mvpcounter.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.velvovan.mvpcounter.di.module.MatchTypeModule;
import com.velvovan.mvpcounter.mvp.contract.MatchTypeContract;
import com.velvovan.mvpcounter.mvp.ui.fragment.MatchTypeFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = MatchTypeModule.class, dependencies = AppComponent.class)
public interface MatchTypeComponent {
    void inject(MatchTypeFragment fragment);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is bound as MatchTypeContract.View; a null argument throws.
         */
        @BindsInstance
        MatchTypeComponent.Builder view(MatchTypeContract.View view);

        MatchTypeComponent.Builder appComponent(AppComponent appComponent);

        MatchTypeComponent build();
    }
}
