/*
 * Draws one row's scores as a grid of text cells and passes taps on editable cells to the hosting
 * screen. The parent adapter hands in a list that it later clears and refills in place. When the
 * holder is bound to another row, the parent updates mParentPosition through setParentPosition, so
 * each tap reports the current row and the cell index.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match_calculate_score;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.CalculateUtils;
import com.velvovan.mvpcounter.mvp.model.entity.match.ScoreBean;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchCalculateScoreActivity;

import java.util.List;
import java.util.regex.Pattern;

public class ScoreAdapterSub extends RecyclerView.Adapter<ScoreAdapterSub.ViewHolder> {
    private List<ScoreBean> mScoreList;
    private Activity mContext;
    private int colorId222, colorId999;

    void setParentPosition(int parentPosition) {
        mParentPosition = parentPosition;
    }

    private int mParentPosition;
    /**
     * Matches a string made only of zero or more '0' characters: "000" matches and is drawn in
     * colorId999, while "0.5" or "10" fails and is drawn in colorId222.
     */
    private static final Pattern ONLY_ZEROS = Pattern.compile("^0*$");

    ScoreAdapterSub(Activity context, List<ScoreBean> scoreList, int position) {
        mContext = context;
        mScoreList = scoreList;
        mParentPosition = position;
        // Both colours are looked up once here rather than on every bind.
        colorId222 = ContextCompat.getColor(context, R.color.cl_222);
        colorId999 = ContextCompat.getColor(mContext, R.color.cl_999);
    }

    @Override
    public int getItemCount() {
        return mScoreList == null ? 0 : mScoreList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_item_sub_score_tv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        ScoreBean score = mScoreList.get(position);
        setScoreEtTv(score,viewHolder.tvScore);
        setEtTouchEvent(viewHolder.tvScore, position, score);
    }

    /**
     * 设置tv的内容
     */
    private void setScoreEtTv(ScoreBean score, TextView tvScore) {
       String formatValue=CalculateUtils.getFormatValue(score.getScore());
        if (ONLY_ZEROS.matcher(formatValue).matches()) {   //全为0或为空时显示浅色
            tvScore.setTextColor(colorId999);
        } else {
            tvScore.setTextColor(colorId222);
        }
        tvScore.setText(formatValue);
    }

    /**
     * 点击事件
     */
    private void setEtTouchEvent(TextView tvScore, final int position, final ScoreBean score) {
        // The edit flag and the host type are checked at tap time; a tap does nothing if the score
        // is not editable or the context is any other Activity.
        tvScore.setOnClickListener(view -> {
            if (score.isEdit()) {
                if (mContext instanceof MatchCalculateScoreActivity) {
                    MatchCalculateScoreActivity activity = (MatchCalculateScoreActivity) mContext;
                    // mParentPosition is read when the tap happens, not when the listener is set,
                    // so it follows later setParentPosition calls; position is the cell index at
                    // bind time.
                    activity.itemEtClick(score.getScore(), mParentPosition, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvScore;

        ViewHolder(View itemView) {
            super(itemView);
            tvScore = itemView.findViewById(R.id.tv_score);
        }
    }
}
