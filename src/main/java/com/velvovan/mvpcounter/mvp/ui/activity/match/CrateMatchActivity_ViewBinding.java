/*
 * Links CrateMatchActivity's view fields to views found under a root view and routes four click
 * targets to onClickView. It keeps those four views in fields so that unbind can remove their
 * listeners and null every field again.
 */
package com.velvovan.mvpcounter.mvp.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.ui.widget.MaxHeightRecyclerView;

public class CrateMatchActivity_ViewBinding implements Unbinder {
  private CrateMatchActivity target;

  private View view7f0902ae;

  private View view7f090131;

  private View view7f090290;

  private View view7f090152;

  public CrateMatchActivity_ViewBinding(CrateMatchActivity target) {
    // With only an activity, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CrateMatchActivity_ViewBinding(final CrateMatchActivity target, View source) {
    this.target = target;

    View view;
    // The name button is both a field and a click target, so one lookup serves both. The message
    // text names them when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_match_name_btn, "field 'tvMatchName' and method 'onClickView'");
    target.tvMatchName = Utils.castView(view, R.id.tv_match_name_btn, "field 'tvMatchName'", TextView.class);
    // Held only so unbind can detach the listener later.
    view7f0902ae = view;
    // DebouncingOnClickListener drops further clicks until the main thread clears its flag. This
    // keeps a fast double tap from calling onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // findRequiredViewAsType fails at once when the id is missing or the view has another type.
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_participants, "field 'rvHead'", RecyclerView.class);
    target.sbSinglePersonMode = Utils.findRequiredViewAsType(source, R.id.sb_single_person_mode, "field 'sbSinglePersonMode'", SwitchButton.class);
    target.sbTeamMode = Utils.findRequiredViewAsType(source, R.id.sb_team_mode, "field 'sbTeamMode'", SwitchButton.class);
    target.clSinglePersonMode = Utils.findRequiredViewAsType(source, R.id.cl_single_person, "field 'clSinglePersonMode'", ConstraintLayout.class);
    target.clTeamMode = Utils.findRequiredViewAsType(source, R.id.cl_team_mode, "field 'clTeamMode'", ConstraintLayout.class);
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rv_player, "field 'rvPlayer'", MaxHeightRecyclerView.class);
    target.tvMatchMode = Utils.findRequiredViewAsType(source, R.id.tv_match_mode, "field 'tvMatchMode'", TextView.class);
    target.tvAddMode = Utils.findRequiredViewAsType(source, R.id.tv_add_mode, "field 'tvAddMode'", TextView.class);
    target.clParticipant = Utils.findRequiredViewAsType(source, R.id.cl_participant, "field 'clParticipant'", ConstraintLayout.class);
    // The return, confirm and add-team views are not fields on the activity; they are found only
    // to attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_return_btn, "method 'onClickView'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_btn, "method 'onClickView'");
    view7f090290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_team_btn, "method 'onClickView'");
    view7f090152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CrateMatchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and callers such as isCreateMatch guard
    // against that.
    target.tvMatchName = null;
    target.rvHead = null;
    target.sbSinglePersonMode = null;
    target.sbTeamMode = null;
    target.clSinglePersonMode = null;
    target.clTeamMode = null;
    target.rvPlayer = null;
    target.tvMatchMode = null;
    target.tvAddMode = null;
    target.clParticipant = null;

    // Removing listeners keeps the views from holding the activity through their click handlers.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090152.setOnClickListener(null);
    view7f090152 = null;
  }
}
