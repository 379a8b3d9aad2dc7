/*
 * Shows a popup at the top of the screen listing requested permissions in a vertical RecyclerView.
 * The constructor stores the context and permission list, then sets the layout. Once the content
 * view exists, onViewCreated finds the list view and hands it the stored permissions.
 */
package com.velvovan.mvpcounter.app.permission;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.mvpcounter.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PopupPermissionDescription extends BasePopupWindow {

    private Context context;

    private RecyclerView recyclerView;
    private RPermissionDescriptionAdapter rPermissionDescriptionAdapter;

    private List<String> list;

    public PopupPermissionDescription(Context context, List<String> allPermissions) {
        super(context);
        this.context = context;
        // The list is assigned before init() so it is already set whenever onViewCreated reads it.
        this.list = allPermissions;
        init();
    }

    private void init() {
        setContentView(R.layout.popup_permission_description);
        setPopupGravity(Gravity.TOP);
        setOverlayNavigationBar(true);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        recyclerView = findViewById(R.id.rv_description);
        rvPermissionDescription(list);
        Log.d("dd", "onViewCreated: " + list);
    }


    /**
     * 权限描述
     */
    public void rvPermissionDescription(List<String> list) {
        // Wiring happens once, and later calls only pass a new list to the existing adapter;
        // recyclerView must already have been found in onViewCreated.
        if (null == rPermissionDescriptionAdapter) {
            rPermissionDescriptionAdapter = new RPermissionDescriptionAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(rPermissionDescriptionAdapter);
        }
        rPermissionDescriptionAdapter.setList(list);
    }
}
