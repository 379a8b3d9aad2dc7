/*
 * Serves as the parse target for statistics replies, whose success check calls getResultState.
 */
package com.cytero.common_help_library.easyhttp.resp;

/**
 * 登录服务的回复，字段同应用的LoginResp；ResultState即APIresult
 */
public class LoginResp extends com.velvovan.mvpcounter.mvp.model.entity.resp.LoginResp {

    public String getResultState() {
        return getAPIresult();
    }
}
