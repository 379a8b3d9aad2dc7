/*
 * Shows a match waiting to start as two lists built from one MatchBean. One is a flat list of
 * every player from MatchUtils.getAllPlayer, and the other is a participant lineup from
 * MatchAnalysisHandler. init() must run first: it fills both lists and creates their adapters.
 * analysisMatch() later refills the same list objects in place when MatchUtils reports that the
 * match changed. The presenter also fetches the current user's number asynchronously and can check
 * whether that user's account appears among the players.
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
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.mvp.contract.WaitMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.adapter.match.MatchParticipantLinearAdapter;
import com.velvovan.mvpcounter.mvp.ui.adapter.player.PlayerHeadAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.MatchAnalysisHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Activity-scoped presenter injected with the model and view of WaitMatchContract.
 */
@ActivityScope
public class WaitMatchPresenter extends BasePresenter<WaitMatchContract.Model, WaitMatchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    private PlayerHeadAdapter mHeadAdapter;
    private MatchParticipantLinearAdapter mParticipantAdapter;
    /**
     * This list object is never replaced while in use. Each refresh clears and refills it and
     * passes it again to its adapter.
     */
    private List<PlayerBean> mPlayerHeadList = new ArrayList<>();
    private List<TeamBean> mParticipantList = new ArrayList<>();
    /**
     * The latest accepted match, read by both click listeners and compared against each incoming
     * match.
     */
    private MatchBean mMatchBean;

    @Inject
    public WaitMatchPresenter(WaitMatchContract.Model model, WaitMatchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Clears the injected objects, adapters, lists, stored match and listeners after the base
        // cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mHeadAdapter = null;
        this.mParticipantAdapter = null;
        this.mParticipantList = null;
        this.mPlayerHeadList = null;
        this.mMatchBean = null;
        mHeadClickListener = null;
        mItemClickListener = null;
    }

    /**
     * Order matters: both lists are filled before the adapters that display them are created, and
     * mMatchBean is set before loadMatchParticipants reads its mode.
     */
    public void init(MatchBean match) {
        mMatchBean = match;
        initPlayerHeadList(match);
        initParticipantList(match);
        loadPlayers();      //加载所有的参赛选手
        loadMatchParticipants();
    }

    //加载所有的参赛选手
    private void loadPlayers() {
        mHeadAdapter = new PlayerHeadAdapter(mPlayerHeadList);
        mHeadAdapter.setOnItemClickListener(mHeadClickListener);
        mRootView.setParticipantsAdapter(mHeadAdapter);
    }

    //加载比赛参与者阵容
    private void loadMatchParticipants() {
        mParticipantAdapter = new MatchParticipantLinearAdapter(mParticipantList);
        mParticipantAdapter.setMatchMode(mMatchBean.isSingleMode());
        mParticipantAdapter.setOnItemClickListener(mItemClickListener);
        mRootView.setTeamAdapter(mParticipantAdapter);
    }

    //处理最新的比赛信息
    public void analysisMatch(MatchBean match) {
        // Nothing is updated unless MatchUtils says the new match differs from the stored one. A
        // stored match that is replaced also changes what the click listeners open.
        if (MatchUtils.isNeedRefreshMatch(mMatchBean, match)) {
            mMatchBean = match;     //刷新当前的比赛对象
            mRootView.setMatchInfo(match);
            refreshHeadAdapter(match);
            refreshParticipantAdapter(match);
        }
    }

    //刷新参赛选手列表
    private void refreshHeadAdapter(MatchBean match) {
        // The null check keeps a refresh that arrives before init() from touching a missing
        // adapter.
        if (mHeadAdapter != null) {
            initPlayerHeadList(match);
            mHeadAdapter.setList(mPlayerHeadList);
        }
    }

    private void initPlayerHeadList(MatchBean match) {
        mPlayerHeadList.clear();
        mPlayerHeadList.addAll(MatchUtils.getAllPlayer(match));
    }

    //刷新比赛参赛阵容
    private void refreshParticipantAdapter(MatchBean match) {
        if (mParticipantAdapter != null) {
            initParticipantList(match);
            // The mode is set before setList so the rebuilt rows bind with the new match's mode.
            mParticipantAdapter.setMatchMode(match.isSingleMode());
            mParticipantAdapter.setList(mParticipantList);
        }
    }

    private void initParticipantList(MatchBean match) {
        mParticipantList.clear();
        mParticipantList.addAll(MatchAnalysisHandler.analysisMatch(match));
    }

    //获取自己的号码，并显示
    public void getSelfNumber(MatchBean match, final int matchMode) {
        String countAccount = KbStrUtil.getStr(CurUserManager.getAccount());
        // Unlike the other requests, this one has no retry and no onError override, so failures go
        // only to the RxErrorHandler. matchMode is captured and returned to the view together with
        // the number.
        mModel.getSelfNumber(match, countAccount).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Integer number) {
                        if (mRootView != null) {
                            mRootView.setSelfNumber(number, matchMode);
                        }
                    }
                });
    }

    /**
     * Scans all players and compares the current account with each player's account. A null match
     * returns false without scanning.
     */
    public boolean isContainsSelf(MatchBean match) {
        String countAccount = KbStrUtil.getStr(CurUserManager.getAccount());
        if (match != null) {
            List<PlayerBean> list = MatchUtils.getAllPlayer(match);
            for (PlayerBean player : list) {
                if (countAccount.equals(player.getAccount())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Opens the tapped player's details along with the currently stored match.
     */
    private OnItemClickListener mHeadClickListener = (baseQuickAdapter, view, position) -> {
        ARouterHelper.toPlayerDetailedInfo(mHeadAdapter.getItem(position), mMatchBean);
    };

    /**
     * A tap on any lineup row opens the player list for the whole match; the position is not used.
     */
    private OnItemClickListener mItemClickListener = (baseQuickAdapter, view, position) -> {
        ARouterHelper.toPlayerListActivity(mMatchBean);
    };

    /**
     * Returns null when no view is attached.
     */
    private Activity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        }
        return null;
    }
}
