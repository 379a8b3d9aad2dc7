/*
 * The view renders a CurUserInfo and exposes a FragmentActivity. The model turns a VipInfo into an
 * end-time String and supplies a list of ShareAppBean entries, both synchronously.
 */
package com.velvovan.mvpcounter.mvp.contract;

import androidx.fragment.app.FragmentActivity;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.other.ShareAppBean;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;

import java.util.List;

public interface UserCenterContract {

    interface View extends IView {
        void setUserInfoView(CurUserInfo curUserInfo);

        FragmentActivity getActivity2();
    }

    interface Model extends IModel {
        String getEndTime(VipInfo vipInfo);

        List<ShareAppBean> getAppList();
    }
}
