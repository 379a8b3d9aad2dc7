/*
 * Lists matches of one status, ongoing or completed, chosen by an int extra in the launching
 * Intent that defaults to ongoing. initData reads that code, picks the title from it and asks the
 * presenter to load matches of that status. The presenter supplies the list adapter through
 * setMatchList and switches the MultiStateView through setMultiplyState. The same code is queried
 * again on onRestart and when btn_load is tapped, so the list reloads after returning from another
 * screen.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.MatchStatusCode;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.di.component.DaggerMatchListComponent;
import com.velvovan.mvpcounter.mvp.contract.MatchListContract;
import com.velvovan.mvpcounter.mvp.presenter.MatchListPresenter;

/**
 * 此页面显示 正在进行的比赛 和 以结束进行的比赛
 */
@Route(path = ARouterPathConstant.ACTIVITY_URL_COMPLETED_MATCH)
public class MatchListActivity extends BaseActivity<MatchListPresenter> implements MatchListContract.View {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_matchs)
  RecyclerView rvMatchs;
  @BindView(R.id.multiply)
  MultiStateView mMultiStateView;

  /**
   * Read once in initData and reused by every later query, so the screen never changes status
   * while open.
   */
  private int mMatchStatusCode;
  /**
   * True only for COMPLETED; any other code, including an unrecognised one, gets the ongoing
   * title.
   */
  private boolean isSeeEndMatchList;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mMultiStateView = null;
    rvMatchs = null;
    tvTitle = null;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMatchListComponent
        .builder()
        .appComponent(appComponent)
        .view(this)
        .build()
        .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_match_list; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    mMatchStatusCode = getSeeMatchStateCode();
    isSeeEndMatchList = mMatchStatusCode == MatchStatusCode.COMPLETED;
    initBarView();
    if (mPresenter != null) {
      mPresenter.init(mMatchStatusCode);
    }
  }

  public int getSeeMatchStateCode() {
    // A missing extra falls back to ONGOING.
    return getIntent().getIntExtra(KeyConstants.TO_MATCH_LIST_CODE, MatchStatusCode.ONGOING);
  }

  private void initBarView() {
    // Picks one of two fixed titles based on isSeeEndMatchList.
    tvTitle.setText(isSeeEndMatchList ? "\u5df2\u7ed3\u675f\u7684\u6bd4\u8d5b" : "\u6b63\u5728\u8fdb\u884c\u4e2d\u7684\u6bd4\u8d5b");
  }

  /**
   * onRestart runs only when the activity comes back from the stopped state, not on first launch,
   * so this reload does not repeat the first query from initData.
   */
  @Override
  protected void onRestart() {
    super.onRestart();
    if (mPresenter != null) {
      mPresenter.queryMatchList(mMatchStatusCode);
    }
  }

  @Override
  public void setMultiplyState(int stateCode) {
    // The update is skipped once onDestroy has cleared the view.
    if (mMultiStateView != null) {
      mMultiStateView.setViewState(stateCode);
    }
  }

  @Override
  public Activity getActivity() {
    return this;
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
  public void setMatchList(RecyclerView.Adapter adapter) {
    rvMatchs.setAdapter(adapter);
    rvMatchs.setLayoutManager(KbRvUtil.getLlManager(this));
    rvMatchs.setHasFixedSize(true);
  }

  /**
   * Three ids close the screen, while btn_load repeats the query with the same status code.
   */
  @OnClick({R.id.iv_return_btn,R.id.btn_return,R.id.ph_iv_return_btn,R.id.btn_load})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_return_btn:
      case R.id.btn_return:
      case R.id.ph_iv_return_btn:
        killMyself();
        break;
      case R.id.btn_load:
        if (mPresenter!=null){
          mPresenter.queryMatchList(mMatchStatusCode);
        }
        break;
      default:
        break;
    }
  }

}
