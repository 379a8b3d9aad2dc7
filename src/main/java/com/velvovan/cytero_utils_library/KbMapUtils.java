/*
 * Treats a null map and an empty map alike.
 */
package com.velvovan.cytero_utils_library;

import java.util.Map;

public class KbMapUtils {

    public static boolean isNull(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
