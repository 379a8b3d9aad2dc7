package com.jess.arms.integration.cache;

/**
 * Replacement for MVPArms' Cache (MVPArms is not served here): the app-wide extras store.
 */
public interface Cache<K, V> {
    V put(K key, V value);
}
