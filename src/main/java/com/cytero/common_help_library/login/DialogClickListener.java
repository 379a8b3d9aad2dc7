/*
 * onConfirm must be implemented. onCancel is optional and does nothing by default.
 */
package com.cytero.common_help_library.login;

public interface DialogClickListener {

    void onConfirm();

    default void onCancel() {
    }
}
