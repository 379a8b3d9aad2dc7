package com.jess.arms.integration;

import androidx.annotation.NonNull;

/**
 * Replacement for MVPArms' IRepositoryManager (MVPArms is not served here): where the models get
 * their Retrofit services.
 */
public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    void clearAllCache();
}
