/*
 * Shows the match types in a list and, on a tap, checks whether the signed-in user may create a
 * match of that type, charging for it when needed, before opening the next screen. A tap first
 * goes through a file-permission request, then through checks for login, a live activity, no check
 * already running, and network. Users whose cached created-match count is above three go straight
 * to a VIP lookup; the rest first have their count fetched. A positive VIP day count opens the
 * next screen. Otherwise the price is fetched if it is not yet known, and a dialog offers one paid
 * match or the VIP center. mIsOngoingCheck and a wait indicator cover the whole chain, and clear()
 * resets both.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.vondear.rxtool.RxNetTool;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.PayHandler;
import com.velvovan.mvpcounter.app.utils.RxPermissionsUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.MatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchPriceResp;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;
import com.velvovan.mvpcounter.mvp.ui.adapter.match.MatchTypeAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.MatchNumCheckHelper;
import com.velvovan.mvpcounter.mvp.ui.helper.UserVipHandle;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class MatchTypePresenter extends BasePresenter<MatchTypeContract.Model, MatchTypeContract.View> implements OnItemClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    private MatchTypeAdapter mAdapter;
    /**
     * True from the moment a tap passes createCheck until clear() runs or a dialog's dismiss
     * listener resets it; while it is true, createCheck rejects new taps.
     */
    private boolean mIsOngoingCheck;
    /**
     * The type chosen by the tap in progress; the async callbacks, the pay dialog and the pay
     * listener read it, so it is set before any of them start.
     */
    private EasyMatchType mMatchType;

    @Inject
    public MatchTypePresenter(MatchTypeContract.Model model, MatchTypeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mMatchType = null;
    }

    public void init(List<EasyMatchType> matchList) {
        initMatchTypeAdapter(matchList);
    }

    private void initMatchTypeAdapter(List<EasyMatchType> matchBeanList) {
        mAdapter = new MatchTypeAdapter(matchBeanList);
        mAdapter.setOnItemClickListener(this);
        mRootView.loadMatchTypeRv(mAdapter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The item is read by position when the permission helper runs the callback, and that
        // helper receives the view's activity.
        RxPermissionsUtils.file(mRootView.getActivity2(), () -> clickMatch(mAdapter.getItem(position)));
    }

    public void clickMatch(EasyMatchType bean) {
        CurUserInfo curUser = CurUserManager.getCurUser();
        // A missing account sends the user to login even while another check is running, because
        // createCheck tests the account first.
        if (createCheck(curUser.getAccount())) {
            // The flag and the wait indicator are set before any async work, so repeated taps
            // during the requests are rejected.
            mIsOngoingCheck = true;
            WaiteHelper.showWait(getActivity());
            mMatchType = bean;
            // Uses the cached count to skip the count request; for example, a cached 4 goes
            // straight to checkVip, while 3 or less fetches the current count first.
            if (curUser.getCreateMatchNumber() > 3) {
                checkVip(curUser);
                return;
            }
            checkMatchNum(curUser);
        }
    }

    private boolean createCheck(String account) {
        if (account == null) {
            ARouterHelper.toLoginActivity();
            return false;
        }
        if (getActivity() == null || mIsOngoingCheck) {
            return false;
        }
        // The network check uses the application context, so it does not need the activity.
        if (!RxNetTool.isNetworkAvailable(mApplication)) {
            notNetToast("请检查您的网络是否可用");
            return false;
        }
        return true;
    }

    private void checkMatchNum(CurUserInfo userInfo) {
        String account = userInfo.getAccount();
        MatchNumCheckHelper.checkMatchNum(account)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Handled here alone, without super.onError, so only the toast reports the
                        // failure after the flag and the wait indicator are reset.
                        clear();
                        notNetToast("创建比赛失败");
                    }

                    @Override
                    public void onNext(Integer matchNum) {
                        // The result is ignored once the view's activity is destroyed.
                        if (getActivity() == null) {
                            return;
                        }
                        userInfo.setCreateMatchNumber(matchNum);
                        // Same threshold as clickMatch: a fetched count of 4 needs the VIP check,
                        // while 3 opens the next screen at once.
                        if (matchNum > 3) {
                            checkVip(userInfo);
                        } else {
                            clear();
                            toActivity(mMatchType);
                        }
                    }
                });
    }

    private void checkVip(CurUserInfo userInfo) {
        String account = userInfo.getAccount();
        UserVipHandle.getUserVipDay(account)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipInfo>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        clear();
                        notNetToast("创建比赛失败");
                    }

                    @Override
                    public void onNext(VipInfo vipInfo) {
                        // Any remaining VIP day lets the user create the match without paying.
                        if (vipInfo.getDay() > 0) {
                            toActivity(mMatchType);
                            clear();
                            return;
                        }

                        // A price of zero or less counts as not yet known and is fetched first; a
                        // known price shows the dialog at once, after the wait indicator is
                        // removed.
                        if (userInfo.getCreateMatchPrice() <= 0) {
                            reqCreateMatchPrice(userInfo);
                        } else {
                            WaiteHelper.delWaite();
                            showHintDialog(getActivity(), userInfo);
                        }
                    }
                });
    }

    private void reqCreateMatchPrice(CurUserInfo userInfo) {
        mModel.reqCreateMatchPrice()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<MatchPriceResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(MatchPriceResp resp) {
                        // The wait indicator is removed for any response, before the success
                        // check.
                        WaiteHelper.delWaite();
                        if (MatchPriceResp.isSuccess(resp)) {
                            // The parsed price is stored on userInfo, so a later VIP check with a
                            // positive price skips this request.
                            float price = Float.valueOf(resp.getPric());
                            userInfo.setCreateMatchPrice(price);
                            showHintDialog(getActivity(), userInfo);
                        } else {
                            clear("获取失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error is reported through RxErrorHandler, then the flow is reset
                        // with a failure toast.
                        super.onError(t);
                        clear("获取失败");
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Any dismissal resets
     * mIsOngoingCheck. The buy-match button also opens the pay-way dialog. The buy-VIP button also
     * opens the VIP center.
     */
    private void showHintDialog(AppCompatActivity activity, CurUserInfo userInfo) {
        CustomDialog.show(activity, R.layout.dialog_buy_match, (dialog, view) -> {
            TextView mPrice = view.findViewById(R.id.tv_price);
            Button btn_buy_vip = view.findViewById(R.id.btn_buy_vip);
            Button btn_buy_match = view.findViewById(R.id.btn_buy_match);
            ImageView iv_checkbox_btn = view.findViewById(R.id.iv_checkbox_btn);
            // The tag holds the checkbox state and starts at false.
            iv_checkbox_btn.setTag(false);

            // The price is shown with a yuan sign in front.
            mPrice.setText("￥" + userInfo.getCreateMatchPrice());
            view.findViewById(R.id.iv_del_btn).setOnClickListener((v) -> dialog.doDismiss());
            btn_buy_match.setOnClickListener((v) -> {
                dialog.doDismiss();
                showBuyMatchDialog(userInfo);
            });
            btn_buy_vip.setOnClickListener((v) -> {
                dialog.doDismiss();
                toBuyVipActivity();
            });
            iv_checkbox_btn.setOnClickListener((v) -> {
                // Trace: the tag starts false, so the first tap makes it true; the checkbox shows
                // the selected image, the VIP button gets shape_bbb_10 and the match button gets
                // shape_ffb311_10. A second tap reverses this. Only the look changes, and both
                // buttons act the same either way.
                boolean select = !(boolean) iv_checkbox_btn.getTag();
                iv_checkbox_btn.setTag(select);
                iv_checkbox_btn.setImageResource(select ? R.mipmap.select_03_ic : R.mipmap.not_select_03_ic);
                btn_buy_vip.setBackgroundResource(select ? R.drawable.shape_bbb_10 : R.drawable.shape_ffb311_10);
                btn_buy_match.setBackgroundResource(select ? R.drawable.shape_ffb311_10 : R.drawable.shape_bbb_10);
            });
        })
                .setOnDismissListener(() -> mIsOngoingCheck = false)
                .setCancelable(false)
                .show();
    }

    private void showBuyMatchDialog(CurUserInfo userInfo) {
        // The flow is marked busy again because the hint dialog's dismiss listener resets the
        // flag.
        mIsOngoingCheck = true;
        float price = userInfo.getCreateMatchPrice();
        // The hint is built once, from mMatchType's title and the cached price, before the dialog
        // opens.
        String hint = "创建“" + mMatchType.getTitle() + "”比赛需支付 " + price + " 元";
        CustomDialog.show(getActivity(), R.layout.dialog_pay, (dialog, view) -> {
            TextView mContent = view.findViewById(R.id.tv_pay_hint);
            mContent.setText(hint);
            view.findViewById(R.id.iv_del_btn).setOnClickListener((v) -> dialog.doDismiss());
            view.findViewById(R.id.iv_zfb_pay_btn).setOnClickListener((v) -> {
                dialog.doDismiss();
                // The zfb button passes true and the wx button passes false to choose the payment
                // channel.
                pay(userInfo, price, true);
            });
            view.findViewById(R.id.iv_wx_pay_btn).setOnClickListener((v) -> {
                dialog.doDismiss();
                pay(userInfo, price, false);
            });
        })
                .setOnDismissListener(() -> mIsOngoingCheck = false)
                .setCancelable(false)
                .show();
    }

    private void pay(CurUserInfo userInfo, float price, boolean IsZfb) {
        // Stays busy while paying; PayHandler reports the outcome through mPayListener.
        mIsOngoingCheck = true;
        PayHandler payHandler = new PayHandler(getActivity());
        payHandler.setPayListener(mPayListener);
        payHandler.pay(userInfo.getAccount(), price, IsZfb);
    }

    /**
     * Success resets the flow and opens the next screen; cancel resets it silently; error resets
     * it and shows the given message.
     */
    private PayHandler.OnPayListener mPayListener = new PayHandler.OnPayListener() {
        @Override
        public void onSuccess() {
            clear();
            toActivity(mMatchType);
        }

        @Override
        public void onCancel() {
            clear();
        }

        @Override
        public void onError(String msg) {
            clear(msg);
        }
    };

    private void toBuyVipActivity() {
        ARouterHelper.toActivity("/ui/activity/user/VipCenterActivity");
    }

    /**
     * Used for both the network message and failure messages; nothing is shown once the activity
     * is gone.
     */
    private void notNetToast(String str) {
        if (getActivity() == null) {
            return;
        }
        ToastManager.setToast2(str);
    }

    private void toActivity(EasyMatchType bean) {
        // A null type opens nothing.
        if (bean != null) {
            String title = bean.getTitle();
            if (isType(title)) {
                ARouterHelper.toAllMatchTypeActivity();
            } else {
                ARouterHelper.toCreateMatchActivity(title);
            }
        }
    }

    /**
     * Titles equal to the entertainment or other string resources go to the all-types screen, and
     * any other title opens the create screen with that title.
     */
    private boolean isType(String title) {
        String entertainment = mRootView.getActivity2().getResources().getString(R.string.entertainment);
        String other = mRootView.getActivity2().getResources().getString(R.string.other);
        if (entertainment.equals(title) || other.equals(title)) {
            return true;
        }
        return false;
    }

    private void clear() {
        clear(null);
    }

    /**
     * clear() is the silent form; a non-null message is shown as a toast after the flag and the
     * wait indicator are reset.
     */
    private void clear(String msg) {
        mIsOngoingCheck = false;
        WaiteHelper.delWaite();
        if (msg != null) {
            ToastManager.setToast(msg);
        }
    }

    private AppCompatActivity getActivity() {
        // Null when the view is released or its activity is destroyed, which guards each UI step
        // that checks it.
        boolean flag = mRootView == null || mRootView.getActivity2().isDestroyed();
        return flag ? null : mRootView.getActivity2();
    }
}
