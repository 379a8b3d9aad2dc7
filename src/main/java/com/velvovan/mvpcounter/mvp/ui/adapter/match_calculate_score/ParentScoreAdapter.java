/*
 * Binds each entry of a list of score lists to one row that shows the row number and a nested grid
 * of scores. Every row holder owns its own mScoreList, which is cleared and refilled from the
 * row's entry on each bind. The holder's ScoreAdapterSub is built on the first bind and kept
 * afterwards, so later binds only give it the new row index and notify it. A long press on the row
 * number goes to an optional listener set through setLongClickListener.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.constants.BaseConstants;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;

import java.util.ArrayList;
import java.util.List;

public class ParentScoreAdapter extends RecyclerView.Adapter<ParentScoreAdapter.ViewHolder> {
    private List<List<ScoreBean>> mAllScoreList;    //所有分数

    private Activity mContext;
    private OnItemLongClickListener mLongClickListener;

    public ParentScoreAdapter(Activity context, List<List<ScoreBean>> allScoreList) {
        mContext = context;
        mAllScoreList = allScoreList;
    }

    @Override
    public int getItemCount() {
        return mAllScoreList != null ? mAllScoreList.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_parent_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        setTvNumber(viewHolder.tvNumber, position);
        // This must run before the sub adapter is created or refreshed. The sub adapter reads the
        // holder's mScoreList directly, so refilling that list here is what gives a reused sub
        // adapter the new row's scores.
        loadScoreList(viewHolder,position);
        if (viewHolder.mAdapterSub == null) {   //加载子类adapter数据
            loadSubAdapter(viewHolder, position);
        } else {              //刷新子类adapter数据
            refreshSubAdapter(viewHolder, position);
        }
    }

    private void setTvNumber(TextView tvNumber, final int position) {
        tvNumber.setText(String.valueOf(position + 1));
        tvNumber.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                // Passes the raw entry rather than the getScores result, so a null row reaches the
                // listener as null.
                List<ScoreBean> scoreList = mAllScoreList.get(position);
                mLongClickListener.onItemLongClick(scoreList, position);
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    /**
     * 清除掉以前的数据，从新加载新数据
     */
    private void loadScoreList(ViewHolder viewHolder, int position) {
        List<ScoreBean> scores = getScores(mAllScoreList.get(position));
        viewHolder.mScoreList.clear();
        viewHolder.mScoreList.addAll(scores);
    }

    /**
     * 加载子adapter
     */
    private void loadSubAdapter(final ViewHolder viewHolder, final int position) {
        viewHolder.mAdapterSub = new ScoreAdapterSub(mContext, viewHolder.mScoreList, position);
        viewHolder.mSubRv.setAdapter(viewHolder.mAdapterSub);
        viewHolder.mSubRv.setLayoutManager(KbRvUtil.getGlManager2(mContext, BaseConstants.CONTESTANT_COLUMN_COUNT));
    }

    /**
     * 刷新子adapter数据
     */
    private void refreshSubAdapter(final ViewHolder viewHolder, final int position) {
        // The sub adapter reports this index on clicks, so a holder recycled to another row must
        // be given its new row before it redraws.
        viewHolder.mAdapterSub.setParentPosition(position);
        viewHolder.mAdapterSub.notifyDataSetChanged();
    }

    /**
     * 判断scores是否为null
     *
     * @param scores items
     */
    private List<ScoreBean> getScores(List<ScoreBean> scores) {
        // The empty list is only used for this bind and is not stored back into mAllScoreList.
        return scores == null ? new ArrayList<>() : scores;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        mLongClickListener = longClickListener;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        RecyclerView mSubRv;
        ScoreAdapterSub mAdapterSub;
        /**
         * Shared by reference with the holder's ScoreAdapterSub; it is changed in place and never
         * replaced.
         */
        List<ScoreBean> mScoreList = new ArrayList<>();

        ViewHolder(View itemView) {
            super(itemView);
            tvNumber = itemView.findViewById(R.id.tv_total_score);
            mSubRv = itemView.findViewById(R.id.rv_sub_score);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(List<ScoreBean> scoreList, int position);
    }
}
