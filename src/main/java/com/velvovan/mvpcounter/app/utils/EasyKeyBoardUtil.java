/*
 * Drives a numeric on-screen keyboard bound to one EditText. The constructor loads the key layout,
 * turns off the system soft input for the field and routes every key press to mListener. Each key
 * edits the field's text at the cursor, keeping the value strictly between -999999 and 999999 with
 * at most two fraction digits, and most edits are reformatted through getFormatValue. Out-of-range
 * results are reported to the OnCalculateResultListener's onError. The done key reformats the
 * text, releases the field and then calls onCompleted and the confirm listener.
 */
package com.velvovan.mvpcounter.app.utils;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import com.velvovan.mvpcounter.R;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * 自定义输入键盘工具类
 * 使用：
 * EasyKeyBoardUtil easyKeyBoardUtil = new EasyKeyBoardUtil(getContext(), keyboard, amount);
 */
public class EasyKeyBoardUtil {

    private static final String DECIMAL_POINT = ".";
    private static final int DECIMALS = 2;
    private static final int MAX_VALUE = 999999;
    private static final int MIN_VALUE = -999999;
    /**
     * Matches any text containing at least one digit; delStr uses it to clear leftovers such as
     * "." or "-" once the last digit is gone.
     */
    private static final Pattern PATTERN = Pattern.compile(".*[0-9].*");
    private EditText mEditText;

    private OnKeyBoardListener mKeyBoardClickListener;
    private OnCalculateResultListener mCalculateResultListener;

    /**
     * Drops the field, both listeners and the key handler reference.
     */
    public void destroy() {
        mEditText = null;
        mKeyBoardClickListener = null;
        mCalculateResultListener = null;
        mListener = null;
    }

    public interface OnKeyBoardListener {
        void onClickConfirm();
    }

    public interface OnCalculateResultListener {
        void onCompleted();

        void onError(String msg);
    }

    public EasyKeyBoardUtil(Context ctx, KeyboardView keyboardView, EditText editText) {
        Keyboard mKeyboard = new Keyboard(ctx, R.xml.keybar);
        setEditText(editText);

        // mListener is a field initializer, so it is already assigned when the constructor body
        // runs.
        keyboardView.setOnKeyboardActionListener(mListener);
        keyboardView.setKeyboard(mKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * 获取输入后的值
     *
     * @param editable 原来的内容
     * @param index    输入内容的位置
     * @param appendStr    需要输入的内容
     * @return 输入后的值，超出计算范围时为null
     */
    private String getInputValue(Editable editable, int index, String appendStr) {
        // Builds the text as it would look after the insert, without touching the field yet.
        StringBuilder builder = new StringBuilder(editable);
        String str = builder.insert(index, appendStr).toString();
        double inputValue = getDouble(str);
        // Both bounds are exclusive: appending "9" to "99999" gives 999999, which is rejected, and
        // the field keeps its old text.
        if (inputValue >= MAX_VALUE || inputValue <= MIN_VALUE) {
            setError("超出计算范围");
            return null;
        }
        // Reformatting normalizes the typed text, so "07" becomes "7" and "1.50" becomes "1.5".
        return getFormatValue(inputValue);
    }

    /**
     * 输入时删除
     *
     * @param editable
     * @param mCursorIndex
     */
    private void delStr(Editable editable, int mCursorIndex) {
        if (TextUtils.isEmpty(editable)) {
            return;
        }
        // With the cursor at the start there is nothing to its left, so the cursor is moved to the
        // end instead of deleting.
        if (mCursorIndex <= 0) {
            mEditText.setSelection(editable.length());
        } else {
            editable.delete(mCursorIndex - 1, mCursorIndex);

            // Deleting "5" from "5." leaves ".", which has no digit, so the field is emptied.
            if (!isHasDigit(editable)) {
                editable.clear();
            }
        }
    }

    /**
     * Adds price (1 or -1) to the parsed text, so "2.5" minus 1 gives "1.5"; text that does not
     * parse counts as 0. The range check uses the same exclusive bounds as getInputValue.
     */
    private void subtractOrIncrease(EditText mEditText, String msg, int price) {
        double srcPrice = getDouble(msg);
        double newPrice = srcPrice + price;
        if (newPrice <= MIN_VALUE || newPrice >= MAX_VALUE) {
            setError("超出计算范围");
        } else {
            mEditText.setText(getFormatValue(newPrice));
            mEditText.setSelection(mEditText.length());
        }
    }

    /**
     * Null, empty or unparsable text such as "." or "-" all yield 0 instead of throwing.
     */
    private double getDouble(String s) {
        if (s == null || s.length() == 0) {
            return 0;
        }
        double value = 0;
        try {
            value = Double.valueOf(s);
        } catch (Exception e) {
            value = 0;
        }
        return value;
    }

    /**
     * Whole values are written without a fraction: 3.0 gives "3". Other values get at most
     * DECIMALS fraction digits, a point in every locale and no grouping: 1.5 gives "1.5".
     */
    private String getFormatValue(double value) {
        // Whole values skip NumberFormat, so 3.0 gives "3" rather than "3.0".
        if (isInteger(value)) {
            return String.valueOf((int) value);
        }
        NumberFormat instance = NumberFormat.getInstance(Locale.US);
        instance.setGroupingUsed(false);
        instance.setMaximumFractionDigits(DECIMALS);
        return instance.format(value);
    }

    private boolean isHasDigit(CharSequence msg) {
        return PATTERN.matcher(msg).matches();
    }

    /**
     * 判断小数点后是否能继续输入数字
     *
     * @param mCursorIndex
     * @return true 能够继续添加数字
     * false 不能继续添加数字
     */
    private boolean checkDecimals(int mCursorIndex, String msg) {
        // Only digits to the right of the point are limited; with the cursor at or before the
        // point, any number of integer digits is allowed.
        if (TextUtils.isEmpty(msg)) {
            return true;
        }
        int index = msg.indexOf(DECIMAL_POINT);
        //index >=0且光标在小数点之后时为小数点后的数字
        if (index >= 0 && mCursorIndex > index) {
            String str = msg.substring(index);
            // The substring includes the point itself, hence the minus one: for "3.25" with the
            // cursor at 4, ".25" gives 2 digits, which is already DECIMALS, so input is refused.
            if (str.length() - 1 >= DECIMALS) {
                return false;
            }
        }
        return true;
    }

    public void setEditText(EditText mEditText) {
        this.mEditText = mEditText;
        // setShowSoftInputOnFocus exists only from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            //设置不调用系统键盘
            this.mEditText.setShowSoftInputOnFocus(false);
        }
    }

    /**
     * Commits the current text as the done key does, without the confirm callback, and does
     * nothing when no field is bound.
     */
    public void setPrevEtValue() {
        if (mEditText != null) {
            calculationCompleted();
        }
    }

    /**
     * 计算完成回调
     */
    private void calculationCompleted() {
        // All of the commit is gated on the result listener; without one, the done key only
        // reaches clickConfirmBtn.
        if (mCalculateResultListener != null) {
            String msg = mEditText.getText().toString();
            String result = getFormatValue(getDouble(msg));
            mEditText.setText(result);
            mEditText.setSelection(result.length());
            mEditText.clearFocus();
            // The field is released here, so setEditText must bind a field again before onKey
            // handles more keys.
            mEditText = null;
            mCalculateResultListener.onCompleted();
        }
    }

    private void setError(String error) {
        if (mCalculateResultListener != null) {
            mCalculateResultListener.onError(error);
        }
    }

    private void clickConfirmBtn() {
        if (mKeyBoardClickListener != null) {
            mKeyBoardClickListener.onClickConfirm();
        }
    }

    private KeyboardView.OnKeyboardActionListener mListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {

            // Text and cursor are read once before the switch, so every branch works on the state
            // before this key.
            Editable editable = mEditText.getText();
            String msg = editable.toString();
            int positionCursor = mEditText.getSelectionStart();

            switch (primaryCode) {
                case Keyboard.KEYCODE_DELETE://删除（回退）
                    delStr(editable, positionCursor);
                    break;
                // Committing first means the confirm listener sees the reformatted value.
                case Keyboard.KEYCODE_DONE://完成计算
                    calculationCompleted();
                    clickConfirmBtn();
                    break;
                case -3332://不处理
                    return;
                case -3330://-
                    subtractOrIncrease(mEditText,msg,-1);
                    return;
                case -3331://+
                    subtractOrIncrease(mEditText,msg,1);
                    return;
                case 46: //小数点
                    // Only one point is allowed in the whole text, wherever the cursor is.
                    if (msg.contains(DECIMAL_POINT)) {
                        return;
                    }
                    // The point is inserted raw, with no reformatting, so text like "12." can stay
                    // while the user types the fraction.
                    editable.insert(positionCursor, Character.toString((char) primaryCode));
                    break;
                // The zero key needs its own path because reformatting would drop a trailing zero.
                case 48: //0
                    if (!checkDecimals(positionCursor, msg)) {
                        return;
                    } else if (positionCursor > 0) {
                        int index = msg.indexOf(DECIMAL_POINT);
                        // A zero typed right after the point is inserted raw: "1." with the cursor
                        // at 2 becomes "1.0", where getInputValue would have returned "1". Any
                        // other zero falls through to default.
                        if (index == positionCursor - 1) {
                            editable.insert(positionCursor, Character.toString((char) primaryCode));
                            mEditText.setSelection(++positionCursor);
                            break;
                        }
                    }
                    //这没break 不能删
                default:
                    //检查小数点后是否能继续输入
                    if (!checkDecimals(positionCursor, msg)) {
                        return;
                    }
                    String inputChar = Character.toString((char) primaryCode);//获得输入的字符

                    /**
                     * edittext值等于0时
                     * 直接显示键盘所在位置对应的值
                     */
                    if ("0".equals(msg)) {
                        // A lone "0" is replaced rather than extended, so pressing 7 gives "7".
                        mEditText.setText(inputChar);
                        mEditText.setSelection(mEditText.length());
                        break;
                    }

                    // A null result means the value was out of range and the error has already
                    // been reported.
                    String inputValue = getInputValue(editable, positionCursor, inputChar);//计算输入后的值
                    if (inputValue != null) {
                        mEditText.setText(inputValue);
                        // Reformatting can change the length, so the cursor moves one past the
                        // insert only if that still fits; typing 3 at the end of "12" gives "123"
                        // with the cursor at 3.
                        if(positionCursor < inputValue.length()){
                            mEditText.setSelection(++positionCursor);
                        }else {
                            mEditText.setSelection(inputValue.length());
                        }
                    }
                    return;
            }
        }

        // Only onKey reacts to input; the press, release, text and swipe callbacks are left empty.
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeUp() {
        }
    };

    /**
     * Both setters return this so they can be chained after the constructor.
     */
    public EasyKeyBoardUtil setKeyBoardClickListener(OnKeyBoardListener listener) {
        mKeyBoardClickListener = listener;
        return this;
    }

    public EasyKeyBoardUtil setCalculateResultListener(OnCalculateResultListener listener) {
        mCalculateResultListener = listener;
        return this;
    }

    /**
     * Truncating to long and comparing with the original tells whether there is a fraction: 3.0
     * passes, 3.5 does not.
     */
    private static boolean isInteger(double value) {
        return (long) value + 0.0 == value;
    }

}
