/*
 * App-wide constants: a date-time pattern, SDK keys, column and limit counts, an account string,
 * an image file suffix and the header value for match data.
 */
package com.velvovan.mvpcounter.app.constants;

/**
 * @Des BaseConstants
 */


public interface BaseConstants {

    String TIME_YMD_HMS = "yyyy年MM月dd日 HH:mm";

    //其他
    String APP_NAME = "标准计分器";
    String UM_APP_KEY = "YOUR_UMENG_APP_KEY";
    String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    int CONTESTANT_COLUMN_COUNT = 4;    //参赛者列数
    int MAX_MATCH_NUM = 3;              //最大好友赛事数

    int MAX_PLAYER_NUM = 4;            //好友最大数

    //账号
    String ACCOUNT = "test123456";


    //图片类型
    String JPEG = ".jpeg";




    //比赛数据的协议头
    int MATCH_PROTOCOL_HEAD = 333;

}
