/*
 * Shows a match's waiting room before the match starts and reacts to status updates from a
 * background polling service. The launching intent carries a MatchBean. initData reads its id,
 * fills the title and mode texts, starts the service and hands the bean to the presenter, which
 * answers through setSelfNumber, setParticipantsAdapter and setTeamAdapter. Between onResume and
 * onPause a broadcast receiver forwards service results to onResultMatch and onError. onPause
 * unregisters it and stops the service, so updates arrive only while the screen is in the
 * foreground.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.KbScreenUtils;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.GetMatchStatusCode;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.broadcast.GetMatchDataBroadcastReceiver;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.service.GetMatchDataService;
import com.velvovan.mvpcounter.app.utils.ARouterHelper;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerWaitMatchComponent;
import com.velvovan.mvpcounter.mvp.contract.WaitMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.presenter.WaitMatchPresenter;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

/**
 * Registered under this path so ARouter navigation can open it; the caller must put the match bean
 * under KeyConstants.TO_WAIT_MATCH_BEAN, since initData reads it unconditionally.
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_WAIT_MATCH)
public class WaitMatchActivity extends BaseActivity<WaitMatchPresenter> implements WaitMatchContract.View, GetMatchDataBroadcastReceiver.BroadcastCallback {

    @BindView(R.id.tv_match_name)
    TextView tvMatchName; // 标题
    @BindView(R.id.rv_participants)
    RecyclerView rvParticipants; // 参赛者列表
    @BindView(R.id.tv_match_mode)
    TextView tvMatchMode; // 赛制
    @BindView(R.id.tv_match_mode_2)
    TextView tvMatchMode2; // 赛制介绍
    @BindView(R.id.tv_match_mode_3)
    TextView tvMatchMode3; // 赛制详情
    @BindView(R.id.tv_match_mode_4)
    TextView tvMatchMode4; // 赛制注意事项
    /**
     * Team list whose height is capped at a third of the screen in setRvTeamMaxHeight.
     */
    @BindView(R.id.rv_team)
    MaxHeightRecyclerView rvTeam;

    /**
     * Created in onResume and set back to null in onPause; it stays null while paused, which stops
     * unregisterReceiver from unregistering the same receiver twice.
     */
    private GetMatchDataBroadcastReceiver mReceiver;
    /**
     * Id of the match every service command carries; set from the launch bean in initData and
     * replaced by each accepted result in onResultMatch.
     */
    private long mMatchId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvMatchMode = null;
        tvMatchMode2 = null;
        tvMatchMode3 = null;
        tvMatchMode4 = null;
        rvParticipants = null;
        rvTeam = null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWaitMatchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // Order matters: mMatchId must be set before sendCommand uses it, and setMatchInfo runs
        // before mPresenter.init, so the presenter is first asked for the user's number from the
        // launch bean.
        setRvTeamMaxHeight();
        MatchBean sendMatch = getSendMatch();
        mMatchId = sendMatch.getId();
        setMatchInfo(sendMatch);
        // onResume sends the same "001" command again because onPause stops the service; while no
        // request is in flight, a repeated "001" only restarts the interval.
        sendCommand(MatchConsole.START, mMatchId); // 启动获取比赛数据服务
        if (mPresenter != null) {
            mPresenter.init(sendMatch);
        }
    }

    /**
     * Integer division of the screen height, e.g. a 1920 px screen caps the team list at 640 px.
     */
    private void setRvTeamMaxHeight() {
        int screenHeight = KbScreenUtils.getScreenHeight(this);
        rvTeam.setMaxHeight(screenHeight / 3);
    }

    /** 向获取比赛数据服务发送指令 */
    private void sendCommand(String command, long matchId) {
        // Commands go through startService, so the MatchConsole extra reaches the service whether
        // or not it is already running.
        Intent intent = new Intent(this, GetMatchDataService.class);
        intent.putExtra(GetMatchDataService.MATCH_CONSOLE, new MatchConsole(command, matchId));
        startService(intent);
    }

    private MatchBean getSendMatch() {
        return getIntent().getParcelableExtra(KeyConstants.TO_WAIT_MATCH_BEAN);
    }

    @Override
    public void setMatchInfo(MatchBean data) {
        // Only MODE_SINGLE and MODE_TEAM get real mode texts; any other pattern shows dashes, and
        // tvMatchMode4 is left for setSelfNumber to fill through the presenter.
        int pattern = data.getPattern();
        String temp = "比赛：";
        temp += data.getMatchName();
        tvMatchName.setText(temp);

        switch (pattern) {
            case MatchBean.MODE_SINGLE: // 个人赛
                tvMatchMode.setText(getResources().getString(R.string.single_player_mode));
                tvMatchMode2.setText(getResources().getString(R.string.each_player_plays));
                tvMatchMode3.setText(getResources().getString(R.string.personnel_number));
                break;
            case MatchBean.MODE_TEAM: // 团体赛
                tvMatchMode.setText(getResources().getString(R.string.team_mode));
                tvMatchMode2.setText(getResources().getString(R.string.more_people_team));
                tvMatchMode3.setText(getResources().getString(R.string.personnel_formation));
                break;
            default:
                tvMatchMode.setText(getResources().getString(R.string.the_mode));
                tvMatchMode2.setText("--- --- ---");
                tvMatchMode3.setText("-- --");
                break;
        }

        if (mPresenter != null) {
            mPresenter.getSelfNumber(data, pattern);
        }
    }

    /**
     * 确定我的编号
     *
     * @param number       我的编号
     * @param matchPattern 比赛模式：1、个人赛/2、团体赛
     */
    @Override
    public void setSelfNumber(int number, int matchPattern) {
        if (tvMatchMode4 == null) return;
        String temp = "您尚未被分配";
        // A number of -1 means the user has no seat yet, and the unassigned text is shown without
        // looking at the pattern.
        if (number == -1) {
            tvMatchMode4.setText(temp);
            return;
        }
        // A pattern other than single or team keeps the unassigned text even when a number is
        // given.
        switch (matchPattern) {
            case MatchBean.MODE_SINGLE:
                // For example, number 3 in a single match reads 您的编号是“3号”，如需更换请联系房主.
                temp = "您的编号是“";
                temp += number;
                temp += "号”，如需更换请联系房主";
                break;
            case MatchBean.MODE_TEAM:
                temp = "您已分配到“";
                temp += number;
                temp += "队”，如需更换请联系房主";
                break;
        }

        tvMatchMode4.setText(temp);
    }

    @Override
    public void setParticipantsAdapter(RecyclerView.Adapter adapter) {
        rvParticipants.setAdapter(adapter);
        rvParticipants.setLayoutManager(KbRvUtil.getLlManager2(this));
        rvParticipants.setHasFixedSize(true);
    }

    @Override
    public void setTeamAdapter(RecyclerView.Adapter adapter) {
        rvTeam.setAdapter(adapter);
        rvTeam.setLayoutManager(KbRvUtil.getLlManager(this));
        rvTeam.setHasFixedSize(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is registered before the start command so the restarted service's
        // broadcasts have a listener.
        initReceiver();
        sendCommand(MatchConsole.START, mMatchId); // 启动获取比赛数据服务
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both steps here are undone by onResume, so pausing and resuming restarts polling with
        // the current mMatchId.
        unregisterReceiver();
        stopGetMatchDataService();
    }

    private void initReceiver() {
        // A new receiver each time, with this activity as its callback, listening only for the
        // service's SERVICE_NAME action.
        mReceiver = new GetMatchDataBroadcastReceiver();
        mReceiver.setCallback(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetMatchDataService.SERVICE_NAME);
        registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    private void stopGetMatchDataService() {
        Intent intent = new Intent(this, GetMatchDataService.class);
        stopService(intent); // 关闭后台获取比赛数据服务
    }

    @OnClick(R.id.iv_return_btn)
    public void onViewClicked() {
        killMyself();
    }

    @Override
    public void onError(int type) {
        // The service reports GetMatchStatusCode FAIL (-1) or ERROR (-2). Other types are silent.
        if (type == GetMatchStatusCode.FAIL) {
            ToastManager.setToast(getResources().getString(R.string.refresh_failure));
        } else if (type == GetMatchStatusCode.ERROR) {
            ToastManager.setToast(getResources().getString(R.string.network_exception));
        }
    }

    @Override
    public void onResultMatch(MatchBean data) {
        // Without a presenter the result cannot be checked against the current user, so it is
        // dropped.
        if(mPresenter == null) return;
        // A match that no longer lists the user closes the screen with a withdrawal toast, before
        // its status is looked at.
        if (!mPresenter.isContainsSelf(data)) {
            ToastManager.setToast(getResources().getString(R.string.have_withdrawn_competition));
            killMyself();
            return;
        }
        // Keeps the id current so that onResume polls the match most recently reported.
        mMatchId = data.getId();

        int status = data.getStatus();
        // NOT_STARTED refreshes the lists through the presenter, ONGOING opens the score screen
        // and closes this one, COMPLETED closes with a toast, and any other status leaves the
        // screen as it is.
        switch (status) {
            case MatchStatusCode.NOT_STARTED:
                mPresenter.analysisMatch(data);
                break;
            case MatchStatusCode.ONGOING:
                ARouterHelper.toReceiveAndSeeMatchScoreActivity(data);
                killMyself();
                break;
            case MatchStatusCode.COMPLETED:
                ToastManager.setToast(getResources().getString(R.string.game_is_over));
                killMyself();
                break;
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout the base class inflates before binding views and calling initData.
        return R.layout.activity_wait_match;
    }
}
