/*
 * Parameter annotation for the int codes 1 to 6 of match update messages: adding, modifying and
 * deleting a score row, pushing to the long-connection server, the host stopping, and saving
 * before help opens.
 */
package com.velvovan.mvpcounter.app.annotion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @Des UpdateMatchStatusCode   更新协议的状态码定义
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface UpdateMatchCode {
    int ADD_SCORE_ROW = 1;  //新加一行分数
    int MODIFY_SCORE = 2;   //  提交修改后的分数
    int DEL_SCORE_ROW = 3 ; //删除一行分数
    int PUSH_MATCH = 4;     //推送比赛 赛事推送给长连接服务器 添加观众和更新赛事数据
    int STOP_MATCH = 5;     //主持人结束
    int OPEN_HELP = 6;      //打开帮助前保存比赛
}
