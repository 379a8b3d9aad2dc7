/*
 * Shows a player list and a team title for a MatchBean taken from the launching intent. After
 * Dagger sets mPresenter, initData hands that match to the presenter, which drives the screen back
 * through setTeamTitle, setRvPlayer and clearEt. The confirm and create-player buttons forward to
 * the presenter. Back and the return button report the presenter's current match as the activity
 * result, and then the screen finishes.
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
import com.velvovan.mvpcounter.di.component.DaggerTeamAssignComponent;
import com.velvovan.mvpcounter.mvp.contract.TeamAssignContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.presenter.TeamAssignPresenter;

@Route(path = ARouterPathConstant.ACTIVITY_URL_TEAM_ASSIGN)
public class TeamAssignActivity extends BaseActivity<TeamAssignPresenter> implements TeamAssignContract.View {

    /**
     * The ButterKnife binding fills these fields and clears them again in unbind, so they can be
     * null outside the bound lifetime.
     */
    @BindView(R.id.rv_player)
    RecyclerView rvPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input_player)
    EditText etPlayerName;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the list and title references are dropped so the destroyed
        // activity no longer keeps those views.
        this.rvPlayer = null;
        this.tvTitle = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, and then injects this
        // activity, which fills mPresenter.
        DaggerTeamAssignComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_team_assign;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The presenter is handed the match from the intent, which is null if the launcher left
        // out the ASSIGN_MATCH extra. The whole call is skipped when no presenter was injected.
        if (mPresenter != null) {
            mPresenter.init(getMatch());
        }
    }

    /**
     * Reads the parcelable stored under KeyConstants.ASSIGN_MATCH and returns null when that extra
     * is absent.
     */
    public MatchBean getMatch(){
        Intent intent = getIntent();
        return intent.getParcelableExtra(KeyConstants.ASSIGN_MATCH);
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
    public void setTeamTitle(String text) {
        // Guards against tvTitle having been nulled in onDestroy, so a late presenter call does
        // not throw.
        if (tvTitle != null){
            tvTitle.setText(text);
        }
    }

    @Override
    public void setRvPlayer(RecyclerView.Adapter adapter) {
        // Unlike the other setters, this one has no null check, so it must only run while rvPlayer
        // is bound. The adapter comes from the presenter, and the layout manager comes from
        // KbRvUtil.getLlManager.
        rvPlayer.setAdapter(adapter);
        rvPlayer.setLayoutManager(KbRvUtil.getLlManager(this));
        rvPlayer.setHasFixedSize(true);
    }

    @Override
    public void clearEt() {
        // Empties the name field and then clears its focus through KbViewUtil. The call is skipped
        // once the field has been unbound.
        if (etPlayerName != null){
            etPlayerName.setText(null);
            KbViewUtil.clearEtFocus(etPlayerName);
        }
    }

    /**
     * One handler serves three buttons and branches on the clicked view's id. The binding class
     * attaches it through a debouncing listener.
     */
    @OnClick({R.id.iv_return_btn, R.id.tv_confirm_btn,R.id.btn_create_player})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_btn:
                if (mPresenter != null) {
                    mPresenter.confirmSelect();
                }
                break;
            case R.id.iv_return_btn:
                onBackPressed();
                break;
            case R.id.btn_create_player:
                if (mPresenter != null){
                    // No check is made here; the text read by KbViewUtil.getEtValue goes straight
                    // to createPlayer, empty or not.
                    String etValue = KbViewUtil.getEtValue(etPlayerName);
                    mPresenter.createPlayer(etValue);
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter's current match becomes the result, so leaving by back or by the return
        // button still reports it to the caller. setResult already calls finish before
        // super.onBackPressed runs.
        if (mPresenter != null) {
            setResult(mPresenter.getMatch());
        }
        super.onBackPressed();
    }

    @Override
    public void setResult(MatchBean match) {
        // MatchUtils.clearMatchTempData is applied to the match before it is packed under
        // TeamAssignResult_carry_match. The activity then finishes with teamAssign_resultCode,
        // which delivers the intent to the caller.
        MatchUtils.clearMatchTempData(match);
        Intent intent = new Intent();
        intent.putExtra(KeyConstants.TeamAssignResult_carry_match, match);
        setResult(KeyConstants.teamAssign_resultCode, intent);
        killMyself();
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter this activity through the view contract.
        return this;
    }
}
