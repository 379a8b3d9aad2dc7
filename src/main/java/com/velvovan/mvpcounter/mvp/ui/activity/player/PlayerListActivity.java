/*
 * Lists the players of a match, acting as the View of an MVP pair. Dagger injects the presenter,
 * initData passes it the match from the intent, and the presenter supplies the adapter through
 * setRvPlayer. The toolbar's left button closes the screen.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.di.component.DaggerPlayerListComponent;
import com.velvovan.mvpcounter.mvp.contract.PlayerListContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.presenter.PlayerListPresenter;

/**
 * 选手列表界面
 */

@Route(path = ARouterPathConstant.ACTIVITY_URL_PLAYER_LIST)
public class PlayerListActivity extends BaseActivity<PlayerListPresenter> implements PlayerListContract.View {

    @BindView(R.id.bar_view)
    CustomToolbarView barView;
    @BindView(R.id.rv_player)
    RecyclerView rvPlayer;

    //释放资源
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound views are released here; setRvPlayer uses rvPlayer without a null check, so it
        // must be called before destruction.
        barView = null;
        rvPlayer = null;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerPlayerListComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_player_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
        // The left toolbar button simply finishes the activity; no result is returned.
        barView.setLeftViewClickListener(v -> killMyself());

        if (mPresenter != null) {
            // The match is null when the intent lacks the extra; the presenter receives it as is.
            mPresenter.init(getMatch());
        }
    }

    private MatchBean getMatch(){
        return getIntent().getParcelableExtra(KeyConstants.SEE_PLAYER_LIST_MATCH);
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
    public void setRvPlayer(RecyclerView.Adapter adapter) {
        rvPlayer.setAdapter(adapter);
        // Attaches the presenter's adapter with a vertical linear layout manager.
        rvPlayer.setHasFixedSize(true);
        rvPlayer.setLayoutManager(KbRvUtil.getLlManager(this));
    }

}
