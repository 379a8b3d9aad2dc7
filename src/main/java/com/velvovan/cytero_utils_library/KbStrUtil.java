/*
 * Null-tolerant string helpers, and a builder that makes a flat JSON object from two parallel
 * arrays.
 */
package com.velvovan.cytero_utils_library;

import com.google.gson.JsonObject;

public class KbStrUtil {

    public static String getStr(String str) {
        return str == null ? "" : str;
    }

    public static boolean isNull(String str) {
        // Text made only of whitespace counts as empty. For example, "  " is null here, while
        // getStr returns it unchanged.
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }

    //键值一一对应，拼成一层的json对象
    public static String getJson(String[] keys, String[] values) {
        JsonObject json = new JsonObject();
        // The loop runs over the keys, so values must be at least as long. Extra values are
        // ignored, a null value becomes JSON null, and a repeated key keeps its last value.
        for (int i = 0; i < keys.length; i++) {
            json.addProperty(keys[i], values[i]);
        }
        return json.toString();
    }
}
