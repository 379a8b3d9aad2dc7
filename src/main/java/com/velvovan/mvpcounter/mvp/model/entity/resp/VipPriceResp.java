/*
 * VIP price options; isNotNull accepts only a non-empty list, and each ListBean carries price
 * strings plus a local selection flag.
 */
package com.velvovan.mvpcounter.mvp.model.entity.resp;

import java.util.List;

/**
 * 会员价格列表
 */
public class VipPriceResp {
    private List<ListBean> list;

    public static boolean isNotNull(VipPriceResp resp) {
        return resp != null && resp.list != null && !resp.list.isEmpty();
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        //原价
        private String price;
        //实付价格
        private String discount;
        //会员时长
        private String mark;
        /**
         * Transient, so it is left out of serialization (Gson skips transient fields by default)
         * and starts false on each item.
         */
        private transient boolean select;

        public String getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getMark() {
            return mark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
