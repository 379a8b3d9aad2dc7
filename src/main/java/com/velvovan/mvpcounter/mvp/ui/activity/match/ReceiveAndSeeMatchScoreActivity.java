/*
 * Shows a match's participants, total scores and all score entries, and keeps them current through
 * a background service while the match is in progress. initData reads the MatchBean from the
 * launching intent and sets the title. For an ongoing match it registers a broadcast receiver and
 * sends START to GetMatchDataService. The presenter supplies the three list adapters through the
 * set*List callbacks. Updates arrive in onResultMatch, which either passes the match to the
 * presenter or closes the screen once the match has ended.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.vondear.rxtool.RxNetTool;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.broadcast.GetMatchDataBroadcastReceiver;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.service.GetMatchDataService;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerReceiveAndSeeMatchScoreComponent;
import com.velvovan.mvpcounter.mvp.contract.ReceiveAndSeeMatchScoreContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.presenter.ReceiveAndSeeMatchScorePresenter;
import com.velvovan.mvpcounter.mvp.ui.helper.DialogHelper;
import com.velvovan.mvpcounter.mvp.ui.helper.matchscore.RvHeightHandle;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

@Route(path = ARouterPathConstant.ACTIVITY_URL_RECEIVE_AND_SEE_MATCH_SCORE)
public class ReceiveAndSeeMatchScoreActivity extends BaseActivity<ReceiveAndSeeMatchScorePresenter> implements ReceiveAndSeeMatchScoreContract.View , GetMatchDataBroadcastReceiver.BroadcastCallback {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_participant)
    RecyclerView rvParticipant;
    @BindView(R.id.rv_match_total_score)
    RecyclerView rvTotalScore;
    @BindView(R.id.rv_all_score)
    MaxHeightRecyclerView rvAllScore;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * 比赛状态 1：进行中 2：已结束
     */
    private int mMatchStatus;

    /**
     * Non-null only while registered. onResume and unregisterReceiver treat null as "no receiver
     * registered".
     */
    private GetMatchDataBroadcastReceiver mReceiver;
    /**
     * Holds the subscription of the most recently shown exit dialog so onDestroy can dispose it.
     */
    private Disposable mDisposable;

    /**
     * Pull-to-refresh handler, installed only for ongoing matches. With a network and a presenter,
     * it sends START_NOW for the presenter's match id and ends the spinner after 1500 ms. With no
     * network it shows a toast; in that case, or when there is no presenter, the spinner ends at
     * once.
     */
    private OnRefreshListener mRefreshListener = refreshLayout -> {
        if (RxNetTool.isNetworkAvailable(this)) {
            if (mPresenter != null) {
                sendCommand(MatchConsole.START_NOW, mPresenter.getMatchId());
                refreshLayout.finishRefresh(1500);
                return;
            }
        } else {
            ToastManager.setToast(getResources().getString(R.string.network_exception));
        }
        refreshLayout.finishRefresh();
    };


    @Override
    protected void onDestroy() {
        // After the base teardown, drops the view references and the refresh listener and disposes
        // any pending exit-dialog subscription, so a late dialog result no longer reaches this
        // activity.
        super.onDestroy();
        tvTitle = null;
        rvParticipant = null;
        rvAllScore = null;
        rvTotalScore = null;
        mRefreshListener = null;
        if (mDisposable != null){
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component with this activity as the view, then
        // injects the presenter into it.
        DaggerReceiveAndSeeMatchScoreComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_receive_and_see_match_score;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        RvHeightHandle.initRvHeight(this, rvAllScore);

        // The launching intent must carry the match under TO_RECEIVE_AND_SEE_MATCH_SCORE_BEAN.
        // Without it match is null and the title line below throws.
        MatchBean match = getMatch();

        setTvTitle(match.getMatchName());

        mMatchStatus = match.getStatus();
        // Order matters here. mMatchStatus is set before initRefreshLayout reads it. The receiver
        // is registered before START is sent, so broadcasts the service sends in reply can be
        // received.
        initMatchStatus(match);
        initRefreshLayout(mMatchStatus);

        if (mPresenter != null){
            mPresenter.init(match);
        }

    }

    /**
     * 获取比赛信息
     * @return
     */
    private MatchBean getMatch(){
        return getIntent().getParcelableExtra(KeyConstants.TO_RECEIVE_AND_SEE_MATCH_SCORE_BEAN);
    }

    private void setTvTitle(String matchName){
        // The fixed suffix is appended to the name, and a null name would appear as the text
        // "null".
        String title = matchName + "比赛";
        tvTitle.setText(title);
    }

    /**
     * 初始化比赛状态
     * @param match
     */
    private void initMatchStatus(MatchBean match){
        //如果是进行中的比赛
        if (match.getStatus() == MatchStatusCode.ONGOING){
            // Only an ongoing match registers for and requests live data; for any other status
            // nothing is registered or sent.
            initBroadcastReceiver();
            sendCommand(MatchConsole.START, match.getId());
        }
    }

    private void initBroadcastReceiver(){
        mReceiver = new GetMatchDataBroadcastReceiver();
        mReceiver.setCallback(this);
        IntentFilter filter = new IntentFilter();
        // The receiver gets only intents whose action equals GetMatchDataService.SERVICE_NAME.
        filter.addAction(GetMatchDataService.SERVICE_NAME);
        registerReceiver(mReceiver, filter);
    }

    /**
     * 向获取比赛数据的服务发送指令
     * @param commandCode
     * @param matchId
     */
    private void sendCommand(String commandCode, long matchId){
        Intent intent = new Intent(this, GetMatchDataService.class);
        MatchConsole matchConsole = new MatchConsole(commandCode, matchId);
        intent.putExtra(GetMatchDataService.MATCH_CONSOLE, matchConsole);
        // Each call delivers one command to the service as a MatchConsole extra under
        // MATCH_CONSOLE. START is sent when updates begin and START_NOW on pull-to-refresh.
        startService(intent);
    }

    /**
     * 初始化刷新控件
     * @param matchStatus
     */
    private void initRefreshLayout(int matchStatus){
        // For example, ONGOING enables pull-to-refresh with a MaterialHeader and mRefreshListener.
        // Any other status leaves refresh disabled and sets no header or listener.
        boolean enableRefresh = matchStatus == MatchStatusCode.ONGOING;
        mRefreshLayout.setEnableRefresh(enableRefresh);
        if (enableRefresh){
            MaterialHeader header = new MaterialHeader(this);
            mRefreshLayout.setRefreshHeader(header);
            mRefreshLayout.setOnRefreshListener(mRefreshListener);
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here and never reaches the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setTeamList(BaseQuickAdapter adapter) {
        // Participants and total scores both use a grid with BaseConstants.CONTESTANT_COLUMN_COUNT
        // columns. setHasFixedSize(true) tells RecyclerView that adapter changes do not change the
        // list's own size.
        rvParticipant.setAdapter(adapter);
        rvParticipant.setHasFixedSize(true);
        rvParticipant.setLayoutManager(KbRvUtil.getGlManager2(this, BaseConstants.CONTESTANT_COLUMN_COUNT));
    }

    @Override
    public void setTotalScoreList(RecyclerView.Adapter adapter) {
        rvTotalScore.setAdapter(adapter);
        rvTotalScore.setHasFixedSize(true);
        rvTotalScore.setLayoutManager(KbRvUtil.getGlManager2(this, BaseConstants.CONTESTANT_COLUMN_COUNT));
    }

    @Override
    public void setAllScoreList(RecyclerView.Adapter adapter) {
        rvAllScore.setAdapter(adapter);
        rvAllScore.setHasFixedSize(true);
        rvAllScore.setLayoutManager(KbRvUtil.getLlManager(this));
    }

    @Override
    public void onBackPressed() {
        // Leaving an ongoing match needs confirmation through the exit dialog; otherwise the
        // screen closes at once. The return button in onViewClicked follows the same rule.
        if (mMatchStatus == MatchStatusCode.ONGOING){
            showExitMatchDialog();
        } else {
            killMyself();
        }
    }

    /**
     * The view binding class also routes clicks on both ids to this method.
     */
    @OnClick({R.id.iv_return_btn, R.id.iv_right_menu_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return_btn:
                if (mMatchStatus == MatchStatusCode.ONGOING){
                    showExitMatchDialog();
                } else {
                    killMyself();
                }
                break;
            case R.id.iv_right_menu_btn:
                if (mPresenter != null){
                    // The clicked view is passed to the presenter's options dialog.
                    mPresenter.showOptionsDialog(view);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Restores the updates that onPause stopped. On the first resume initData has registered the
     * receiver already.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Skipped while the receiver is still registered, as on the first resume of an ongoing
        // match. For a finished match mReceiver stays null, so this runs on every resume, but
        // initMatchStatus does nothing. The status checked is re-read from the intent, not from
        // later updates.
        if (mReceiver == null) {
            initMatchStatus(getMatch());
        }
    }

    @Override
    public void onError(int errorCode) {

    }

    /**
     * Pausing stops updates by removing the receiver and stopping the service; onResume starts
     * them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, including for finished matches, where there is no receiver to
        // remove.
        unregisterReceiver();
        stopGetMatchDataService();
    }

    private void unregisterReceiver() {
        // The null check stops a second call, or a call for a finished match, from unregistering a
        // receiver that is not registered, which Android rejects with an exception.
        if (mReceiver != null){
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onResultMatch(MatchBean match) {
        // Any status other than ONGOING or COMPLETED is ignored.
        switch (match.getStatus()){
            case MatchStatusCode.ONGOING:
                if (mPresenter != null){
                    mPresenter.refreshMatch(match);
                }
                break;
            case MatchStatusCode.COMPLETED:
                // An ended match shows the end-game toast and closes the screen without asking.
                ToastManager.setToast(getResources().getString(R.string.end_game));
                killMyself();
                break;
        }
    }

    public void showExitMatchDialog(){
        // Each call replaces mDisposable, so onDestroy disposes the latest dialog subscription. A
        // true result closes the screen; false leaves it open.
        mDisposable = DialogHelper.showCommonHintDialog(this, "当前比赛仍在进行中，确定要退出房间吗？（之后可通过在【我的-进行中的比赛】回到该房间）")
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    if (aBoolean){
                        killMyself();
                    }
                });
    }

    @Override
    public void stopGetMatchDataService() {
        // Overrides a contract method and is also called from onPause. It stops the service
        // through an explicit intent.
        Intent intent = new Intent(this, GetMatchDataService.class);
        stopService(intent);
    }
}
