/*
 * Screen for joining a match from a link that is either typed into the field or read from a
 * scanned QR code. Both paths end in checkMatchLink, which shows a toast for empty or non-URL text
 * and otherwise passes the link to the injected presenter's joinMatch. Scanning first goes through
 * checkPermissions. If the camera and both storage permissions are already held, it opens the
 * scanner at once; otherwise it requests them and opens the scanner from the callback only when
 * every one was granted. The scanned text comes back through onActivityResult, matched by
 * REQ_CODE_SCAN.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.king.zxing.CaptureActivity;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.cytero_utils_library.statusbar_utils.KbStatusBarUtil;
import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.ARouterPathConstant;
import com.velvovan.mvpcounter.app.permission.PermissionInterceptor;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.di.component.DaggerJoinMatchComponent;
import com.velvovan.mvpcounter.mvp.contract.JoinMatchContract;
import com.velvovan.mvpcounter.mvp.presenter.JoinMatchPresenter;

import java.util.List;

@Route(path = ARouterPathConstant.ACTIVITY_URL_JOIN_MATCH)
public class JoinMatchActivity extends BaseActivity<JoinMatchPresenter> implements JoinMatchContract.View {

  @BindView(R.id.bar_view)
  CustomToolbarView barView;
  @BindView(R.id.et_match_url)
  EditText etMatchUrl;

  /**
   * Request code that lets onActivityResult tell the scanner's result apart from any other
   * activity result.
   */
  private static final int REQ_CODE_SCAN = 1011;
  /**
   * All three must be held for checkPermissions to skip the request; holding only the camera
   * permission still triggers a request.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
          Manifest.permission.READ_EXTERNAL_STORAGE};
  /**
   * Only a full grant (all == true) opens the scanner. A partial grant does nothing in onGranted,
   * and any onDenied call shows the grant-permissions toast.
   */
  private OnPermissionCallback mPermission = new OnPermissionCallback() {
    @Override
    public void onGranted(List<String> permissions, boolean all) {
      if (all) {
        openCodeScan();
      }
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
      ToastManager.setToast(getResources().getString(R.string.grant_camera_storage_permissions));
    }
  };


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The anonymous callback holds a reference to this activity, so it and the bound views are
    // dropped once the screen is destroyed.
    this.mPermission = null;
    this.barView = null;
    this.etMatchUrl = null;
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    DaggerJoinMatchComponent //如找不到该类,请编译一下项目
            .builder()
            .appComponent(appComponent)
            .view(this)
            .build()
            .inject(this);
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.activity_join_match; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    KbStatusBarUtil.initStatusBar(this, Color.WHITE, true);
    // The toolbar's left button closes the screen without joining.
    barView.setLeftViewClickListener(view -> killMyself());
    KbViewUtil.clearEtFocus(etMatchUrl);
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

  /**
   * Both buttons arrive here through the view binding, and the clicked id decides between joining
   * with the typed link and starting the scan flow.
   */
  @OnClick({R.id.tv_join_match_btn,R.id.tv_scan_qr_code_pic_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_join_match_btn:
        checkMatchLink(KbViewUtil.getEtValue(etMatchUrl));
        break;
      case R.id.tv_scan_qr_code_pic_btn:
        checkPermissions();
        break;
      default:
        break;
    }
  }

  private void checkPermissions() {
    if (XXPermissions.isGranted(this, PERMISSIONS)) {
      openCodeScan();
    } else {
      XXPermissions.with(this)
              .permission(PERMISSIONS)
              .interceptor(new PermissionInterceptor())
              .request(this.mPermission);
    }
  }

  private void openCodeScan() {
    startActivityForResult(new Intent(this, CaptureActivity.class), REQ_CODE_SCAN);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful scan that returns a data Intent is checked; a cancelled scanner or a null
    // Intent is ignored with no message.
    if (resultCode == RESULT_OK && requestCode == REQ_CODE_SCAN && data !=null){
      // The decoded text is read from the "SCAN_RESULT" extra and goes through the same validation
      // as typed input.
      checkMatchLink(data.getStringExtra("SCAN_RESULT"));
    }
  }

  private void checkMatchLink(String matchLink) {
    // The empty check runs before the URL pattern, so blank input gets its own message instead of
    // the invalid-link one.
    if (KbStrUtil.isNull(matchLink)){
      ToastManager.setToast(getResources().getString(R.string.links_cannot_empty));
      return;
    }
    // matches() requires the whole string to fit Patterns.WEB_URL, so a link with extra words
    // around it is rejected rather than partly accepted.
    if (Patterns.WEB_URL.matcher(matchLink).matches()){
      joinMatch(matchLink);
    }else {
      ToastManager.setToast(getResources().getString(R.string.invalid_link));
    }
  }

  private void joinMatch(String matchLink) {
    // When no presenter was injected, the valid link is dropped silently.
    if (mPresenter !=null){
      mPresenter.joinMatch(matchLink);
    }
  }
}
