/*
 * Finds the toolbar and player list views of a PlayerListActivity in a view tree and writes them
 * into the activity's fields. unbind later nulls those fields so the activity no longer holds the
 * views.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.player;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovan.cytero_utils_library.widget.CustomToolbarView;
import com.velvovan.mvpcounter.R;

public class PlayerListActivity_ViewBinding implements Unbinder {
  private PlayerListActivity target;

  @UiThread
  public PlayerListActivity_ViewBinding(PlayerListActivity target) {
    // With no explicit source, the window's decor view is searched, so the activity's layout has
    // to be set by now or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerListActivity_ViewBinding(PlayerListActivity target, View source) {
    this.target = target;

    target.barView = Utils.findRequiredViewAsType(source, R.id.bar_view, "field 'barView'", CustomToolbarView.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerListActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barView = null;
    target.rvPlayer = null;
  }
}
