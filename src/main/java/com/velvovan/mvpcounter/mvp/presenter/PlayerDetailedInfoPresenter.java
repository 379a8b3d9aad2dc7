/*
 * Removes a player from a match through the model and reports the outcome to the view.
 * kickOutMatch shows a wait indicator, runs the model request on an IO thread with up to two
 * retries, and handles the result on the main thread, closing the indicator on both the success
 * and the error path. Even a non-empty response is checked: if the removed player's id still
 * appears among the returned match's players, a failure toast is shown; otherwise the new match
 * goes to the view through setResult.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.PlayerDetailedInfoContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class PlayerDetailedInfoPresenter extends BasePresenter<PlayerDetailedInfoContract.Model, PlayerDetailedInfoContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public PlayerDetailedInfoPresenter(PlayerDetailedInfoContract.Model model, PlayerDetailedInfoContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Both arguments are final because the subscriber below reads removePlayer when the response
     * arrives.
     */
    public void kickOutMatch(final MatchBean matchBean, final PlayerBean removePlayer) {
        WaiteHelper.showWait(getActivity());
        mModel.kickOutMatch(matchBean, removePlayer)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDispose(disposable);
                    }

                    @Override
                    public void onNext(ResultMatchResp resp) {
                        // Closed before the response is checked, so the indicator goes away
                        // whether or not the response is usable.
                        WaiteHelper.delWaite();
                        if (ResultMatchResp.isNotNull(resp)) {
                            kickOutMatchSuccess(removePlayer, resp);
                        } else {
                            ToastManager.setToast(getActivity().getResources().getString(R.string.operation_failure));
                        }
                    }

                    // super.onError is not called here, so the injected error handler does not
                    // receive these errors; the user only sees the failure toast.
                    @Override
                    public void onError(Throwable t) {
                        WaiteHelper.delWaite();
                        ToastManager.setToast(getActivity().getResources().getString(R.string.operation_failure));
                    }
                });
    }

    private void kickOutMatchSuccess(PlayerBean removePlayer, ResultMatchResp resp) {
        MatchBean newMatch = resp.getData();
        // True means the server answered but the player is still in the match, which is treated as
        // a failed removal.
        boolean isFailure = containsPlayer(newMatch, removePlayer);
        if (isFailure) {
            ToastManager.setToast(getActivity().getResources().getString(R.string.operation_failure));
        } else {
            mRootView.setResult(newMatch);
        }
    }

    /**
     * Compares ids with ==, over every player MatchUtils.getAllPlayer returns for the new match;
     * the first match returns true, and an empty list gives false.
     */
    private boolean containsPlayer(MatchBean newMatch, PlayerBean removePlayer) {
        List<PlayerBean> allPlayer = MatchUtils.getAllPlayer(newMatch);
        for (PlayerBean player : allPlayer) {
            if (removePlayer.getId() == player.getId()) {
                return true;
            }
        }
        return false;
    }

    private Activity getActivity() {
        // Returns null when no view is held; the callers above call getResources on the result
        // directly.
        return mRootView != null ? mRootView.getActivity() : null;
    }

}
