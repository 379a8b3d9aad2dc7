/*
 * Shows one player's avatar, nickname and account, and lets the match creator remove that player.
 * The player and match come from intent extras, with empty beans used when either is missing. The
 * exit button is visible only when the current user created the match, is not the viewed player,
 * and the match has not started. Removal goes to the presenter, which reports back through
 * setResult to return the updated match and close. A copy button puts the account on the
 * clipboard.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbAppUtil;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.utils.CurUserManager;
import com.velvovan.mvpcounter.app.utils.LoadHeadUtils;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerPlayerDetailedInfoComponent;
import com.velvovan.mvpcounter.mvp.contract.PlayerDetailedInfoContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.presenter.PlayerDetailedInfoPresenter;

/**
 * 选手详细信息界面
 */

@Route(path = ARouterPathConstant.ACTIVITY_URL_PLAYER_DETAILED_INFO)
public class PlayerDetailedInfoActivity extends BaseActivity<PlayerDetailedInfoPresenter> implements PlayerDetailedInfoContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_exit_match_btn)
    TextView tvExitMatchBtn;

    /**
     * Both are set in initData and never null there, because absent extras are replaced by empty
     * beans.
     */
    private MatchBean mMatchBean;
    private PlayerBean mPlayer;

    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        tvExitMatchBtn = null;
        tvAccount = null;
        tvMemberName = null;
        ivHead = null;
        barView = null;
        mMatchBean = null;
        mPlayer = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPlayerDetailedInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_player_detailed_info;
    }

    @Override
    public void showMessage(@NonNull String message) {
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
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        barView.setLeftViewClickListener(v -> killMyself());

        mPlayer = getPlayer();
        mMatchBean = getMatch();
        loadPlayerInfo(mPlayer);
        // Decides once at start-up whether the exit button is shown; it is not recomputed later.
        setTvBtnEnable(getIsEdit(mMatchBean.getStatus()));
    }

    private PlayerBean getPlayer() {
        PlayerBean player = getIntent().getParcelableExtra(KeyConstants.SEE_PLAYER_INFO);
        return player != null ? player : new PlayerBean();
    }

    private MatchBean getMatch() {
        MatchBean match = getIntent().getParcelableExtra(KeyConstants.MATCH_BEAN);
        return match != null ? match : new MatchBean();
    }

    private void loadPlayerInfo(PlayerBean player) {
        LoadHeadUtils.loadHead(this, player.getHeadUrl(), ivHead, 72);
        tvMemberName.setText(player.getNickname());
        String account = "ID:" + player.getAccount();
        tvAccount.setText(account);
    }

    /**
     * For example, if the creator views another player in a NOT_STARTED match, this returns true;
     * once the match has started, it returns false.
     */
    private boolean getIsEdit(int status) {
        return getIsMaster() && status == MatchStatusCode.NOT_STARTED;
    }

    private boolean getIsMaster() {
        // True only when the current account equals the match creator and differs from the viewed
        // player's account, so creators never get a button to remove themselves.
        String myAccount = KbStrUtil.getStr(CurUserManager.getAccount());
        return myAccount.equals(mMatchBean.getCreatorAccount()) && !myAccount.equals(mPlayer.getAccount());
    }

    private void setTvBtnEnable(boolean isEnable) {
        tvExitMatchBtn.setEnabled(isEnable);
        // A disabled button is also removed from layout with GONE, rather than being greyed out.
        int vis = isEnable ? View.VISIBLE : View.GONE;
        tvExitMatchBtn.setVisibility(vis);
    }

    @OnClick({R.id.tv_exit_match_btn, R.id.tv_copy_account_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exit_match_btn:
                kickOutMatch();
                break;
            case R.id.tv_copy_account_btn:
                copyAccount();
                break;
        }
    }

    private void kickOutMatch() {
        // The presenter does the removal and then calls setResult with the updated match.
        if (mPresenter != null) {
            mPresenter.kickOutMatch(mMatchBean, mPlayer);
        }
    }

    private void copyAccount() {
        // The toast appears only when the copy helper reports success.
        if (mPlayer != null && KbAppUtil.copyStr(this, mPlayer.getAccount())) {
            ToastManager.setToast(getResources().getString(R.string.copy_success));
        }
    }

    @Override
    public void setResult(MatchBean match) {
        Intent intent = new Intent();
        // The caller reads the updated match under this key with the matching result code; the
        // activity then closes.
        intent.putExtra(KeyConstants.PlayerDetailedInfo_Result_carry_match, match);
        setResult(KeyConstants.PlayerDetailedInfo_resultCode, intent);
        killMyself();
    }
}
