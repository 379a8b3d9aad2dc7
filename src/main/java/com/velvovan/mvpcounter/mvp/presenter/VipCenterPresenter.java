/*
 * Loads the membership price list from the model, shows it as a single-selection list, and turns a
 * tap on pay into a paid order. A successful load replaces mAdapter, and taps on its rows update
 * mSelectPrice. pay() requires a logged-in account and a selected price, builds a JSON order, and
 * asks the server for payment parameters for Alipay or WXPay. Those parameters are handed to the
 * matching SDK. Every outcome ends in payResult(), which shows a toast and closes the page only on
 * success.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbDeviceUtils;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.VipCenterContract;
import com.velvovan.mvpcounter.mvp.model.entity.resp.PayResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipPriceResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.other.PriceAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;
import com.velvovan.play_library.alipay.Alipay;
import com.velvovan.play_library.utils.PayUtil;
import com.velvovan.play_library.weixin.WXPay;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped presenter, injected with the model and view of VipCenterContract. init() must
 * run first, because pay() and the item listener depend on the adapter and selection it leads to.
 */
@ActivityScope
public class VipCenterPresenter extends BasePresenter<VipCenterContract.Model, VipCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;

    /**
     * Holds the same object as one row of the current adapter. The listener compares rows with it
     * by reference, and it stays null until the first tap, so checkPay refuses to pay before then.
     */
    private VipPriceResp.ListBean mSelectPrice;     //会员列表中被选中的会员类型
    /**
     * Replaced by a new adapter on each successful price load.
     */
    private PriceAdapter mAdapter;

    @Inject
    public VipCenterPresenter(VipCenterContract.Model model, VipCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy(), and clears the injected objects, selection, adapter and
        // listener so the presenter keeps no page-lifetime references once the view is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mSelectPrice = null;
        this.mAdapter = null;
        mItemClickListener = null;
    }

    /**
     * Public entry point; it only starts the price request.
     */
    public void init() {
        reqPriceList();
    }

    //获取会员列表
    private void reqPriceList() {
        // The view gets state 3 while the request runs, then 0 when data arrives or 1 after the
        // final failure.
        setMultiStateView(3);
        // RetryWithDelay(2, 0) resubscribes up to two more times with no delay, so a failing
        // request is tried three times before onError. bindToLifecycle ends the stream with the
        // view's lifecycle.
        mModel.reqVipPrice("标准计分器").subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipPriceResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base presenter so it is disposed
                        // when the presenter is destroyed.
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the injected RxErrorHandler before the
                        // view is switched to state 1.
                        super.onError(t);
                        setMultiStateView(1);
                    }

                    @Override
                    public void onNext(VipPriceResp resp) {
                        // The page may be gone when the response arrives, and then nothing is
                        // touched.
                        if (getActivity() == null) {
                            return;
                        }
                        setMultiStateView(0);
                        // State 0 is set even when the response fails isNotNull; in that case no
                        // adapter is built and the list stays empty.
                        if (VipPriceResp.isNotNull(resp)) {
                            loadVipPrices(resp.getList());
                        }
                    }
                });
    }

    private void setMultiStateView(int state) {
        if (mRootView != null) {
            mRootView.setMultiStateView(state);
        }
    }

    //加载会员列表
    private void loadVipPrices(List<VipPriceResp.ListBean> dataList) {
        // A fresh adapter per load means an earlier mSelectPrice object is not in its list, which
        // refreshPrevItem handles through its position lookup.
        mAdapter = new PriceAdapter(dataList);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mRootView.setPriceList(mAdapter);
    }

    /**
     * Single-selection handling. Tapping the selected row does nothing. Otherwise the old row is
     * cleared first and the tapped row is marked. Example: with row 2 selected, tapping row 0
     * calls setSelect(false) on row 2 and redraws it, then calls setSelect(true) on row 0 and
     * redraws it.
     */
    private OnItemClickListener mItemClickListener = (baseQuickAdapter, view, position) -> {
        VipPriceResp.ListBean priceBean = mAdapter.getItem(position);
        if (priceBean == mSelectPrice) {
            return;
        }
        if (mSelectPrice != null) {
            //取消之前选中的item
            refreshPrevItem(mSelectPrice);
        }
        //选中当前item
        refreshCurItem(priceBean, position);
    };

    //取消上一个会员类型的选中状态
    private void refreshPrevItem(VipPriceResp.ListBean prevPrice) {
        prevPrice.setSelect(false);

        // The position is looked up by object instead of being stored. A negative result (the item
        // is no longer in this adapter) skips the redraw.
        int prevPos = mAdapter.getItemPosition(prevPrice);
        if (prevPos >= 0) {
            mAdapter.notifyItemChanged(prevPos);
        }
    }

    //选中当前会员类型
    private void refreshCurItem(VipPriceResp.ListBean curPrice, int curPos) {
        // The field is updated before the flag is set, so the next tap compares against this row.
        mSelectPrice = curPrice;
        mSelectPrice.setSelect(true);
        mAdapter.notifyItemChanged(curPos);
    }

    //用户支付
    public void pay(Activity activity, boolean isZfb) {
        // A null account means no user is logged in; checkPay then routes to login.
        String account = CurUserManager.getAccount();
        if (!checkPay(account)) {
            return;
        }
        String clientId = KbDeviceUtils.getDeviceId(activity);
        String phoneType = KbDeviceUtils.getDeviceBrand();
        // The amount sent is the selected item's discount value.
        String price = mSelectPrice.getDiscount();

        // Values line up index by index with the six keys on the next line; reordering either
        // array mismatches the JSON fields.
        String values[] = {account, clientId, phoneType, price, "标准计分器", "购买会员"};
        String json = KbStrUtil.getJson(new String[]{"user_phone", "client_id", "phone_type", "price", "app_name", "commodity"}, values);
        // isZfb picks the Alipay flow; otherwise the WXPay flow runs.
        if (isZfb) {
            if (KbAppUtil.isAliPayInstalled(activity)) {
                // The wait dialog opens only once a request is actually sent, and both onNext and
                // onError of that request dismiss it.
                WaiteHelper.showWait(activity, "支付中");
                getZfbPayParam(json);
            } else {
                // payResult(false, …) only shows the message; the page stays open.
                payResult(false, "未安装支付宝或支付宝版本过低");
            }
        } else {
            if (KbAppUtil.isWeixinAvilible(activity)) {
                WaiteHelper.showWait(activity, "支付中");
                getWxPayParam(json);
            } else {
                payResult(false, "未安装微信或微信版本过低");
            }
        }
    }

    private boolean checkPay(String account) {
        if (account == null) {
            // Passes this page's route path to the login screen.
            ARouterHelper.toLoginActivity("/ui/activity/user/VipCenterActivity");
            return false;
        } else if (mSelectPrice == null) {
            ToastManager.setToast(getActivity().getResources().getString(R.string.select_price));
            return false;
        }
        return true;
    }

    //从服务器获取支付宝支付参数
    private void getZfbPayParam(String param) {
        // Same pipeline as the price request: up to three attempts, with results delivered on the
        // main thread.
        mModel.getZfbPayParam(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(PayResp resp) {
                        // The dialog is dismissed before branching, so it closes on both outcomes.
                        WaiteHelper.delWaite();
                        if (PayResp.isFail(resp)) {
                            payResult(false, "支付失败，请重试");
                        } else {
                            // The response body is handed unchanged to the Alipay SDK as its order
                            // string.
                            doZfbPay(resp.getBody());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        WaiteHelper.delWaite();
                        payResult(false, "支付失败，请重试");
                    }
                });
    }

    //从服务器获取微信支付参数
    private void getWxPayParam(String param) {
        mModel.getWxPayParam(param).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PayResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(PayResp resp) {
                        WaiteHelper.delWaite();
                        if (PayResp.isFail(resp)) {
                            payResult(false, "支付失败，请重试");
                        } else {
                            // Only the prepay id comes from the server; the rest of the WXPay
                            // request is assembled locally in doWxPay.
                            doWxPay(resp.getPrepayId());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        WaiteHelper.delWaite();
                        payResult(false, "支付失败，请重试");
                    }
                });
    }

    //执行支付宝支付
    private void doZfbPay(String param) {
        // The callback maps error codes 1 to 3 to specific messages, and any other code to a
        // generic one. onDealing shows a processing toast and leaves the page open.
        Alipay alipay = new Alipay(getActivity(), param, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                payResult(true, "支付成功");
            }

            @Override
            public void onDealing() {
                ToastManager.setToast(getActivity().getResources().getString(R.string.payment_processing));
            }

            @Override
            public void onError(int error_code) {
                switch (error_code) {
                    case 1:
                        payResult(false, "支付失败:支付结果解析错误");
                        break;
                    case 2:
                        payResult(false, "支付错误:支付宝支付失败");
                        break;
                    case 3:
                        payResult(false, "支付失败:网络连接错误");
                        break;
                    default:
                        payResult(false, "支付错误");
                        break;
                }
            }

            // Cancelling shows nothing and leaves the page open.
            @Override
            public void onCancel() {

            }
        });
        alipay.doPay();
    }

    //执行微信支付
    private void doWxPay(String prepayId) {
        String appId = "YOUR_WX_APP_ID";//公众账号
        String partnerId = "YOUR_WX_PARTNER_ID";//商户号
        String packageValue = "Sign=WXPay";
        // The timestamp is in seconds, and the same string is used for both signing and sending.
        long timestamp = System.currentTimeMillis() / 1000;
        String nonceStr = PayUtil.genNonceStr();
        // The keys are inserted in alphabetical order, and LinkedHashMap keeps that order for
        // genAppSign.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("appid", appId);
        map.put("noncestr", nonceStr);
        map.put("package", packageValue);
        map.put("partnerid", partnerId);
        map.put("prepayid", prepayId);
        map.put("timestamp", String.valueOf(timestamp));
        String sign = PayUtil.genAppSign(map, "YOUR_WX_API_KEY");

        // The sent JSON uses a different key order than the signed map, plus sign. Keys and values
        // must stay aligned by index.
        String[] keys = {"appid", "partnerid", "prepayid", "package", "noncestr", "timestamp", "sign"};
        String[] values = {appId, partnerId, prepayId, packageValue, nonceStr, String.valueOf(timestamp), sign};
        String jsonStr = KbStrUtil.getJson(keys, values);

        // WXPay.init is called with the current activity and app id before getInstance() on every
        // payment.
        WXPay.init(getActivity(), appId);
        WXPay.getInstance().doPay(jsonStr, new WXPay.WXPayResultCallBack() {

            @Override
            public void onSuccess() {
                payResult(true, "支付成功");
            }

            @Override
            public void onError(int error_code) {
                // Only codes 1 to 3 produce a message; any other code shows nothing and leaves the
                // page open.
                switch (error_code) {
                    case 1:
                        payResult(false, "未安装微信或微信版本过低");
                        break;
                    case 2:
                        payResult(false, "参数错误");
                        break;
                    case 3:
                        payResult(false, "支付失败");
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    //显示支付结果
    private void payResult(boolean isSuccess, String msg) {
        // The toast is always shown. Only success closes the page through killMyself().
        ToastManager.setToast(msg);
        if (isSuccess) {    //支付成功
            mRootView.killMyself();     //关闭该页面
        }
    }

    /**
     * Returns null once the view is detached; callers here use the result without checking it.
     */
    private Activity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        }
        return null;
    }
}
