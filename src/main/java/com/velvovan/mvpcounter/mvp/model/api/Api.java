/*
 * Base address constants that the service interfaces join with endpoint paths to form absolute
 * Retrofit URLs; several names hold identical values.
 */
package com.velvovan.mvpcounter.mvp.model.api;

public interface Api {
    String APP_DOMAIN = "https://api.github.com";
    String DATA_URL = "http://api.matchserver.example/";
    String USER_URL_1 = "http://main.matchserver.example/";
    String PAY_URL_1 = "http://site.matchserver.example/";
    String USER_URL_3 = "http://site.matchserver.example/";
    String PAY_URL_2 = "http://api.matchserver.example/";
    String OTHER_URL = "http://api.matchserver.example/";
}
