/*
 * Describes three account requests, log off, log in and register, as EasyHttp request objects.
 * Each class returns the same host plus its own path. EasyHttp sends each class's private fields
 * as parameters under the names set by HttpRename. The Java field names can therefore change
 * freely, but the renamed keys must match what the server reads.
 */
package com.cytero.common_help_library.easyhttp.req;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHost;

public class LoginRelatedApi {

    /**
     * Shared host for all three requests. Each getApi path has no leading slash and is joined onto
     * this host, so the trailing slash here is what separates them.
     */
    private static final String BASE_URL = "http://user.login-service.example/";

    /**
     * 注销用户
     */
    public static class LogoffApi implements IRequestHost, IRequestApi {

        /**
         * The no-argument constructor leaves both fields null.
         */
        public LogoffApi() {
        }

        public LogoffApi(String appName, String userAccount) {
            this.appName = appName;
            this.userAccount = userAccount;
        }

        /**
         * 应用名
         */
        @HttpRename("APP_Name")
        private String appName;

        /**
         * 用户账号,使用手机号作为账号
         */
        @HttpRename("User_Phone")
        private String userAccount;

        @Override
        public String getHost() {
            return BASE_URL;
        }

        @Override
        public String getApi() {
            return "LogOffUser/LogOff.aspx";
        }
    }

    /**
     * 用户登录
     */
    public static class LoginApi implements IRequestHost, IRequestApi {

        public LoginApi() {
        }

        /**
         * userPwd is sent exactly as given; LoginHolder passes an MD5 digest of the password here.
         */
        public LoginApi(String appName, String userAccount, String userPwd) {
            this.appName = appName;
            this.userAccount = userAccount;
            this.userPwd = userPwd;
        }

        /**
         * 应用名
         */
        @HttpRename("APP_Name")
        private String appName;

        /**
         * 登录账号,使用手机号作为账号
         */
        @HttpRename("User_Phone")
        private String userAccount;

        /**
         * 用户密码,这里需要配置md5加密
         */
        @HttpRename("User_Pwd")
        private String userPwd;

        @Override
        public String getHost() {
            return BASE_URL;
        }

        @Override
        public String getApi() {
            return "UserLogin/Login.aspx";
        }
    }

    public static class RegisterApi implements IRequestHost, IRequestApi {

        /**
         * The no-argument constructor leaves all four fields null.
         */
        public RegisterApi() {
        }

        public RegisterApi(String appName, String userName, String userAccount, String userPwd) {
            this.appName = appName;
            this.userName = userName;
            this.userAccount = userAccount;
            this.userPwd = userPwd;
        }

        /**
         * 应用名
         */
        @HttpRename("APP_Name")
        private String appName;

        /**
         * 用户名称,无重复,自定义
         */
        @HttpRename("User_Name")
        private String userName;

        /**
         * 登录账号,使用手机号作为账号
         */
        @HttpRename("User_Phone")
        private String userAccount;

        /**
         * 用户密码
         */
        @HttpRename("User_Pwd")
        private String userPwd;

        @Override
        public String getHost() {
            return BASE_URL;
        }

        @Override
        public String getApi() {
            // The app name goes into the query string as well as the APP_Name field. It is
            // concatenated as is, so a null appName yields the literal text null in the path.
            return "UserCreate/Create.aspx?APP_Name=" + appName;
        }
    }


}
