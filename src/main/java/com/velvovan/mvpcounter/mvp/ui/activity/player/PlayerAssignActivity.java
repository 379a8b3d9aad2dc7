/*
 * Screen for manually assigning players while creating a match, acting as the View half of an MVP
 * pair. A Dagger component injects the presenter. initData hands the match from the intent to the
 * presenter, and the presenter pushes back a title, a list adapter and edit-box resets. Confirming
 * the assignment or adding a custom player is delegated to the presenter. Leaving by back or the
 * return button returns the presenter's current match to the caller as an activity result.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.utils.MatchUtils;
import com.velvovan.mvpcounter.di.component.DaggerPlayerAssignComponent;
import com.velvovan.mvpcounter.mvp.contract.PlayerAssignContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.presenter.PlayerAssignPresenter;

/**
 * 创建比赛-手动分配选手界面
 */

@Route(path = ARouterPathConstant.ACTIVITY_URL_PLAYER_ASSIGN)
public class PlayerAssignActivity extends BaseActivity<PlayerAssignPresenter> implements PlayerAssignContract.View {

    /**
     * The fields below are filled by the generated view binding before initData runs.
     */
    @BindView(R.id.rv_player)
    RecyclerView rvPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_player)
    EditText etPlayerName;

    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // etPlayerName is not cleared here, so later callbacks still null-check each view before
        // using it.
        rvPlayer = null;
        tvTitle = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the View and injects mPresenter through the
        // generated members injector.
        DaggerPlayerAssignComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout as the content view.
        return R.layout.activity_player_assign;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        if (mPresenter != null) {
            // getParcelableExtra yields null when the extra is absent, so the presenter must
            // accept a null match.
            mPresenter.init(getMatch());
        }
    }

    private MatchBean getMatch() {
        return getIntent().getParcelableExtra(KeyConstants.ASSIGN_MATCH);
    }

    @Override
    public void setTitle(String strTitle) {
        if (tvTitle != null) {
            tvTitle.setText(strTitle);
        }
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setRvPlayer(RecyclerView.Adapter adapter) {
        rvPlayer.setAdapter(adapter);
        // The presenter owns the adapter; this screen only attaches it with a vertical linear
        // layout.
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setLayoutManager(KbRvUtil.getLlManager(this));
    }

    @Override
    public void clearEt() {
        if (etPlayerName != null) {
            // Called after a player is created, so the next name starts from an empty, unfocused
            // box.
            etPlayerName.setText(null);
            KbViewUtil.clearEtFocus(etPlayerName);
        }
    }

    @Override
    public void onBackPressed() {
        if (mPresenter != null) {
            // setResult also finishes the activity, so the result is set before
            // super.onBackPressed runs.
            setResult(mPresenter.getMatch());
        }
        super.onBackPressed();
    }

    @Override
    public void setResult(MatchBean match) {
        // Temporary match data is cleared before the match is packed into the result intent.
        MatchUtils.clearMatchTempData(match);

        Intent intent = new Intent();
        intent.putExtra(KeyConstants.PlayerAssignResult_carry_match, match);
        // The caller identifies this screen's result by this result code, with the match under the
        // carry key.
        setResult(KeyConstants.PlayerAssign_resultCode, intent);
        killMyself();
    }


    /**
     * 返回
     */
    @OnClick(R.id.iv_return_btn)
    public void onViewClicked() {
        // Routed through onBackPressed so the return button also delivers the match result.
        onBackPressed();
    }

    @OnClick({R.id.tv_confirm_btn, R.id.btn_create_player})
    public void onViewClicked(View view) {
        if (mPresenter != null) {
            switch (view.getId()) {
                case R.id.tv_confirm_btn: // 确认分配
                    mPresenter.confirmSelect();
                    break;
                case R.id.btn_create_player: // 创建选手
                    String playerName = KbViewUtil.getEtValue(etPlayerName);
                    // A null value from the edit box creates no player.
                    if (playerName != null) {
                        mPresenter.customizePlayer(playerName);
                    }
                    break;
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
