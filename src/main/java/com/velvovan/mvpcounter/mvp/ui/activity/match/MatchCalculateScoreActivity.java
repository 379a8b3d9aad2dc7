/*
 * Score-entry screen for one match. initData reads the MatchBean from the launching Intent, puts
 * its name in the title and hands the bean to the presenter. The presenter then fills three lists
 * through setParticipants, setTotalScoreList and setAllScoreList. itemEtClick opens a
 * KeyBorderHandle panel inside flKeyBorderRoot for one value and its two positions. While that
 * panel is visible, the screen counts as editing, which blocks leaving. Edited values flow back to
 * the presenter through refreshTotalScore and confirmUpdateScore. The end-match and score buttons
 * first require an available network.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.vondear.rxtool.RxNetTool;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.annotion.UpdateMatchCode;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerMatchCalculateScoreComponent;
import com.velvovan.mvpcounter.mvp.contract.MatchCalculateScoreContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.presenter.MatchCalculateScorePresenter;
import com.velvovan.mvpcounter.mvp.ui.helper.matchscore.KeyBorderHandle;
import com.velvovan.mvpcounter.mvp.ui.helper.matchscore.RvHeightHandle;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

@Route(path = ARouterPathConstant.ACTIVITY_URL_MATCH_CALCULATE_SCORE)
public class MatchCalculateScoreActivity extends BaseActivity<MatchCalculateScorePresenter> implements MatchCalculateScoreContract.View {

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.rv_participant)
  RecyclerView rvParticipant;
  @BindView(R.id.rv_match_total_score)
  RecyclerView rvTotalScore;
  @BindView(R.id.rv_all_score)
  MaxHeightRecyclerView rvAllScore;
  @BindView(R.id.fl_keyborder_root)
  FrameLayout flKeyBorderRoot;
  @BindView(R.id.scroll_view)
  NestedScrollView mScrollView;

  /**
   * Created in initData and released in onDestroy, so itemEtClick and showOrHideKeyBorderFlView
   * must only run between those two calls.
   */
  private KeyBorderHandle mBorderHandle;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    this.rvParticipant = null;
    this.rvAllScore = null;
    this.rvTotalScore = null;
    // The handle is released before its reference is dropped.
    this.mBorderHandle.release();
    this.mBorderHandle = null;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerMatchCalculateScoreComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_match_calculate_score; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    RvHeightHandle.initRvHeight(this, rvAllScore);
    initBorderHandle();
    // The launching Intent must carry the match under TO_CALCULATE_SCORE_MATCH_BEAN; without it,
    // getMatch returns null and reading the name on the next line throws.
    MatchBean matchBean = getMatch();
    setTvTitle(matchBean.getMatchName());
    if (mPresenter != null) {
      mPresenter.init(matchBean);
    }
  }

  private void initBorderHandle() {
    mBorderHandle = new KeyBorderHandle(flKeyBorderRoot, mScrollView, getSupportFragmentManager());
  }

  private MatchBean getMatch() {
    return getIntent().getParcelableExtra(KeyConstants.TO_CALCULATE_SCORE_MATCH_BEAN);
  }

  private void setTvTitle(String matchName){
    // A fixed suffix is appended to the match name before it is shown.
    matchName = matchName + "\u6bd4\u8d5b";
    tvTitle.setText(matchName);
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
  public void setParticipants(RecyclerView.Adapter adapter) {
    rvParticipant.setAdapter(adapter);
    // setHasFixedSize tells RecyclerView that adapter changes do not change the list's own size,
    // so it can skip a full relayout on updates.
    rvParticipant.setHasFixedSize(true);
    rvParticipant.setLayoutManager(KbRvUtil.getGlManager2(this, BaseConstants.CONTESTANT_COLUMN_COUNT));//一排展示四个
  }

  @Override
  public void setTotalScoreList(RecyclerView.Adapter adapter) {
    rvTotalScore.setAdapter(adapter);
    rvTotalScore.setHasFixedSize(true);
    rvTotalScore.setLayoutManager(KbRvUtil.getGlManager2(this, BaseConstants.CONTESTANT_COLUMN_COUNT));//一排展示四个
  }

  @Override
  public void setAllScoreList(RecyclerView.Adapter adapter) {
    rvAllScore.setAdapter(adapter);
    rvAllScore.setHasFixedSize(true);
    rvAllScore.setLayoutManager(KbRvUtil.getLlManager(this));
  }

  /**
   * Editing counts as in progress exactly while the key panel container is visible.
   */
  @Override
  public boolean isEditedScore() {
    return isKeyBorderVisible();
  }

  /**
   * Back goes through the same exit check as the return button; the default back behaviour runs
   * only when no presenter was injected.
   */
  @Override
  public void onBackPressed() {
    if (mPresenter !=null){
      exitCheck();
    }else {
      super.onBackPressed();
    }
  }

  @OnClick({R.id.iv_return_btn,R.id.iv_right_menu_btn})
  public void onViewClicked(View view) {
    if (mPresenter==null)return;
    switch (view.getId()) {
      case R.id.iv_return_btn:
        exitCheck();
        break;
      case R.id.iv_right_menu_btn:
        if (mPresenter != null) {
          // Passes the tapped view and two option labels to the presenter's options dialog.
          mPresenter.showOptionsDialog(view, "\u5e2e\u52a9", "\u5bfc\u51fa\u56fe\u7247");
        }
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.tv_end_match_btn,R.id.tv_calculate_score_btn})
  public void onViewClicked2(View view) {
    if (mPresenter==null) return;
    // The network check runs before the switch, so neither ending the match nor adding a score row
    // reaches the presenter without a connection.
    if (!RxNetTool.isNetworkAvailable(this)){
      ToastManager.setToast(getResources().getString(R.string.check_network_links));
      return;
    }
    switch (view.getId()) {
      case R.id.tv_calculate_score_btn:
        mPresenter.checkBeforeAddScoreRow();
        break;
      case R.id.tv_end_match_btn:
        mPresenter.showEndMatchDialog(this);
        break;
      default:
        break;
    }
  }

  private void exitCheck() {
    // While the panel is open, leaving is refused with a toast instead of showing the exit dialog.
    if (isEditedScore()) {
      ToastManager.setToast(getResources().getString(R.string.scores_being_edited));
    } else {
      if (mPresenter != null) {
        mPresenter.showExitMatchDialog(this);
      }
    }
  }

  /**
   * When the panel is hidden, clickCheck can abort the opening by returning true. When the panel
   * is already visible, that check is skipped and the panel reloads with the new value and
   * positions.
   */
  public  void itemEtClick(double dataInItemEt, int totalScorePosition, int itemScorePosition) {
    if (!isKeyBorderVisible()){
      if (mBorderHandle.clickCheck())return;
    }
    mBorderHandle.loadOrShowKeyBorderFragment(dataInItemEt,totalScorePosition,itemScorePosition);
    showOrHideKeyBorderFlView(true);
  }

  public void showOrHideKeyBorderFlView(boolean isShow) {
    mBorderHandle.showOrHideKeyBorderFlView(isShow);
  }

  public boolean isKeyBorderVisible() {
    return flKeyBorderRoot.getVisibility() == View.VISIBLE;
  }

  /**
   * Passes the new value with its totalScorePosition and itemScorePosition on to the presenter.
   */
  public void refreshTotalScore(int totalScorePosition, int itemScorePosition, double newData) {
    if (mPresenter!=null){
      mPresenter.refreshTotalScore(totalScorePosition,itemScorePosition,newData);
    }
  }

  public void confirmUpdateScore() {
    if (mPresenter != null) {
      // Asks the presenter for a match update tagged as a score modification.
      mPresenter.reqUpdateMatch(UpdateMatchCode.MODIFY_SCORE);
    }
  }

  /**
   * Lets the presenter reach this screen as an Activity through the contract interface.
   */
  @Override
  public Activity getActivity() {
    return this;
  }
}
