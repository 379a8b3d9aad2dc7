/*
 * Drives login, automatic registration and account log-off against the server, and reports
 * outcomes to a LoginStateListener. The constructors store the activity, app name, account, user
 * name, password and listener, and every request reads these later. reqLogin posts the login, then
 * loginNext branches on the returned state and may call register, either directly or after a
 * confirmation dialog. logoff shows a confirmation before calling reqLogoff. Each request is bound
 * to the stored activity through EasyHttp.post.
 */
package com.cytero.common_help_library.login;

import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnHttpListener;
import com.kongzue.dialog.v3.CustomDialog;
import com.cytero.common_help_library.R;
import com.cytero.common_help_library.easyhttp.req.LoginRelatedApi;
import com.cytero.common_help_library.easyhttp.resp.LoginResp;
import com.velvovan.cytero_utils_library.KbMd5Util;
import com.velvovan.cytero_utils_library.KbStrUtil;

import okhttp3.Call;

public class LoginHolder {

    private static final String TAG = "LoginHolder";

    public LoginHolder() {
    }

    /**
     * Leaves mUserName and mPwd null, although reqLogin and register both read them.
     */
    public LoginHolder(AppCompatActivity activity, String appName, String userAccount, LoginStateListener listener) {
        this.mActivity = activity;
        this.mAppName = appName;
        this.mUserAccount = userAccount;
        this.mListener = listener;
    }

    public LoginHolder(AppCompatActivity activity, String appName, String userAccount, String userName, String pwd, LoginStateListener listener) {
        this.mActivity = activity;
        this.mAppName = appName;
        this.mUserAccount = userAccount;
        this.mUserName = userName;
        this.mPwd = pwd;
        this.mListener = listener;
    }

    /**
     * Clears every stored reference, including the activity and listener. Nothing restores them,
     * so a new holder is needed for further requests.
     */
    public void destroy() {
        mAppName = null;
        mUserAccount = null;
        mUserName = null;
        mPwd = null;
        mActivity = null;
        mListener = null;
    }

    private AppCompatActivity mActivity;

    /**
     * 应用名
     */
    private String mAppName;

    /**
     * 登录账号,使用手机号作为账号
     */
    private String mUserAccount;

    private String mUserName;

    /**
     * 用户密码,登录时以md5加密发送
     */
    private String mPwd;

    /**
     * Posts the login with the password hashed by KbMd5Util. A non-null response's createState
     * goes to loginNext; a null body or a network failure ends in onFinish with a message.
     */
    public void reqLogin() {
        //request start...
        //此处做用户登录
        LoginRelatedApi.LoginApi loginApi = new LoginRelatedApi.LoginApi(
                mAppName,
                mUserAccount,
                KbMd5Util.toMd5(mPwd));

        EasyHttp.post(mActivity)
                .api(loginApi)
                .request(new OnHttpListener<LoginResp>() {
                    @Override
                    public void onSucceed(LoginResp result) {
                        //request successful...
                        if (result != null) {
                            final String createState = result.getCreateState();
                            Log.d(TAG, "onSucceed: " + createState);
                            loginNext(createState);
                        } else
                            mListener.onFinish("登录失败1");
                    }

                    @Override
                    public void onFail(Exception e) {
                        //request failed...
                        mListener.onFinish("网络异常");
                    }
                });
    }

    /**
     * Chooses the next step by comparing the server's state text exactly. "Account does not exist"
     * registers at once with the stored details. The ban state first calls accountLogoff, then
     * asks whether to register again, with register as the dialog listener. Any unlisted state
     * takes the same path as ERROR.
     */
    private void loginNext(String createState) {
        switch (createState) {
            case "SUCCESS":
                //request successful...
                mListener.onSuccess();
                break;
            case "Account does not exist":
                //账号不存在时自动注册
                register();
                break;
            case "Acction as Ban":
                mListener.accountLogoff();
                showDialog(mActivity, "您的账号已注销，是否重新注册？", () -> register());
                break;
            case "ERROR":
            default:
                mListener.onFinish("登录失败2");
                break;
        }
    }

    /**
     * Posts the stored app name, user name, account and password.
     */
    private void register() {
        //request start...
        LoginRelatedApi.RegisterApi registerApi =
                new LoginRelatedApi.RegisterApi(mAppName, mUserName, mUserAccount, mPwd);

        EasyHttp.post(mActivity)
                .api(registerApi)
                .request(new OnHttpListener<LoginResp>() {
                    @Override
                    public void onSucceed(LoginResp result) {
                        //request successful...
                        if (result != null) {
                            final String createState = KbStrUtil.getStr(result.getCreateState());
                            switch (createState) {
                                case "SUCCESS":
                                // An account that already exists is treated like a new
                                // registration, so both states end in onSuccess.
                                case "Account Exist":
                                    mListener.onSuccess();
                                    break;
                                default:
                                    mListener.onFinish("登录失败，请重试");
                                    break;
                            }
                        } else
                            mListener.onFinish("登录失败，请重试");
                    }

                    @Override
                    public void onFail(Exception e) {
                        //request failed...
                        mListener.onFinish("登录失败3");
                    }
                });
    }

    /**
     * Asks for confirmation on the stored activity before the log-off request is sent; when that
     * activity is null, nothing happens.
     */
    public void logoff() {
        showDialog(mActivity, "是否注销账号？", () -> reqLogoff());
    }

    private void reqLogoff() {
        //request start...
        LoginRelatedApi.LogoffApi logoffApi =
                new LoginRelatedApi.LogoffApi(mAppName, mUserAccount);

        EasyHttp.post(mActivity)
                .api(logoffApi)
                .request(new OnHttpListener<LoginResp>() {
                    @Override
                    public void onSucceed(LoginResp result) {
                        //request successful...
                        if (result != null) {
                            final String message = result.getMessage();
                            // Either a SUCCESS result state or the success message text counts as
                            // success, so the server may report it through either field.
                            if ("SUCCESS".equals(result.getResultState())
                                    || "操作成功".equals(message))

                                mListener.onSuccess();
                            else
                                mListener.onFinish("操作失败");
                        } else
                            mListener.onFinish("操作失败");
                    }

                    @Override
                    public void onFail(Exception e) {
                        //request failed...
                        mListener.onFinish("操作失败");
                    }

                    // Notifies onRestart when EasyHttp starts the call, before any result
                    // callback.
                    @Override
                    public void onStart(Call call) {
                        mListener.onRestart();
                    }
                });
    }

    private LoginStateListener mListener;

    /**
     * Only shows the confirmation. The caller's listener decides what logging out does, and no
     * stored field is cleared here.
     */
    public void logout(AppCompatActivity activity, DialogClickListener listener) {
        showDialog(activity, "是否退出登录？", listener);
    }

    /**
     * Does nothing, and calls neither listener method, when activity is null. Each button
     * dismisses the dialog before calling its listener method.
     */
    private void showDialog(AppCompatActivity activity, String content, DialogClickListener listener) {
        if (activity == null)
            return;

        CustomDialog.show(activity, R.layout.dialog_hint_logout, (dialog, v) -> {
            final TextView tvContent = v.findViewById(R.id.tv_common_dialog_txt_content);
            tvContent.setText(content);

            v.findViewById(R.id.tv_cancel_btn).setOnClickListener(v1 -> {
                dialog.doDismiss();
                listener.onCancel();
            });
            v.findViewById(R.id.tv_confirm_btn).setOnClickListener(v12 -> {
                dialog.doDismiss();
                listener.onConfirm();
            });
        }).setCancelable(false).show();
    }

}
