/*
 * Runs the user center screen: shows the current user, refreshes their VIP days, logs out, copies
 * the account and shares the app's download link. updateUserInfo shows the cached user at once,
 * then requests VIP data and redraws the same object when the reply or error arrives. Sharing goes
 * from a bottom dialog listing apps supplied by the model, through an installed-app check, to a
 * download-link reply that is fetched once and cached in mAppShareResp, and finally to a
 * OnekeyShare built with per-platform parameters.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.http.listener.OnHttpListener;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cytero.common_help_library.AppDownLinkHelper;
import com.cytero.common_help_library.easyhttp.resp.AppShareResp;
import com.cytero.common_help_library.login.LoginHolder;
import com.vondear.rxtool.RxAppTool;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.database.DBUtils;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.UserCenterContract;
import com.velvovan.mvpcounter.mvp.model.entity.CurUserInfo;
import com.velvovan.mvpcounter.mvp.model.entity.other.ShareAppBean;
import com.velvovan.mvpcounter.mvp.model.entity.resp.VipInfo;
import com.velvovan.mvpcounter.mvp.ui.adapter.other.ShareAppLinkAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.UserVipHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;
import me.shaohui.bottomdialog.BottomDialog;

@FragmentScope
public class UserCenterPresenter extends BasePresenter<UserCenterContract.Model, UserCenterContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;
    /**
     * Cached download-link reply; set only after a successful non-empty request, so later shares
     * skip the network call.
     */
    private AppShareResp mAppShareResp;

    @Inject
    public UserCenterPresenter(UserCenterContract.Model model, UserCenterContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAppShareResp = null;
    }

    public void init() {
        updateUserInfo(); // 初始化用户信息
    }

    /**
     * The view is drawn twice: immediately with cached data and again when the VIP request
     * completes.
     */
    public void updateUserInfo() {
        CurUserInfo curUser = CurUserManager.getCurUser();
        mRootView.setUserInfoView(curUser);
        reqUserVipInfo(curUser); // 请求更新用户的vip信息
    }

    /**
     * 退出登录
     *
     * @param activity Activity
     */
    public void logout(AppCompatActivity activity) {
        // The callback clears the in-memory user and every stored CurUserInfo row, then shows an
        // empty CurUserInfo so the old details disappear.
        new LoginHolder().logout(activity, () -> {
            CurUserManager.setCurUserInfo(null);
            DBUtils.deleteAll(CurUserInfo.class);
            mRootView.setUserInfoView(new CurUserInfo()); // 刷新当前信息
        });
    }

    /**
     * 请求用户vip信息
     *
     * @param info 当前用户信息
     */
    private void reqUserVipInfo(CurUserInfo info) {
        // The VIP request is keyed by the account of the passed user.
        UserVipHandle.getUserVipDay(info.getAccount())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VipInfo>(mErrorHandler) { // 处理接口报错
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(VipInfo vipInfo) {
                        if (mModel != null) {
                            // The end time is kept only for a positive day count: day 30 keeps the
                            // model's end time, while day 0 or -3 stores null.
                            int day = vipInfo.getDay();
                            info.setVipDay(day);
                            String endTime = mModel.getEndTime(vipInfo);
                            info.setVipEndTime(day <= 0 ? null : endTime);
                            setUserInfoView();
                        }
                    }

                    // super.onError is not called, so the error handler is not invoked and the
                    // user just sees the cached info.
                    @Override
                    public void onError(Throwable t) {
                        // 接口请求失败，直接显示当前信息
                        setUserInfoView();
                    }

                    // Both callbacks draw the same info object, which onNext may have updated.
                    private void setUserInfoView() {
                        if (mRootView != null) {
                            mRootView.setUserInfoView(info);
                        }
                    }
                });
    }

    /**
     * 复制当前用户的账号
     */
    public void copyUserAccount() {
        String account = CurUserManager.getAccount();
        // The toast appears only when an account exists and the copy reports success.
        if (account != null && KbAppUtil.copyStr(mApplication, account)) {
            ToastManager.setToast(getActivity().getResources().getString(R.string.your_key_have_copy));
        }
    }

    /**
     * The view listener fills the dialog's list once its layout has been inflated.
     */
    public void showShareAppDialog(FragmentManager manager) {
        BottomDialog bottomDialog = BottomDialog.create(manager);
        bottomDialog.setLayoutRes(R.layout.dialog_share_app)
                .setViewListener(v -> loadShareList(bottomDialog, v))
                .show();
    }

    // 加载分享的列表数据
    private void loadShareList(BottomDialog dialog, View v) {
        List<ShareAppBean> appList = mModel.getAppList();
        ShareAppLinkAdapter adapter = new ShareAppLinkAdapter(appList);
        adapter.setOnItemClickListener(new AppItemClick(dialog, this));
        setRv(v, adapter);
    }

    private void setRv(View v, ShareAppLinkAdapter adapter) {
        RecyclerView rvPlatform = v.findViewById(R.id.rv_shape_platform);
        rvPlatform.setAdapter(adapter);
        rvPlatform.setLayoutManager(KbRvUtil.getGlManager2(getActivity(), 4));
    }

    // item点击事件
    private static class AppItemClick implements OnItemClickListener {
        private BottomDialog mBottomDialog;
        private SoftReference<UserCenterPresenter> mReference;

        AppItemClick(BottomDialog bottomDialog, UserCenterPresenter userCenterPresenter) {
            mBottomDialog = bottomDialog;
            mReference = new SoftReference<>(userCenterPresenter);
        }

        @Override
        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The dialog closes on every click, before any check.
            mBottomDialog.dismiss();
            if (mReference.get() != null) {
                ShareAppBean bean = (ShareAppBean) adapter.getData().get(position);
                Context context = mReference.get().mApplication;
                // Sharing proceeds only when the app for the item's package name is installed on
                // the device.
                if (RxAppTool.isInstallApp(context, bean.getPackageName())) { // 应用存在
                    mReference.get().checkAppDownLinkExist(bean.getPlatform());
                } else {
                    ToastManager.setToast(context.getResources().getString(R.string.app_inexistence));
                }
            }
        }
    }

    // 检查是否存在应用下载链接
    private void checkAppDownLinkExist(String platform) {
        if (mAppShareResp != null) {
            showShare(platform, mAppShareResp);
        } else {
            reqAppDownLink(platform);
        }
    }

    // 请求应用下载的链接
    private void reqAppDownLink(String platform) {
        // Empty replies and failures leave mAppShareResp null, so the next click requests the link
        // again.
        AppDownLinkHelper.reqAppDownLink(BaseConstants.APP_NAME, getActivity(), new OnHttpListener<AppShareResp>() {
            @Override
            public void onSucceed(AppShareResp result) {
                if (AppShareResp.isNotNull(result)) {
                    mAppShareResp = result;
                    showShare(platform, result);
                } else {
                    ToastManager.setToast(getActivity().getResources().getString(R.string.share_failed));
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastManager.setToast(getActivity().getResources().getString(R.string.share_failed));
            }
        });
    }

    /**
     * Base fields are set first; the callback then overrides them per platform: QQ gets a webpage
     * card, QZone a text share with site fields, and the three Wechat targets a webpage card. Any
     * other platform keeps the base values.
     */
    private void showShare(String platform, AppShareResp result) {
        String appName = mApplication.getString(R.string.app_name);
        String shareUrl = result.getData().getShareUrl(); // 分享的地址
        String imgUrl = result.getData().getImgUrl(); // 分享的图片
        OnekeyShare share = new OnekeyShare();
        share.setPlatform(platform); // 用于qq直接分享
        share.setTitleUrl(shareUrl);  //网址
        share.setText(appName);
        share.setUrl(shareUrl); // 用于其他应用跳转的url
        share.setShareContentCustomizeCallback((platformElse, paramsElse) -> {
            String platformName = platformElse.getName();
            if (QQ.NAME.equals(platformName)) {
                paramsElse.setShareType(Platform.SHARE_WEBPAGE);
                // Titles append "下载链接" to the app name, e.g. an app named X yields "X下载链接".
                paramsElse.setTitle(appName + "下载链接");
                paramsElse.setTitleUrl(shareUrl);
                paramsElse.setText(getActivity().getResources().getString(R.string.be_from) + appName);
                paramsElse.setImageUrl(imgUrl);
            } else if (QZone.NAME.equals(platformName)) {
                paramsElse.setShareType(Platform.SHARE_TEXT);
                paramsElse.setText(appName + "下载链接");
                paramsElse.setImageUrl(imgUrl);
                paramsElse.setSite("来自" + appName);
                paramsElse.setSiteUrl(shareUrl);
            } else if (Wechat.NAME.equals(platformName) || WechatMoments.NAME.equals(platformName) || WechatFavorite.NAME.equals(platformName)) {
                paramsElse.setShareType(Platform.SHARE_WEBPAGE);
                paramsElse.setUrl(shareUrl);
                paramsElse.setTitle(appName + "下载链接");
                paramsElse.setText(getActivity().getResources().getString(R.string.be_from) + appName);
                paramsElse.setImageUrl(imgUrl);
            }
        });
        share.show(getActivity());
    }

    private FragmentActivity getActivity() {
        // Returns null once mRootView is null.
        return mRootView != null ? mRootView.getActivity2() : null;
    }
}
