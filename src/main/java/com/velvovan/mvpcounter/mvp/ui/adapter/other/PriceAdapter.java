/*
 * Shows one price option per row: a discounted price and an original price, both prefixed with the
 * yuan sign, plus a mark line, with the original price struck through. The item's isSelect flag
 * picks both the text colours and the row background, so a row is restyled only when that flag
 * changes and the row is bound again.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.other;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipPriceResp;

import java.util.List;

public class PriceAdapter extends BaseQuickAdapter<VipPriceResp.ListBean, BaseViewHolder> {

    public PriceAdapter(List<VipPriceResp.ListBean> strList) {
        super(R.layout.rv_item_price, strList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VipPriceResp.ListBean priceBean) {
        boolean isSelect = priceBean.isSelect();
        // Despite its name, this holds R.color.black for an unselected item; it colours both the
        // discounted price and the mark.
        int whiteColor = ContextCompat.getColor(getContext(), isSelect ? R.color.white : R.color.black);
        // Selected items use cl_ffe99f for the original price and unselected items use cl_999.
        int price999Color = ContextCompat.getColor(getContext(), isSelect ? R.color.cl_ffe99f : R.color.cl_999);
        helper.setText(R.id.tv_price, "￥" + priceBean.getDiscount())
                .setText(R.id.tv_ori_price, "￥" + priceBean.getPrice())
                .setText(R.id.tv_vip_time, priceBean.getMark())
                .setTextColor(R.id.tv_price, whiteColor)
                .setTextColor(R.id.tv_ori_price, price999Color)
                .setTextColor(R.id.tv_vip_time, whiteColor);
        // The background follows the same isSelect flag: shape_ffb311_10 when selected,
        // shape_98fafe_10 otherwise.
        helper.setBackgroundResource(R.id.ll_temp_price, isSelect ? R.drawable.shape_ffb311_10 : R.drawable.shape_98fafe_10);
        TextView tv = helper.getView(R.id.tv_ori_price);
        // The strike-through is added to the paint's other flags; it is reapplied on every bind.
        tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
    }
}
