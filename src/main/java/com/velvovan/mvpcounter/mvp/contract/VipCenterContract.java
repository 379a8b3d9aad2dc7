/*
 * Each of the model's three requests takes a JSON parameter String and returns an Observable: one
 * for VIP prices and two for payment parameters. The view takes a price-list adapter and a
 * multi-state value and exposes its Activity.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.resp.PayResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipPriceResp;

import io.reactivex.Observable;

public interface VipCenterContract {
    interface View extends IView {
        Activity getActivity();

        void setPriceList(RecyclerView.Adapter adapter);

        void setMultiStateView(int i);
    }

    interface Model extends IModel {
        Observable<VipPriceResp> reqVipPrice(String paramsJson);

        Observable<PayResp> getWxPayParam(String paramsJson);

        Observable<PayResp> getZfbPayParam(String paramsJson);
    }
}
