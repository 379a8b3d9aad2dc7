/*
 * Match creation reply; isNotNull only checks that data exists, and getData().getId() is 0 if the
 * id was absent.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

/**
 * 创建比赛的回复，data中是比赛id
 */
public class CreateMatchResp {
    private DataBean data;

    public static boolean isNotNull(CreateMatchResp resp) {
        return resp != null && resp.data != null;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;

        public long getId() {
            return id;
        }
    }
}
