/*
 * Fills UserCenterFragment's presenter for Dagger. It keeps a Provider of UserCenterPresenter, and
 * injectMembers takes one instance from it and stores it in the fragment's mPresenter through the
 * base fragment's injector.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment.main;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.velvovan.mvpcounter.mvp.presenter.UserCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserCenterFragment_MembersInjector implements MembersInjector<UserCenterFragment> {
    private final Provider<UserCenterPresenter> mPresenterProvider;

    public UserCenterFragment_MembersInjector(Provider<UserCenterPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<UserCenterFragment> create(Provider<UserCenterPresenter> mPresenterProvider) {
        return new UserCenterFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(UserCenterFragment instance) {
        // A new get per injection; whether the instance is shared depends on the provider's scope.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
