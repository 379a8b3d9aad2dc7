/*
 * List checks that tolerate null and treat a null list like an empty one, plus bounds-checked
 * access.
 */
package com.velvovan.cytero_utils_library;

import java.util.List;

public class KbListUtils {

    public static boolean isNull(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNotNull(List<?> list) {
        return !isNull(list);
    }

    //越界时返回null
    public static <T> T getItem(List<T> list, int index) {
        // An element that is itself null also gives null, so callers cannot tell it apart from an
        // index out of range.
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
