package com.jess.arms.mvp;

/** Replacement for MVPArms' IModel (MVPArms is not served here). */
public interface IModel {
    void onDestroy();
}
