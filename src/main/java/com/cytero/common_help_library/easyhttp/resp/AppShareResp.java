/*
 * Defines the JSON shape of the share-link reply that Gson fills: a data object holding a share
 * URL and an image URL.
 */
package com.cytero.common_help_library.easyhttp.resp;

public class AppShareResp {

    private DataBean data;

    /**
     * True only when the reply, its data and its share URL are all present. The image URL is not
     * checked.
     */
    public static boolean isNotNull(AppShareResp resp) {
        return resp != null && resp.data != null && resp.data.shareUrl != null;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareUrl;
        private String imgUrl;

        public String getShareUrl() {
            return shareUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
