/*
 * Only onFinish and onSuccess must be implemented. The start hook and the account-removed hook
 * default to doing nothing.
 */
package com.cytero.common_help_library.login;

/**
 * 登录、注册、注销的结果回调
 */
public interface LoginStateListener {

    void onFinish(String msg);

    void onSuccess();

    //请求开始
    default void onRestart() {
    }

    //账号已注销
    default void accountLogoff() {
    }
}
