/*
 * Wraps one private preferences file named at construction. It takes its Context from KbBase, so
 * init must run first. Writes use apply, which returns before the data reaches disk.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.content.SharedPreferences;

public class KbSPUtilNew {

    private final SharedPreferences mSp;

    public KbSPUtilNew(String spFileName) {
        mSp = KbBase.getContext().getSharedPreferences(spFileName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
