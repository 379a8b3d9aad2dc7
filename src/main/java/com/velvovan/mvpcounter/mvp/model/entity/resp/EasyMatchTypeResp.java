/*
 * Match types grouped under titles; isNotNull accepts only a non-empty group list.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;

import java.util.List;

/**
 * 比赛类型分组
 */
public class EasyMatchTypeResp {
    private List<MatchTypeGroup> data;

    public static boolean isNotNull(EasyMatchTypeResp resp) {
        return resp != null && resp.data != null && !resp.data.isEmpty();
    }

    public List<MatchTypeGroup> getData() {
        return data;
    }

    /**
     * One titled group whose gamelist holds its EasyMatchType entries; gamelist may be null even
     * when isNotNull passed, since only the outer list is checked.
     */
    public static class MatchTypeGroup {
        private String title;
        private List<EasyMatchType> gamelist;

        public String getTitle() {
            return title;
        }

        public List<EasyMatchType> getGamelist() {
            return gamelist;
        }
    }
}
