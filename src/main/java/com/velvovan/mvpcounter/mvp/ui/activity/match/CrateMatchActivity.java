/*
 * Runs the screen where a match is set up, in single-person or team mode, and shows it live while
 * the screen is visible. The intent may carry an existing match or only a name; both feed
 * initData, which fills the views and hands them to the presenter. Mode switches are driven by a
 * touch listener that routes choices to the presenter instead of letting the switches toggle
 * themselves. A broadcast receiver is registered in onResume and removed in onPause, and the data
 * service is stopped in onStop. onRestart asks the service again, and every match that arrives
 * goes back to the presenter through checkRefreshMatch.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.suke.widget.SwitchButton;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.broadcast.GetMatchDataBroadcastReceiver;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.service.GetMatchDataService;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.app.utils.VisibleAnimUtils;
import com.velvovan.mvpcounter.di.component.DaggerCrateMatchComponent;
import com.velvovan.mvpcounter.mvp.contract.CrateMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchConsole;
import com.velvovan.mvpcounter.mvp.presenter.CrateMatchPresenter;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

@Route(path = ARouterPathConstant.ACTIVITY_URL_CREATE_MATCH)
public class CrateMatchActivity
        extends BaseActivity<CrateMatchPresenter>
        implements CrateMatchContract.View, GetMatchDataBroadcastReceiver.BroadcastCallback {
    @BindView(R.id.tv_match_name_btn) TextView tvMatchName;
    @BindView(R.id.rv_participants) RecyclerView rvHead;

    @BindView(R.id.sb_single_person_mode) SwitchButton sbSinglePersonMode;
    @BindView(R.id.sb_team_mode) SwitchButton sbTeamMode;

    @BindView(R.id.cl_single_person) ConstraintLayout clSinglePersonMode;
    @BindView(R.id.cl_team_mode) ConstraintLayout clTeamMode;

    @BindView(R.id.rv_player) MaxHeightRecyclerView rvPlayer;

    @BindView(R.id.tv_match_mode) TextView tvMatchMode;
    @BindView(R.id.tv_add_mode) TextView tvAddMode;

    @BindView(R.id.cl_participant) ConstraintLayout clParticipant;

    /**
     * Replaced with a new instance on every onResume and set back to null by unregisterReceiver in
     * onPause, so it is non-null only between those two calls.
     */
    private GetMatchDataBroadcastReceiver mReceiver;

    /**
     * Shared by both mode switches; the touched view tells which one was pressed.
     */
    private View.OnTouchListener mSwitchBtnTouchListener = (v, event) -> {
        if (mPresenter == null) {
            return false;
        }
        // Consuming the down event by returning true keeps it from the switch's own onTouchEvent,
        // so the switch state changes only through the presenter. Other actions return false.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MatchBean matchBean = mPresenter.getMatchBean();
            long matchId = matchBean.getId();
            // An id of zero or less means the match has not been saved yet, so no mode can be
            // picked.
            if (matchId <= 0) {
                ToastManager.setToast(getResources().getString(R.string.not_been_created));
                return true;
            }
            // Once a mode is set it is not changed again; the touch only shows the current mode's
            // views again.
            if (matchBean.getPattern() != MatchBean.MODE_NOT) {
                showMatchInfoView(matchBean);
            } else {
                // Touching sbSinglePersonMode gives true and touching sbTeamMode gives false.
                matchBean.setSingleMode(v != sbTeamMode);
                mPresenter.setMatchModeUpdate();
            }
            return true;
        }
        return false;
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mReceiver = null;
        mSwitchBtnTouchListener = null;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCrateMatchComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_crate_match;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // May be null when the caller sent only a name string.
        MatchBean sendMatch = getSendMatch();
        String matchName = getMatchName(sendMatch);
        setTvMatchName(matchName);
        initSwitchBtn(sendMatch);
        if (sendMatch != null) {
            showMatchInfoView(sendMatch);
        }
        // Handing the presenter the same name and match keeps it in step with what was just drawn.
        if (mPresenter != null) {
            mPresenter.init(matchName, sendMatch);
        }
    }

    private MatchBean getSendMatch() {
        return getIntent().getParcelableExtra(KeyConstants.TO_CREATE_MATCH_BEAN);
    }

    private String getMatchName(MatchBean match) {
        String matchName = getIntent().getStringExtra(KeyConstants.TO_CREATE_MATCH_STR);
        // A carried match wins: its own name is used and the string extra is ignored, even when
        // that extra is present.
        return match != null ? match.getMatchName() : matchName;
    }

    private void setTvMatchName(String matchName) {
        String btnTitle = getString(R.string.cm_match_name, matchName);
        tvMatchName.setText(btnTitle);
    }

    private void initSwitchBtn(MatchBean match) {
        // Both switches go INVISIBLE rather than GONE, so they keep their place in the layout.
        // Listeners are attached only while no mode is set.
        if (match != null && match.getPattern() != MatchBean.MODE_NOT) {
            sbSinglePersonMode.setVisibility(View.INVISIBLE);
            sbTeamMode.setVisibility(View.INVISIBLE);
        } else {
            sbSinglePersonMode.setOnTouchListener(mSwitchBtnTouchListener);
            sbTeamMode.setOnTouchListener(mSwitchBtnTouchListener);
        }
    }

    @Override
    public void showMatchInfoView(MatchBean match) {
        int pattern = match.getPattern();
        // A pattern that is neither single, team nor MODE_NOT leaves both texts as they were. It
        // still shows the participant panel, and setMatchMode(false) treats it as team.
        if (pattern == MatchBean.MODE_SINGLE) {
            tvAddMode.setText(R.string.cm_match_mode_single_03);
            tvMatchMode.setText(R.string.cm_match_mode_single_04);
        } else if (pattern == MatchBean.MODE_TEAM) {
            tvAddMode.setText(R.string.cm_match_mode_team_03);
            tvMatchMode.setText(R.string.cm_match_mode_team_04);
        }
        if (pattern != MatchBean.MODE_NOT) {
            clParticipant.setVisibility(View.VISIBLE);
            setMatchMode(pattern == MatchBean.MODE_SINGLE);
        }
    }

    private void setMatchMode(boolean isSinglePerson) {
        (isSinglePerson ? clTeamMode : clSinglePersonMode).setVisibility(View.GONE);
        VisibleAnimUtils.alphaHiddenAnim(isSinglePerson ? sbSinglePersonMode : sbTeamMode, 500);
    }

    @Override
    public void sendCommand(String command, long matchId) {
        Intent intent = new Intent(this, GetMatchDataService.class);
        intent.putExtra(GetMatchDataService.MATCH_CONSOLE, new MatchConsole(command, matchId));
        // The command and match id travel in one MatchConsole extra. startService delivers it to a
        // running service or starts a new one.
        startService(intent);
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
    public void setPlayerHead(RecyclerView.Adapter adapter) {
        rvHead.setAdapter(adapter);
        rvHead.setHasFixedSize(true);
        rvHead.setLayoutManager(KbRvUtil.getLlManager2(this));
    }

    @Override
    public void setTeamAdapter(RecyclerView.Adapter adapter) {
        rvPlayer.setAdapter(adapter);
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setLayoutManager(KbRvUtil.getLlManager(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent reads, such as getSendMatch and
        // getMatchName, see the newest extras. initData is not run again here.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBroadcastReceiver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped the service, so START_NOW restarts the feed for the current match id.
        // This runs before onResume registers the receiver again.
        reReqMatchData(MatchConsole.START_NOW);
    }

    /**
     * Stopping also stops the service, so match data only flows while the screen is visible;
     * onRestart requests it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Calls the private no-argument overload below, which also clears mReceiver.
        unregisterReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopGetMatchDataService();
    }

    private void initBroadcastReceiver() {
        mReceiver = new GetMatchDataBroadcastReceiver();
        mReceiver.setCallback(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(GetMatchDataService.SERVICE_NAME);
        registerReceiver(mReceiver, filter);
    }

    private void unregisterReceiver() {
        // The argument form resolves to the platform method, not back to this overload.
        unregisterReceiver(mReceiver);
        mReceiver = null;
    }

    @Override
    public void stopGetMatchDataService() {
        Intent stopIntent = new Intent(this, GetMatchDataService.class);
        stopService(stopIntent);
    }

    /**
     * Nothing is sent while there is no presenter or no match.
     */
    private void reReqMatchData(String command) {
        if (mPresenter != null) {
            MatchBean matchBean = mPresenter.getMatchBean();
            if (matchBean != null) {
                sendCommand(command, matchBean.getId());
            }
        }
    }

    @OnClick({
            R.id.iv_return_btn,
            R.id.tv_match_name_btn,
            R.id.tv_confirm_btn,
            R.id.ll_add_team_btn
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_return_btn:
                killMyself();
                break;
            case R.id.tv_match_name_btn:
                if (mPresenter != null) {
                    mPresenter.reCreateMatch();
                }
                break;
            case R.id.tv_confirm_btn:
                if (mPresenter != null) {
                    mPresenter.confirmCreateMatch();
                }
                break;
            case R.id.ll_add_team_btn:
                if (mPresenter != null) {
                    mPresenter.createNullTeam();
                }
                break;
            default:break;
        }
    }

    @Override
    public void onResultMatch(MatchBean match) {
        if (mPresenter != null) {
            mPresenter.checkRefreshMatch(match);
        }
    }

    @Override
    public void onError(int code) {
        ToastManager.setToast("");
    }

    @Override
    public void isCreateMatch(boolean isCreate) {
        // tvMatchName can be null once the view binding has been unbound.
        if (tvMatchName != null) {
            // Once the match is created, the name button is disabled and its background switches
            // between the two shapes.
            tvMatchName.setEnabled(!isCreate);
            tvMatchName.setBackgroundResource(isCreate ?
                    R.drawable.shape_ffb311_10 : R.drawable.shape_bbb_10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. Each known result code reads the match from its own extra
        // key, and all of them end in checkRefreshMatch.
        if (data != null && mPresenter != null) {
            MatchBean match;
            switch (resultCode) {
                case KeyConstants.PlayerDetailedInfo_resultCode:
                    match = data.getParcelableExtra(KeyConstants.PlayerDetailedInfo_Result_carry_match);
                    mPresenter.checkRefreshMatch(match);
                    break;
                case KeyConstants.PlayerAssign_resultCode:
                    match = data.getParcelableExtra(KeyConstants.PlayerAssignResult_carry_match);
                    mPresenter.checkRefreshMatch(match);
                    break;
                case KeyConstants.teamAssign_resultCode:
                    match = data.getParcelableExtra(KeyConstants.TeamAssignResult_carry_match);
                    mPresenter.checkRefreshMatch(match);
                    break;
                default:break;
            }
        }
    }

    @Override
    public AppCompatActivity getActivity() {
        return this;
    }
}
