/*
 * Fills HomeFragment's presenter for Dagger. It holds a Provider of HomePresenter and, when
 * injectMembers runs, asks the provider for an instance and hands it to the base fragment's
 * injector, which stores it in mPresenter.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
    private final Provider<HomePresenter> mPresenterProvider;

    public HomeFragment_MembersInjector(Provider<HomePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<HomeFragment> create(Provider<HomePresenter> mPresenterProvider) {
        return new HomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(HomeFragment instance) {
        // Each call asks the provider again; whether that yields a fresh or shared presenter
        // depends on how the provider is scoped.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
