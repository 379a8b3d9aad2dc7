/*
 * Runs the screen that shows one match: its participants, its per-round scores and its totals,
 * plus a menu to delete the match or export it as an image. init stores the match and has
 * AnalysisMatchHandle fill the shared mAllScoreList and mTotalScoreList. It then builds three
 * adapters over these lists and passes them to the view. init must run first, because
 * refreshMatch, the menu and deletion all read mMatch and the adapters. refreshMatch re-parses
 * into the same list objects and notifies the adapters. Deletion runs through a confirmation
 * dialog, a wait indicator and a model request, and closes the view on success.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.ReceiveAndSeeMatchScoreContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.DelMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;
import com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score.MatchParticipantGridAdapter;
import com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score.ParentScoreAdapter;
import com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score.TotalScoreAdapter;
import com.velvovan.mvpcounter.mvp.ui.helper.DialogHelper;
import com.velvovan.mvpcounter.mvp.ui.helper.MatchMenuOptionHandler;
import com.velvovan.mvpcounter.mvp.ui.helper.WaiteHelper;
import com.velvovan.mvpcounter.mvp.ui.helper.matchscore.AnalysisMatchHandle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class ReceiveAndSeeMatchScorePresenter
        extends BasePresenter<ReceiveAndSeeMatchScoreContract.Model, ReceiveAndSeeMatchScoreContract.View>
        implements MatchMenuOptionHandler.OnMenuOptionClickListener {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    /**
     * Current match, set by init and replaced only when refreshMatch gets true; the identity
     * check, menu actions and deletion all read it.
     */
    private MatchBean mMatch;
    private MatchParticipantGridAdapter mTeamAdapter;
    /**
     * The team adapter holds this exact list, so refreshes clear and refill it in place instead of
     * assigning a new list.
     */
    private List<TeamBean> mTeamList = new ArrayList<>();
    private ParentScoreAdapter mParentScoreAdapter;
    private TotalScoreAdapter mTotalScoreAdapter;
    /**
     * AnalysisMatchHandle fills this list in place and ParentScoreAdapter keeps the same instance,
     * so it must not be reassigned while the screen is live.
     */
    private List<List<ScoreBean>> mAllScoreList = new ArrayList<>();
    /**
     * Filled by the same parse as mAllScoreList and shown by TotalScoreAdapter.
     */
    private List<ScoreBean> mTotalScoreList = new ArrayList<>();

    @Inject
    public ReceiveAndSeeMatchScorePresenter(ReceiveAndSeeMatchScoreContract.Model model, ReceiveAndSeeMatchScoreContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then drops the injected objects, adapters, lists and click
     * listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mMatch = null;
        this.mTeamAdapter = null;
        this.mTeamList = null;
        this.mParentScoreAdapter = null;
        this.mTotalScoreAdapter = null;
        this.mAllScoreList = null;
        this.mTotalScoreList = null;
        this.mItemClickListener = null;
    }

    /**
     * Order matters: analysisMatch fills the lists before the adapters are built over them, and
     * the team list is copied from the stored match.
     */
    public void init(MatchBean match) {
        this.mMatch = match;
        analysisMatch(match);
        loadParticipants();
        loadTotalScores();
        loadAllScores(getActivity());
    }

    private void loadParticipants() {
        mTeamList.clear();
        mTeamList.addAll(getTeamList());
        mTeamAdapter = new MatchParticipantGridAdapter(mTeamList);
        mTeamAdapter.setOnItemClickListener(mItemClickListener);
        mRootView.setTeamList(mTeamAdapter);
    }

    private void loadTotalScores() {
        mTotalScoreAdapter = new TotalScoreAdapter(mTotalScoreList);
        mRootView.setTotalScoreList(mTotalScoreAdapter);
    }

    private void loadAllScores(Activity activity) {
        // Unlike the other two adapters, this one also takes the current activity, which may be
        // null if the view is detached.
        mParentScoreAdapter = new ParentScoreAdapter(activity, mAllScoreList);
        mRootView.setAllScoreList(mParentScoreAdapter);
    }

    /**
     * The model compares the stored match with the new one off the main thread; the UI is touched
     * only on the main thread and only for a true result.
     */
    public void refreshMatch(MatchBean m) {
        mModel.checkMatch(mMatch, m)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mMatch = m;
                            // Re-parsing clears and refills mAllScoreList and mTotalScoreList,
                            // which the existing adapters already reference.
                            analysisMatch(m);

                            mTeamList.clear();
                            mTeamList.addAll(getTeamList());
                            mTeamAdapter.notifyDataSetChanged();

                            // Only a notify is needed here, because the parent adapter's list was
                            // changed in place by analysisMatch.
                            mParentScoreAdapter.notifyDataSetChanged();

                            mTotalScoreAdapter.setList(mTotalScoreList);
                        }
                    }
                });
    }

    //解析比赛数据
    private void analysisMatch(MatchBean m) {
        // clearList runs before parsingMatch so earlier rows are not appended to on a refresh.
        new AnalysisMatchHandle(m, mAllScoreList, mTotalScoreList)
                .clearList()
                .parsingMatch();
    }

    //弹出菜单选项
    public void showOptionsDialog(View view) {
        // Code -1 matches no case, so no menu appears; for example, an ongoing match created by
        // the current user gives -1.
        switch (getIdentityCode()) {
            case 1: //别人未结束
            case 3: //别人已结束
                showOptionsDialog(view, MatchMenuOptionHandler.OPTION_EXPORT_IMG);
                break;
            case 2: //我的已结束
                showOptionsDialog(view, MatchMenuOptionHandler.OPTION_DEL_MATCH, MatchMenuOptionHandler.OPTION_EXPORT_IMG);
                break;
        }
    }

    /**
     * Copies the varargs titles into an ArrayList for the menu, with this presenter as the click
     * listener so choices come back to onOptionClick.
     */
    private void showOptionsDialog(View view, String... items) {
        ArrayList<String> options = new ArrayList<>(Arrays.asList(items));
        MatchMenuOptionHandler handler = new MatchMenuOptionHandler();
        handler.setOptionClickListener(this);
        handler.showRightMenu(getActivity(), options, view);
    }

    @Override
    public void onOptionClick(String optionTitle) {
        switch (optionTitle) {
            case MatchMenuOptionHandler.OPTION_DEL_MATCH:
                // getActivity returns a plain Activity and may be null, so this cast relies on the
                // view being an AppCompatActivity.
                showDelMatchHintDialog((AppCompatActivity) getActivity());
                break;
            case MatchMenuOptionHandler.OPTION_EXPORT_IMG:
                MatchMenuOptionHandler.exportMatchAsImg(getActivity(), mMatch);
                break;
        }
    }

    private void showDelMatchHintDialog(AppCompatActivity activity) {
        // The dialog emits a Boolean; only a true value shows the wait indicator and starts
        // deletion.
        DialogHelper.showCommonHintDialog(activity, "确定删除" + mMatch.getMatchName() + "比赛")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The wait indicator shown here is closed by delMatchSuccess or
                            // delMatchFail.
                            WaiteHelper.showWait(activity);
                            delMatch();
                        }
                    }
                });
    }

    private void delMatch() {
        // RetryWithDelay(2, 0) resubscribes up to two more times with no pause before an error
        // reaches onError; bindToLifecycle ties the request to the view's lifecycle.
        mModel.reqDelMatch(mMatch.getId())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<DelMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the RxErrorHandler deal with the error before the
                        // wait indicator is removed and the failure toast shows.
                        super.onError(t);
                        delMatchFail();
                    }

                    @Override
                    public void onNext(DelMatchResp resp) {
                        // A response that fails DelMatchResp.isNotNull counts as a failure, just
                        // like an error.
                        if (DelMatchResp.isNotNull(resp)) {
                            delMatchSuccess(resp);
                        } else {
                            delMatchFail();
                        }
                    }
                });
    }

    private void delMatchSuccess(DelMatchResp resp) {
        WaiteHelper.delWaite();
        // The wait indicator is dismissed whatever happens, but the toast and closing the view are
        // skipped if the view has gone.
        if (getActivity() != null) {
            ToastManager.setToast(resp.getMsg());
            mRootView.killMyself();
        }
    }

    private void delMatchFail() {
        WaiteHelper.delWaite();
        if (getActivity() != null) {
            ToastManager.setToast(getActivity().getResources().getString(R.string.controls_failed_again));
        }
    }

    /**
     * 判断身份类型
     * 1未结束是别人 2结束是自己 3结束是别人
     *
     * @return 身份类型，不匹配时为-1
     */
    private int getIdentityCode() {
        // The current account is turned into a String with + "" so it can be compared with the
        // creator account; for example, status COMPLETED with equal accounts returns 2.
        int status = mMatch.getStatus();
        String creatorAccount = mMatch.getCreatorAccount();
        String curAccount = CurUserManager.getAccount() + "";
        if (status == MatchStatusCode.ONGOING && !curAccount.equals(creatorAccount)) {
            return 1;
        } else if (status == MatchStatusCode.COMPLETED && curAccount.equals(creatorAccount)) {
            return 2;
        } else if (status == MatchStatusCode.COMPLETED && !curAccount.equals(creatorAccount)) {
            return 3;
        }
        return -1;
    }

    /**
     * Returns the match's own list, which loadParticipants and refreshMatch copy into mTeamList.
     */
    private List<TeamBean> getTeamList() { //TODO 排序
        return mMatch.getTeamList();
    }

    /**
     * Every item opens the player list for the whole match; the clicked position is ignored.
     */
    private OnItemClickListener mItemClickListener = (adapter, view, position) ->  ARouterHelper.toPlayerListActivity(mMatch);

    private Activity getActivity() {
        return mRootView != null ? mRootView.getActivity() : null;
    }

    /**
     * Returns 0 before init or after onDestroy, when no match is held.
     */
    public long getMatchId() {
        return mMatch != null ? mMatch.getId() : 0L;
    }
}
