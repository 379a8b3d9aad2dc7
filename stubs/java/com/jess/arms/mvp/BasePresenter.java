package com.jess.arms.mvp;

import com.jess.arms.utils.Preconditions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Replacement for MVPArms' BasePresenter (MVPArms is not served here): holds the model and the view,
 * and disposes the presenter's streams when it is destroyed.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Unlike MVPArms, no onStart follows here, so the presenter is never added to the view's
     * lifecycle or registered for events.
     */
    public BasePresenter(M model, V rootView) {
        Preconditions.checkNotNull(model, "model cannot be null");
        Preconditions.checkNotNull(rootView, "rootView cannot be null");
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void addDispose(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
        this.mModel = null;
        this.mRootView = null;
        this.mCompositeDisposable = null;
    }
}
