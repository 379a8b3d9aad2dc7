/*
 * Drives the match scoring screen. It turns a MatchBean into a grid of score rows plus one total
 * per team, binds three adapters over those lists, and sends structural changes back to the server
 * through reqUpdateMatch. mAllScoreList holds the rows, each with one ScoreBean per team in team
 * order. Each TeamBean's own score list holds the same ScoreBean objects at the same row index, so
 * adding or deleting a row must touch both sides. init must run first, because every other method
 * reads mMatchBean and the adapters it creates. Confirmation dialogs come before deleting a row,
 * ending the match or leaving it; only after confirmation do scoring, the status change and the
 * update request run.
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
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTimeTool;
import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.annotion.UpdateMatchCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.contract.MatchCalculateScoreContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.ResultMatchResp;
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
public class MatchCalculateScorePresenter extends BasePresenter<MatchCalculateScoreContract.Model, MatchCalculateScoreContract.View>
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
     * Score grid where the outer index is the row and the inner index is the team position. It is
     * handed to AnalysisMatchHandle and then to ParentScoreAdapter, and later code changes it in
     * place and notifies the adapter instead of replacing it.
     */
    private List<List<ScoreBean>> mAllScoreList = new ArrayList<>();
    /**
     * One total ScoreBean per team, matched to the team list by index. reCalculateTotalScore
     * relies on it having at least as many entries as there are teams.
     */
    private List<ScoreBean> mTotalScoreList = new ArrayList<>();

    private TotalScoreAdapter mTotalScoreAdapter;
    private ParentScoreAdapter mParentScoreAdapter;
    private MatchParticipantGridAdapter mTeamAdapter;

    private MatchBean mMatchBean;

    @Inject
    MatchCalculateScorePresenter(MatchCalculateScoreContract.Model model, MatchCalculateScoreContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Besides the injected references, the lists, adapters and both listeners are dropped here
        // after the base cleanup.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mTotalScoreList = null;
        this.mAllScoreList = null;
        this.mTeamAdapter = null;
        this.mTotalScoreAdapter = null;
        this.mParentScoreAdapter = null;
        this.mItemClickListener = null;
        this.mLongClickListener = null;
    }

    public void init(MatchBean matchBean) {
        this.mMatchBean = matchBean;
        // analysisMatch fills the lists before the adapters below are built over them. The row
        // adapter also needs the view's activity, so the view must be attached.
        analysisMatch(matchBean);
        loadParticipants();//参赛选手
        loadTotalScores();//总分
        loadAllScores(mRootView.getActivity());//全部分数
    }

    private void loadParticipants() {
        this.mTeamAdapter = new MatchParticipantGridAdapter(getTeamList());
        // The listener field is already set at this point, because field initializers run during
        // construction, before init can be called.
        this.mTeamAdapter.setOnItemClickListener(mItemClickListener);
        mRootView.setParticipants(mTeamAdapter);
    }

    private void loadTotalScores() {
        this.mTotalScoreAdapter = new TotalScoreAdapter(mTotalScoreList);
        mRootView.setTotalScoreList(mTotalScoreAdapter);
    }

    private void loadAllScores(Activity activity) {
        this.mParentScoreAdapter = new ParentScoreAdapter(activity, mAllScoreList);
        this.mParentScoreAdapter.setLongClickListener(mLongClickListener);
        mRootView.setAllScoreList(mParentScoreAdapter);
    }

    private OnItemClickListener mItemClickListener = (adapter, view, position) -> {
        // Every participant tap opens the player list for the whole match, whatever position was
        // tapped.
        ARouterHelper.toPlayerListActivity(mMatchBean);
    };

    private ParentScoreAdapter.OnItemLongClickListener mLongClickListener = (rowScoreList, pos) -> {

        // Long presses are ignored while a score cell is being edited, so a row cannot be deleted
        // in the middle of an edit.
        if (mRootView.isEditedScore()) return;

        showDelScoreRowDialog(rowScoreList, pos);
    };

    private void showDelScoreRowDialog(List<ScoreBean> rowScoreList, int pos) {

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // pos is zero-based, so the prompt shows pos + 1: a long press on the first row (pos 0)
        // asks about row 1.
        String msg = "是否删除第" + (pos + 1) + "行所有分数？";

        DialogHelper.showCommonHintDialog(activity, msg)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Boolean confirm) {
                        // Deletion goes ahead only with a network connection, because it ends in a
                        // server update. When offline, the grid is left untouched and a toast is
                        // shown instead.
                        if (confirm) {
                            //请求前检测网络
                            if (RxNetTool.isNetworkAvailable(mApplication)) {
                                delScoreRow(rowScoreList, pos);
                            } else {
                                ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.check_network_links));
                            }
                        }
                    }
                });
    }

    private void delScoreRow(List<ScoreBean> rowScoreList, int pos) {
        // The grid row and each team's score at the same index are removed together to keep both
        // sides aligned. Totals are recomputed only when the removed row held a non-zero score,
        // and the server update follows in every case.
        delScoreRowAndRefreshData(pos);//删除分数行并刷新列表
        delTeamScore(pos);//去选手对应的分数集合中删除

        if (checkReCalculateTotalScore(rowScoreList)) {
            confirmParticipantScore();//对每个参赛选手里的分数集合进行赛制运算分数
            reCalculateTotalScore();//重新计算总计分
        }

        showWaite();//提示
        reqUpdateMatch(UpdateMatchCode.DEL_SCORE_ROW);//请求
    }

    private void delScoreRowAndRefreshData(int pos) {
        mAllScoreList.remove(pos);//删除相应行
        notifyDataSetChanged(pos);//刷新挪动后的其他行
    }

    private void notifyDataSetChanged(int pos) {
        // count is the size after removal, so the range covers every row that moved up. Example:
        // with 5 rows, removing pos 1 leaves count 4, and rows 1 to 3 are rebound.
        int count = mAllScoreList.size();
        mParentScoreAdapter.notifyItemRemoved(pos);
        mParentScoreAdapter.notifyItemRangeChanged(pos, count - pos);
    }

    /**
     * 删除每个选手对应位置的分数
     */
    private void delTeamScore(int pos) {
        for (TeamBean tb : getTeamList()) {
            // Assumes every team's score list has an entry at pos, matching the grid row just
            // removed.
            tb.getAllScore().remove(pos);
        }
    }

    /**
     * 检测要删的一行分数是否至少有一个非零数据，才重新计算总分
     */
    private boolean checkReCalculateTotalScore(List<ScoreBean> rowScoreList) {
        // A row of zeros, or an empty row, returns false, because removing it cannot change any
        // sum, so the recount is skipped. Example: scores 0, 0, 2 return true on reaching the
        // third entry.
        boolean needCalculateTotalScore = false;

        for (ScoreBean scoreBean : rowScoreList) {
            if (scoreBean.getScore() != 0) {
                needCalculateTotalScore = true;
                break;
            }
        }

        return needCalculateTotalScore;
    }

    /**
     * 重新计算总分
     */
    private void reCalculateTotalScore() {
        // Copies each team's total, as left by the scoring pass run just before, into the total
        // list at the same index. The list is then handed back to the adapter to redraw.
        for (int i = 0; i < getTeamList().size(); i++) {
            TeamBean teamBean = getTeamList().get(i);
            mTotalScoreList.get(i).setScore(teamBean.getTotalScore());
        }
        mTotalScoreAdapter.setList(mTotalScoreList);
    }

    /**
     * 刷新目标对应分数
     *
     * @param targetRowPos 目标行
     * @param targetPos    目标对应选手index
     * @param score        目标点击对象对应值
     */
    public void refreshTotalScore(int targetRowPos, int targetPos, double score) {

        // Any of these lookups may come back null, and a single null ends the call with nothing
        // changed.
        TeamBean teamBean = KbListUtils.getItem(getTeamList(), targetPos);
        ScoreBean totalScoreBean = KbListUtils.getItem(mTotalScoreList, targetPos);
        List<ScoreBean> rowScoreList = KbListUtils.getItem(mAllScoreList, targetRowPos);
        ScoreBean scoreBean = KbListUtils.getItem(rowScoreList, targetPos);

        if (totalScoreBean == null || rowScoreList == null || scoreBean == null || teamBean == null)
            return;

        scoreBean.setScore(score);//修改目标点击对象值
        // The total is rebuilt from the whole column rather than adjusted by the difference, so
        // repeated edits to one cell cannot make it drift.
        setTargetTotalScore(targetPos, totalScoreBean);//累加该选手的总分
        refreshAllAdapter(targetRowPos, targetPos, teamBean, totalScoreBean);
    }

    private void refreshAllAdapter(int targetRowPos, int targetPos, TeamBean teamBean, ScoreBean totalScoreBean) {
        // The team's stored total is copied from the freshly summed bean. Only the changed total
        // cell and the edited row are then redrawn.
        teamBean.setTotalScore(totalScoreBean.getScore());
        mTotalScoreAdapter.notifyItemChanged(targetPos);
        mParentScoreAdapter.notifyItemChanged(targetRowPos);
    }

    /**
     * 累加所有行中目标选手位置的分数，作为该选手的总分
     *
     * @param targetPos      目标对应选手index
     * @param totalScoreBean 该选手的总分对象
     */
    private void setTargetTotalScore(int targetPos, ScoreBean totalScoreBean) {
        // Rows with no entry at targetPos are skipped. Example: column values 3, -1.5 and 5 across
        // three rows give 6.5.
        double totalScore = 0;

        for (List<ScoreBean> rowScoreList : mAllScoreList) {
            ScoreBean rowScoreBean = KbListUtils.getItem(rowScoreList, targetPos);
            if (rowScoreBean != null) {
                totalScore += rowScoreBean.getScore();
            }
        }

        totalScoreBean.setScore(totalScore);
    }

    /**
     * Adds the row, runs the scoring pass and saves without a waiting dialog. The result of an
     * ADD_SCORE_ROW update has no handling, so the new local row stays whatever the outcome.
     */
    public void checkBeforeAddScoreRow() {
        addScoreRowAndRefreshList();//添加分数行并刷新列表
        if (KbListUtils.isNotNull(mAllScoreList)) {//每个选手对应的分数集合执行计分的方法
            confirmMatchScore();
        }
        reqUpdateMatch(UpdateMatchCode.ADD_SCORE_ROW);
    }

    private void addScoreRowAndRefreshList() {

        // Every existing cell is set not editable before the new row is built.
        ScoreBean.Utils.setAllScoresEdit(mAllScoreList,false);

        List<ScoreBean> rowScoreList = new ArrayList<>();

        for (TeamBean tb : getTeamList()) {
            ScoreBean score = new ScoreBean(true);
            rowScoreList.add(score);
            // The same ScoreBean instance goes into both the grid row and the team's score list,
            // so an edit made through the grid shows up in the team's scores.
            tb.getAllScore().add(score);
        }

        mAllScoreList.add(rowScoreList);
        // A full refresh is used because the edit state of every earlier row changed as well.
        mParentScoreAdapter.notifyDataSetChanged();
    }

    /**
     * 执行计分的方法，返回当前比赛
     */
    private MatchBean confirmMatchScore() {
        // Returns the presenter's own match, so callers set status and end time on the same object
        // that reqUpdateMatch sends.
        confirmParticipantScore();
        return mMatchBean;
    }

    /**
     * 每个选手对应的分数集合执行计分的方法
     */
    private void confirmParticipantScore() {
        AnalysisMatchHandle.confirmParticipantScore(getTeamList(), mAllScoreList);
    }

    /**
     * 解构比赛信息
     */
    private void analysisMatch(MatchBean matchBean) {
        // Works on the presenter's own grid and total lists, chaining clear, parse and last-row
        // editing in that order.
        new AnalysisMatchHandle(matchBean, mAllScoreList, mTotalScoreList)
                .clearList()//清空集合
                .parsingMatch()//解构赛事
                .setLastScoreListEdit();//让最后一行允许编辑
    }

    public void showEndMatchDialog(AppCompatActivity activity) {

        DialogHelper.showCommonHintDialog(activity, "是否结束比赛？")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Boolean confirm) {
                        if (confirm) {//点击确认后再请求结束比赛
                            // On confirmation: run scoring, mark the match COMPLETED with the
                            // current time in the TIME_YMD_HMS format, then save with STOP_MATCH.
                            // On success the screen closes and the main screen opens.
                            MatchBean matchBean = confirmMatchScore();
                            matchBean.setStatus(MatchStatusCode.COMPLETED);
                            matchBean.setEndTime(RxTimeTool.getCurDateTime(BaseConstants.TIME_YMD_HMS));
                            showWaite();
                            reqUpdateMatch(UpdateMatchCode.STOP_MATCH);
                        }
                    }
                });
    }

    public void showExitMatchDialog(AppCompatActivity activity) {

        DialogHelper.showCommonHintDialog(activity, "当前比赛仍在进行中，确定要退出房间吗？（之后可通过在【我的-进行中的比赛】回到该房间）")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Boolean>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onNext(Boolean confirm) {
                        if (confirm) {
                            // Leaving keeps the match ONGOING and clears any end time before
                            // saving with PUSH_MATCH. On success this also closes the screen.
                            MatchBean matchBean = confirmMatchScore();
                            matchBean.setStatus(MatchStatusCode.ONGOING);
                            matchBean.setEndTime(null);
                            showWaite();
                            reqUpdateMatch(UpdateMatchCode.PUSH_MATCH);
                        }
                    }
                });
    }

    public void showOptionsDialog(View anchorView, String... titles) {

        // The varargs titles are copied into an ArrayList for the menu helper; this presenter
        // receives the chosen title in onOptionClick.
        ArrayList<String> list = new ArrayList<>(Arrays.asList(titles));

        MatchMenuOptionHandler handler = new MatchMenuOptionHandler();
        handler.setOptionClickListener(this);
        handler.showRightMenu(getActivity(), list, anchorView);
    }

    @Override
    public void onOptionClick(String optionTitle) {
        // Titles that match neither option constant are ignored.
        switch (optionTitle) {
            case MatchMenuOptionHandler.OPTION_EXPORT_IMG:
                MatchMenuOptionHandler.exportMatchAsImg(getActivity(), mMatchBean);
                break;
            case MatchMenuOptionHandler.OPTION_HELP:
                toHelpActivity();
                break;
        }
    }

    private void toHelpActivity() {

        // Help is blocked while a cell is being edited. Otherwise the match is saved first, and
        // the help page opens once the request finishes.
        if (mRootView.isEditedScore()) {//正有格子编辑

            ToastManager.setToast(mRootView.getActivity()
                    .getResources().getString(R.string.scores_being_edited));

        } else {

            showWaite();
            reqUpdateMatch(UpdateMatchCode.OPEN_HELP);

        }
    }

    public void reqUpdateMatch(@UpdateMatchCode int typeCode) {
        // Sends the whole current match whatever typeCode is; typeCode only decides what happens
        // afterwards. Retries twice without delay, and the waiting dialog is removed on both
        // success and error.
        mModel.reqUpdateMatch(mMatchBean)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ResultMatchResp>(mErrorHandler) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);

                        // After the error handler has reported the failure, the error is treated
                        // the same as an empty response.
                        delWaite();
                        updateFail(typeCode);
                    }

                    @Override
                    public void onNext(ResultMatchResp resultMatchResp) {

                        delWaite();

                        // A response that fails isNotNull is handled as a failure.
                        boolean notNull = ResultMatchResp.isNotNull(resultMatchResp);

                        if (notNull) {
                            updateSuccess(resultMatchResp, typeCode);
                        } else {
                            updateFail(typeCode);
                        }

                    }
                });

    }

    private void updateSuccess(ResultMatchResp resultMatchResp, @UpdateMatchCode int typeCode) {

        // ADD_SCORE_ROW and DEL_SCORE_ROW have no case here or in updateFail, so nothing on screen
        // changes when those saves finish.
        switch (typeCode) {
            case UpdateMatchCode.PUSH_MATCH:
            case UpdateMatchCode.STOP_MATCH:
                killMyself();
                ARouterHelper.toMain();
                break;

            case UpdateMatchCode.OPEN_HELP:
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_COMMON_PROBLEM);
                break;
        }
    }

    private void updateFail(@UpdateMatchCode int typeCode) {
        switch (typeCode) {
            case UpdateMatchCode.PUSH_MATCH:
            case UpdateMatchCode.STOP_MATCH:
                ToastManager.setToast(mRootView.getActivity().getResources().getString(R.string.operation_failure));
                break;

            // The help page opens even when the save failed, so a failed save does not keep the
            // user from reaching it.
            case UpdateMatchCode.OPEN_HELP:
                ARouterHelper.toActivity(ARouterPathConstant.ACTIVITY_URL_COMMON_PROBLEM);
                break;
        }
    }

    private void killMyself() {
        if (mRootView != null) {
            mRootView.killMyself();
        }
    }

    private List<TeamBean> getTeamList() {
        return mMatchBean.getTeamList();
    }

    private void showWaite() {
        WaiteHelper.showWait(getActivity());
    }

    private void delWaite() {
        WaiteHelper.delWaite();
    }

    private Activity getActivity() {
        // Returns null once the view is detached; showDelScoreRowDialog casts this result to
        // AppCompatActivity.
        return mRootView != null ? mRootView.getActivity() : null;
    }
}
