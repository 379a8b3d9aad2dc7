/*
 * Holds the fields of a login reply that Gson fills from JSON. Each `@SerializedName` binds one
 * capitalized JSON key to one private string field, and callers read the fields through getters.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

import com.google.gson.annotations.SerializedName;

public class LoginResp {

    /**
     * `UploadState` has no getter, so `toString` is the only place that reads it.
     */
    @SerializedName("UploadState")
    private String uploadState;
    @SerializedName("CreateState")
    private String createState;
    @SerializedName("APIresult")
    private String apiResult;
    @SerializedName("Message")
    private String message;
    /**
     * The value is kept as a String even when the JSON holds a number, and `toString` prints it
     * without quotes.
     */
    @SerializedName("Code")
    private String code;

    public String getCreateState() {
        return createState;
    }

    public String getAPIresult() {
        return apiResult;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "User{" +
                ", UploadState='" + uploadState + '\'' +
                ", CreateState='" + createState + '\'' +
                ", APIresult='" + apiResult + '\'' +
                ", Message='" + message + '\'' +
                ", code=" + code +
                '}';
    }
}
