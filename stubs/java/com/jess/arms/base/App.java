package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Replacement for MVPArms' App (MVPArms is not served here): the application that holds the
 * AppComponent.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
