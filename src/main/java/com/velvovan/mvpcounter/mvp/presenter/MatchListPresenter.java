/*
 * Loads the current user's matches for one match state, shows them in a list, and sends taps on an
 * item's two buttons to other screens. queryMatchList fetches through the model on an IO thread,
 * returns to the main thread and ends with the view's lifecycle. Each step sets the view's
 * multi-state widget: loading first, then content, empty or error. Every successful load builds a
 * new adapter. The single child-click listener reads items from whichever adapter was built last.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.mvp.contract.MatchListContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchListResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.match.MatchAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class MatchListPresenter extends BasePresenter<MatchListContract.Model, MatchListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Replaced on every successful load; the click listener looks up positions in this field, so
     * they refer to the latest list.
     */
    private MatchAdapter mAdapter;

    @Inject
    public MatchListPresenter(MatchListContract.Model model, MatchListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are released after super.onDestroy(), so any callback that runs later
        // must not rely on them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
        this.mChildClickListener = null;
    }

    public void init(int matchState) {
        queryMatchList(matchState);
    }

    public void queryMatchList(int matchState) {
        // Loading is shown before the request starts, so each call, including a refresh, shows the
        // loading state again.
        setMultiplyState(MultiStateView.VIEW_STATE_LOADING);
        String account = CurUserManager.getAccount();
        // RetryWithDelay(2, 0) resubscribes up to two more times with no pause before onError
        // runs; the lifecycle binding ends the stream when the view goes away.
        mModel.queryMatchs(account, matchState)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchListResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the presenter's disposables so it is
                        // disposed together with the presenter.
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error first goes to the injected RxErrorHandler, and only then is
                        // the error state shown.
                        super.onError(t);
                        setMultiplyState(MultiStateView.VIEW_STATE_ERROR);
                    }

                    @Override
                    public void onNext(ResultMatchListResp resp) {
                        reqMatchListNext(resp);
                    }
                });
    }

    private void reqMatchListNext(ResultMatchListResp resp) {
        // A response that arrives after the view's activity is gone is dropped, so no list is
        // attached to a dead screen.
        if (getActivity() == null) {
            return;
        }

        // isNotNull chooses between content and empty; the content state is set before the adapter
        // is handed to the view.
        if (ResultMatchListResp.isNotNull(resp)) {
            setMultiplyState(MultiStateView.VIEW_STATE_CONTENT);
            loadMatchList(resp.getData());
        } else {
            setMultiplyState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    private void setMultiplyState(int stateCode) {
        if (getActivity() == null) {
            return;
        }

        mRootView.setMultiplyState(stateCode);
    }

    private void loadMatchList(List<MatchBean> matchList) {
        // Child click IDs must be registered on the adapter, or taps on those two views never
        // reach the listener.
        mAdapter = new MatchAdapter(matchList);
        mAdapter.addChildClickViewIds(
                R.id.iv_see_player_btn
                , R.id.tv_see_match_details_btn);
        mAdapter.setOnItemChildClickListener(mChildClickListener);
        mRootView.setMatchList(mAdapter);
    }

    /**
     * Looks the item up in mAdapter rather than in the adapter argument; the two match as long as
     * the view shows the adapter built in loadMatchList.
     */
    private OnItemChildClickListener mChildClickListener = (adapter, view, position) -> {
        MatchBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.iv_see_player_btn) {
            ARouterHelper.toPlayerListActivity(item);
        } else if (view.getId() == R.id.tv_see_match_details_btn) {
            seeMatchDetails(item);
        }
    };

    /**
     * Opens the screen that fits the match status and whether the current user created the match.
     *
     * @param match
     */
    private void seeMatchDetails(MatchBean match) {
        // NOT_STARTED: the creator goes to the create screen and others to the wait screen.
        // ONGOING: the creator goes to score calculation and others to score viewing. COMPLETED:
        // everyone goes to score viewing. Every listed status closes this screen afterwards, and
        // any other status leaves it open.
        switch (match.getStatus()) {
            case MatchStatusCode.NOT_STARTED:
                if (getIsMaster(match)) {
                    ARouterHelper.toCreateMatchActivity(match);
                } else {
                    ARouterHelper.toWaitMatchActivity(match);
                }
                killMyself();
                break;
            case MatchStatusCode.ONGOING:
                if (getIsMaster(match)) {
                    ARouterHelper.toCalculateScoreActivity(match);
                } else {
                    ARouterHelper.toReceiveAndSeeMatchScoreActivity(match);
                }
                killMyself();
                break;
            case MatchStatusCode.COMPLETED:
                ARouterHelper.toReceiveAndSeeMatchScoreActivity(match);
                killMyself();
                break;
        }
    }

    /**
     * The converted account is the receiver of equals, so a null creator account gives false.
     */
    private boolean getIsMaster(MatchBean match) {
        String account = CurUserManager.getAccount();
        String str = KbStrUtil.getStr(account);
        return str.equals(match.getCreatorAccount());
    }

    private Activity getActivity() {
        // Null once the view reference is gone, which makes every UI step a no-op.
        return mRootView != null ? mRootView.getActivity() : null;
    }

    private void killMyself() {
        if (getActivity() == null) {
            return;
        }

        mRootView.killMyself();
    }
}
