package com.jess.arms.mvp;

/** Replacement for MVPArms' IPresenter (MVPArms is not served here). */
public interface IPresenter {
    void onDestroy();
}
