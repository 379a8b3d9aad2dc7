/*
 * The view accepts only a player-list adapter, and the model declares nothing beyond IModel.
 */
package com.velvovan.mvpcounter.mvp.contract;

import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface PlayerListContract {
    interface Model extends IModel {

    }

    interface View extends IView {
        void setRvPlayer(RecyclerView.Adapter adapter);

    }
}
