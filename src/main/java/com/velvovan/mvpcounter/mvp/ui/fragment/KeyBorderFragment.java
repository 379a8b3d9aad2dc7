/*
 * Drives an on-screen keyboard that edits one score at a time for a MatchCalculateScoreActivity.
 * newInstance or switchEditText records which entry is edited (parent position and position) and
 * its score, and the view shows that score with a "position-parent:" tag. EasyKeyBoardUtil reports
 * back through two listeners. A finished calculation sends the parsed value to refreshTotalScore.
 * The keyboard-click callback hides the panel, resets both positions to -1 and calls
 * confirmUpdateScore. Every call into the activity is skipped when the host is another activity.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment;

import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velvovan.cytero_utils_library.KbViewUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.app.utils.CalculateUtils;
import com.velvovan.mvpcounter.app.utils.EasyKeyBoardUtil;
import com.velvovan.mvpcounter.app.utils.MachTools;
import com.velvovan.mvpcounter.app.utils.ToastManager;
import com.velvovan.mvpcounter.mvp.ui.activity.match.MatchCalculateScoreActivity;

public class KeyBorderFragment extends Fragment {

    //具体第几个队伍，用于返回数据
    private int mParentPosition = -1;
    //准别上分数的小组的标识，与队伍对应，用于返回数据
    private int mPosition = -1;
    private TextView tvSerialNumber;
    private EditText mEditText;
    private KeyboardView mKeyboardView;
    private EasyKeyBoardUtil mKeyBoardUtil;
    private double mScore;

    @Override
    public void onDetach() {
        super.onDetach();
        if (mKeyBoardUtil != null) {
            mKeyBoardUtil.destroy();
            mKeyBoardUtil = null;
        }
        mEditText = null;
        mKeyboardView = null;
        mKeyBoardListener = null;
        mCalculateResultListener = null;
    }


    /**
     * The values go straight into fields, not into arguments, so a fragment the system recreates
     * starts with positions -1 and score 0.
     */
    public static KeyBorderFragment newInstance(double score, int parentPosition, int position) {
        KeyBorderFragment fragment = new KeyBorderFragment();
        fragment.mParentPosition = parentPosition;
        fragment.mPosition = position;
        fragment.mScore = score;
        return fragment;
    }

    /**
     * 切换EditText,输入当前输入的值，更换信息
     */
    public void switchEditText(double score, int parentPosition, int position) {
        // Choosing the entry already being edited does nothing, so text typed so far is not
        // overwritten by the stored score.
        if (mPosition == position && mParentPosition == parentPosition) return;
        // The helper finishes the previous entry before the positions are replaced. This and the
        // next line need onCreateView to have run, because mKeyBoardUtil and mEditText are null
        // until then.
        mKeyBoardUtil.setPrevEtValue();
        mKeyBoardUtil.setEditText(mEditText);
        mParentPosition = parentPosition;
        mPosition = position;
        mScore = score;
        setMatchItemInfo();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_key_border, container, false);
        initView(view);
        // Must follow initView so the helper receives the keyboard view and EditText that were
        // just found.
        initCarKeyBoardUtil();
        return view;
    }

    private void initView(View view) {
        mEditText = view.findViewById(R.id.et_input);
        mKeyboardView = view.findViewById(R.id.kv_keyboard);
        tvSerialNumber = view.findViewById(R.id.tv_serial_number);
        ImageView ivCancelBtn = view.findViewById(R.id.iv_cancel_btn);
        setMatchItemInfo();
        // Cancel hides the panel and resets the positions without sending any score to the
        // activity.
        ivCancelBtn.setOnClickListener(v -> {
            hideKeyBorderFragment();
            clearKeyboard();
        });
    }

    private void initCarKeyBoardUtil() {
        // Built only once; the listener fields it receives are already set, because field
        // initialisers run at construction, before onCreateView.
        if (mKeyBoardUtil == null) {
            mKeyBoardUtil = new EasyKeyBoardUtil(getContext(), mKeyboardView, mEditText);
            mKeyBoardUtil.setCalculateResultListener(mCalculateResultListener);
            mKeyBoardUtil.setKeyBoardClickListener(mKeyBoardListener);
        }
    }

    private void setMatchItemInfo() {
        String sScore = MachTools.convert(mScore, 2);
        mEditText.setText(sScore);
        // Puts the cursor at the end so new key presses append to the shown score.
        mEditText.setSelection(mEditText.length());
        // Both positions are shown one-based, position first: position 0 in parent 2 shows "1-3:".
        tvSerialNumber.setText(mPosition + 1 + "-" + (mParentPosition + 1) + ":");
    }

    private void clearKeyboard() {
        mEditText.setText(null);
        // With positions at -1, onCompleted ignores later results, and switchEditText will accept
        // any real entry as a change.
        mParentPosition = -1;
        mPosition = -1;
        mScore = 0;
    }

    private EasyKeyBoardUtil.OnCalculateResultListener mCalculateResultListener = new EasyKeyBoardUtil.OnCalculateResultListener() {
        @Override
        public void onError(String msg) {
            ToastManager.setToast(msg);
        }

        //计算完成后调用
        @Override
        public void onCompleted() {
            // Skips results that arrive after clearKeyboard, or after onDetach has nulled the
            // EditText.
            if (mEditText != null && mParentPosition >= 0 && mPosition >= 0) {
                double score = CalculateUtils.getDouble(KbViewUtil.getEtValue(mEditText));
                notifyActivityRefreshTotalScore(mParentPosition, mPosition, score);//刷新Activity中计算小组的总值
            }
        }
    };

    /**
     * Hides and resets first, then asks the activity to confirm the scores, so the fragment holds
     * no entry by the time the activity acts.
     */
    private EasyKeyBoardUtil.OnKeyBoardListener mKeyBoardListener = () -> {
        hideKeyBorderFragment();
        clearKeyboard();
        notifyActivitySendMatchData();
    };


    private void hideKeyBorderFragment() {
        if (getScoreActivity() != null) {
            getScoreActivity().showOrHideKeyBorderFlView(false);//隐藏键盘布局
        }
    }

    private void notifyActivityRefreshTotalScore(int parentPosition, int position, double score) {
        if (getScoreActivity() != null) {
            getScoreActivity().refreshTotalScore(parentPosition, position, score);
        }
    }

    private void notifyActivitySendMatchData() {
        if (getScoreActivity() != null) {
            getScoreActivity().confirmUpdateScore();
        }
    }

    /**
     * Returns null when detached or hosted elsewhere, which is why each notify helper checks it
     * before calling.
     */
    private MatchCalculateScoreActivity getScoreActivity() {
        if (getActivity() instanceof MatchCalculateScoreActivity) {
            return (MatchCalculateScoreActivity) getActivity();
        }
        return null;
    }

}
