package com.velvovan.mvpcounter.mvp.contract;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.resp.AdSwitchResp;

import io.reactivex.Observable;

public interface MainContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        AppCompatActivity getActivity();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即使是该方法是耗时操作,也可以使用同步的方式返回数据
    interface Model extends IModel {
        /**
         * All three are Strings in the order appName, typeId, location, so swapping them still
         * compiles.
         */
        Observable<AdSwitchResp> reqIsOpenAd(String appName, String typeId, String location);
    }


}
