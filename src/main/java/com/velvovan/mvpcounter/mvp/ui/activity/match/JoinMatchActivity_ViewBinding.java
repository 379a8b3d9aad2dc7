/*
 * ButterKnife binder for JoinMatchActivity. The constructor looks up the toolbar and the link
 * field under the root view and writes them into the activity's package-private fields. It then
 * routes taps on both buttons to onViewClicked through debouncing listeners. unbind reverses all
 * of this and can run only once.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;

public class JoinMatchActivity_ViewBinding implements Unbinder {
  private JoinMatchActivity target;

  private View tvScanQrCodePicBtn;

  private View tvJoinMatchBtn;

  @UiThread
  public JoinMatchActivity_ViewBinding(JoinMatchActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's layout must
    // already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMatchActivity_ViewBinding(final JoinMatchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type.
    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CustomToolbarView.class);
    target.etMatchUrl = Utils.findRequiredViewAsType(source, R.id.et_match_url, "field 'etMatchUrl'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_scan_qr_code_pic_btn, "method 'onViewClicked'");
    tvScanQrCodePicBtn = view;
    // The debouncing listener ignores a click that follows another before it has reset, so a quick
    // double tap does not join twice or launch two scanners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join_match_btn, "method 'onViewClicked'");
    tvJoinMatchBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMatchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching already-cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.etMatchUrl = null;

    // The listeners are removed so the button views stop holding listeners that capture the
    // activity.
    tvScanQrCodePicBtn.setOnClickListener(null);
    tvScanQrCodePicBtn = null;
    tvJoinMatchBtn.setOnClickListener(null);
    tvJoinMatchBtn = null;
  }
}
