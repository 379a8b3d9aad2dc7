/*
 * Edit-text helpers: read trimmed input, and drop focus while hiding the soft keyboard.
 */
package com.velvovan.cytero_utils_library;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KbViewUtil {

    //去掉首尾空格后的输入，为空时返回null
    public static String getEtValue(EditText editText) {
        // Example: "  abc " gives "abc", and input made only of spaces gives null.
        String value = editText.getText().toString().trim();
        return value.isEmpty() ? null : value;
    }

    //清除焦点并收起软键盘
    public static void clearEtFocus(EditText editText) {
        editText.clearFocus();
        InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Hiding uses the edit text's window token, which exists only while the view is
            // attached to a window.
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
