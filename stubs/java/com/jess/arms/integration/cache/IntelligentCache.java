package com.jess.arms.integration.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Replacement for MVPArms' IntelligentCache (MVPArms is not served here). Keys made with
 * getKeyOfKeep are the ones meant to live as long as the app.
 */
public class IntelligentCache<V> implements Cache<String, V> {
    private static final String KEY_KEEP = "Keep=";
    private final Map<String, V> mMap = new HashMap<>();

    public static String getKeyOfKeep(String key) {
        return KEY_KEEP + key;
    }

    @Override
    public synchronized V put(String key, V value) {
        return mMap.put(key, value);
    }
}
