package com.velvovan.mvpcounter.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.app.annotion.GetMatchStatusCode;
import com.velvovan.mvpcounter.app.service.GetMatchDataService;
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
            // The DATA_TYPE_CODE extra names the extra that carries the payload. MATCH_DATA means
            // a parcelable match, GET_MATCH_ERROR means an int error code. Any other value
            // matches no case and is ignored.
            switch (dataTypeCode) {
                case GetMatchDataService.MATCH_DATA: {     //传递的是比赛对象
                    MatchBean matchBean = intent.getParcelableExtra(dataTypeCode);
                    mCallback.onResultMatch(matchBean);
                    break;
                }
                case GetMatchDataService.GET_MATCH_ERROR: {     //传递的是异常状态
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
        return KbStrUtil.getStr(intent.getStringExtra(GetMatchDataService.DATA_TYPE_CODE));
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

        default void onError(@GetMatchStatusCode int statusCode) {
        }

    }
}
