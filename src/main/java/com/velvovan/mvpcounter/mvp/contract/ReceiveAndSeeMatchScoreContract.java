/*
 * The view shows teams through a BaseQuickAdapter plus total-score and all-score adapters, and it
 * can stop the match-data service. The model compares an old MatchBean with a new one, emitting a
 * Boolean, and requests deleting a match by id.
 */
package com.velvovan.mvpcounter.mvp.contract;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.velvovan.mvpcounter.mvp.model.entity.match.DelMatchResp;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;

import io.reactivex.Observable;

public interface ReceiveAndSeeMatchScoreContract {
    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        Activity getActivity();

        void setTeamList(BaseQuickAdapter adapter);

        void setTotalScoreList(RecyclerView.Adapter adapter);

        void setAllScoreList(RecyclerView.Adapter adapter);

        void stopGetMatchDataService();
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即使是该方法是耗时操作,也可以使用同步的方式返回数据
    interface Model extends IModel {
        /**
         * The comparison result arrives asynchronously through the Observable rather than as a
         * plain return value, so callers must subscribe to read it.
         */
        Observable<Boolean> checkMatch(MatchBean oldMatch, MatchBean newMatch);

        Observable<DelMatchResp> reqDelMatch(long matchId);
    }
}
