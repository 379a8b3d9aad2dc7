package com.velvovan.mvpcounter.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.annotion.GetMatchStatusCode;
import com.velvovan.mvpcounter.app.constants.KeyConstants;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;

/**
 * @Des GetMatchDataBroadcastReceiver   广播接收者，传递赛事数据
 */

public class GetMatchDataBroadcastReceiver extends BroadcastReceiver {

    /**
     * While this is null, every broadcast is dropped unread.
     */
    private BroadcastCallback mCallback;

    @Override
    public void onReceive(Context context, Intent intent) {
        String dataTypeCode;
        if (mCallback != null) {
            //获取比赛数据的状态码
            dataTypeCode = receiveStateCode(intent);
            // The "dataTypeCode" extra names the extra that carries the payload. MATCH_BEAN means
            // a parcelable match, "longConnectState" means an int error code. Any other value
            // matches no case and is ignored.
            switch (dataTypeCode) {
                case KeyConstants.MATCH_BEAN: {     //传递的是比赛对象
                    MatchBean matchBean = intent.getParcelableExtra(dataTypeCode);
                    mCallback.onResultMatch(matchBean);
                    break;
                }
                case "longConnectState": {     //传递的是异常状态
                    // A broadcast without the error extra is reported as FAIL.
                    int codeError = intent.getIntExtra(dataTypeCode, GetMatchStatusCode.FAIL);
                    mCallback.onError(codeError);
                    break;
                }
            }
        }
    }

    //接收广播的 状态码  --》  获取比赛对象/比赛错误数字码
    private String receiveStateCode(Intent intent) {
        return KbStrUtil.getStr(intent.getStringExtra("dataTypeCode"));
    }


    public void setCallback(BroadcastCallback callback) {
        mCallback = callback;
    }

    /***************************** 回调接口  *********************************/

    public interface BroadcastCallback {

        /**
         * Both callbacks default to empty, so a listener overrides only the one it needs.
         */
        default void onResultMatch(MatchBean matchBean) {
        }

        default void onError(@GetMatchStatusCode int matchNum) {
        }

    }
}
