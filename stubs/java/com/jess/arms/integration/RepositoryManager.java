package com.jess.arms.integration;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Lazy;
import retrofit2.Retrofit;

/**
 * Replacement for MVPArms' RepositoryManager (MVPArms is not served here): builds each Retrofit
 * service once and keeps it until clearAllCache.
 */
@Singleton
public class RepositoryManager implements IRepositoryManager {
    private final Lazy<Retrofit> mRetrofit;
    private final Map<Class<?>, Object> mServices = new HashMap<>();

    @Inject
    public RepositoryManager(Lazy<Retrofit> retrofit) {
        mRetrofit = retrofit;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object retrofitService = mServices.get(service);
        if (retrofitService == null) {
            retrofitService = mRetrofit.get().create(service);
            mServices.put(service, retrofitService);
        }
        return service.cast(retrofitService);
    }

    /**
     * Drops the built services so each is built again on its next request; in MVPArms this call
     * evicts RxCache data instead.
     */
    @Override
    public synchronized void clearAllCache() {
        mServices.clear();
    }
}
