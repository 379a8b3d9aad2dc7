/*
 * Runs one purchase. pay builds a JSON order from the account and price, asks the backend through
 * a Retrofit service for either Alipay or WXPay parameters, and on the main thread hands them to
 * the matching payment wrapper. The two callback fields turn the wrappers' outcomes into calls on
 * OnPayListener. setPayListener must be called before pay, because every outcome, including the
 * early install check, goes to that listener.
 */
package com.velvovan.mvpcounter.app.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.WxConstant;
import com.velvovan.mvpcounter.mvp.model.api.service.PayApiService;
import com.velvovan.mvpcounter.mvp.model.entity.resp.PayResp;
import com.velvovan.play_library.alipay.Alipay;
import com.velvovan.play_library.utils.PayUtil;
import com.velvovan.play_library.weixin.WXPay;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 单次付费：向服务器取支付参数，再调起支付宝或微信
 */
public class PayHandler {

    private final AppCompatActivity mActivity;
    /**
     * Receives every outcome, so set it before pay.
     */
    private OnPayListener mPayListener;

    public PayHandler(AppCompatActivity activity) {
        mActivity = activity;
    }

    public void setPayListener(OnPayListener payListener) {
        mPayListener = payListener;
    }

    public void pay(String account, float price, boolean isZfb) {
        // Checked up front only on the Alipay path. On the WXPay path, a missing app is reported
        // later through an error code.
        if (isZfb && !KbAppUtil.isAliPayInstalled(mActivity)) {
            mPayListener.onError("未安装支付宝或支付宝版本过低");
            return;
        }
        // Keys and values are paired by position. The price is sent as its String.valueOf text, so
        // 6.0f becomes "6.0".
        String json = KbStrUtil.getJson(new String[]{"user_phone", "price", "app_name", "commodity"},
                new String[]{account, String.valueOf(price), "标准计分器", "创建比赛"});
        // The media type has no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        // The Retrofit service comes from the app component's repository manager.
        PayApiService service = ArmsUtils.obtainAppComponentFromContext(mActivity)
                .repositoryManager().obtainRetrofitService(PayApiService.class);
        Observable<PayResp> params = isZfb ? service.getAliPayInfo(body) : service.getWxPayInfo(body);
        // The request runs on the io scheduler and the results arrive on the main thread, so the
        // payment calls and the listener run there.
        params.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A reply judged failed by PayResp.isFail gets the same message as a network
                    // error.
                    if (PayResp.isFail(resp)) {
                        mPayListener.onError("支付失败，请重试");
                    } else if (isZfb) {
                        // The Alipay path uses the reply's body string, while the WXPay path uses
                        // only its prepay id.
                        new Alipay(mActivity, resp.getBody(), mAlipayCallBack).doPay();
                    } else {
                        wxPay(resp.getPrepayId());
                    }
                }, t -> mPayListener.onError("支付失败，请重试"));
    }

    private void wxPay(String prepayId) {
        String nonceStr = PayUtil.genNonceStr();
        // Milliseconds divided down to whole seconds: 12345678 ms becomes "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        // LinkedHashMap keeps the insertion order shown, which is ascending by key, for both the
        // signature and the JSON.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("appid", WxConstant.WX_APP_ID);
        map.put("noncestr", nonceStr);
        map.put("package", "Sign=WXPay");
        map.put("partnerid", WxConstant.PARTNER_ID);
        map.put("prepayid", prepayId);
        map.put("timestamp", timestamp);
        // The signature is computed over the six entries before sign itself is added.
        map.put("sign", PayUtil.genAppSign(map, WxConstant.WX_API_KEY));
        // init runs on every WXPay payment, before getInstance is used.
        WXPay.init(mActivity, WxConstant.WX_APP_ID);
        // keySet and values of the same map iterate in the same order, so getJson pairs each key
        // with its own value.
        WXPay.getInstance().doPay(KbStrUtil.getJson(map.keySet().toArray(new String[0]), map.values().toArray(new String[0])), mWXPayCallBack);
    }

    /**
     * Created together with the handler. Each callback calls whatever listener is set at the
     * moment the result arrives.
     */
    private final Alipay.AlipayResultCallBack mAlipayCallBack = new Alipay.AlipayResultCallBack() {
        @Override
        public void onSuccess() {
            mPayListener.onSuccess();
        }

        @Override
        public void onDealing() {
            // A pending payment is reported through onError, using a string resource message.
            mPayListener.onError(mActivity.getString(R.string.payment_processing));
        }

        @Override
        public void onError(int errorCode) {
            mPayListener.onError("支付失败");
        }

        @Override
        public void onCancel() {
            mPayListener.onCancel();
        }
    };

    private final WXPay.WXPayResultCallBack mWXPayCallBack = new WXPay.WXPayResultCallBack() {
        @Override
        public void onSuccess() {
            mPayListener.onSuccess();
        }

        @Override
        public void onError(int errorCode) {
            // NO_OR_LOW_WX gets its own message, and any other code gets a generic failure
            // message.
            mPayListener.onError(errorCode == WXPay.NO_OR_LOW_WX ? "未安装微信或微信版本过低" : "支付失败");
        }

        @Override
        public void onCancel() {
            mPayListener.onCancel();
        }
    };

    public interface OnPayListener {
        void onSuccess();

        void onCancel();

        void onError(String msg);
    }
}
