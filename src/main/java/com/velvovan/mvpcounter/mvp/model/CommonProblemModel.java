/*
 * Supplies frequently asked questions in two ways. getCommonProblem requests them from the server
 * through the OtherApiService Retrofit service obtained from the repository manager.
 * getDefaultProblems builds a fixed local list of question-and-answer pairs. The injected Gson and
 * Application are released in onDestroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.CommonProblemContract;
import com.velvovan.mvpcounter.mvp.model.api.service.OtherApiService;
import com.velvovan.mvpcounter.mvp.model.entity.other.CommonProblemResp;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class CommonProblemModel extends BaseModel implements CommonProblemContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CommonProblemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<CommonProblemResp> getCommonProblem() {
        // This only builds the Observable; scheduling and error handling are left to the
        // subscriber.
        return mRepositoryManager.obtainRetrofitService(OtherApiService.class)
                .getCommonProblem();
    }

    @Override
    public List<CommonProblemResp.DataBean> getDefaultProblems() {
        // Five entries are built. They cover how to create a match, how scores are entered, how to
        // find scores after leaving a match, why a wanted match type is missing, and what to do
        // when results differ from the real score.
        CommonProblemResp.DataBean db = new CommonProblemResp.DataBean();
        db.setProblem("如何创建一场比赛？");
        db.setAnswer("点击首页【创建比赛】，选择一种比赛类型，点击后，进入房间等待界面；\n" +
                "点击加号可邀请好友，然后选择单人或组队模式（有些比赛已经默认选择了一种比赛模式，但您仍可以进行修改）；\n" +
                "点击成员头像可以查看成员信息或踢出房间；\n" +
                "点击下方号名/队名可以对成员进行编号/编队；\n" +
                "编号/编队完毕后即可点击右上角创建比赛。");

        CommonProblemResp.DataBean db1 = new CommonProblemResp.DataBean();
        db1.setProblem("比赛如何进行计分？");
        db1.setAnswer("只有房主才能进行计分操作，在比赛计分页面，点击右下角【开始计分】按钮，请房主在出现的表格内手动输入各人的分数，按确定即可，若不填写则默认为0。");

        CommonProblemResp.DataBean db2 = new CommonProblemResp.DataBean();
        db2.setProblem("我参加了某个比赛，不小心退出去了，怎么再查看分数？");
        db2.setAnswer("在【我的页面】，点击【进行中的比赛】，您参与的未结束的比赛都有记录，【查看详情】即可；若比赛已经结束，可到【已结束的比赛】查看。");

        CommonProblemResp.DataBean db3 = new CommonProblemResp.DataBean();
        db3.setProblem("为什么比赛分类里没有我想要的？");
        db3.setAnswer("鉴于在实际生活中不同类型的比赛有很多，所有这里只挑选了一些常见的比赛项目，如有确切需要请使用右上角的【自定义】功能。");

        CommonProblemResp.DataBean db4 = new CommonProblemResp.DataBean();
        db4.setProblem("最后的比赛结果跟实际比分不同？");
        db4.setAnswer("本软件是采用玩家手动输入分数的方式计分，绝不含任何改分行为，如分数与实际比赛情况不一致，请您及时联系房主或比赛主办方进行咨询。");

        // A new ArrayList is made on every call, so a caller may change it without affecting later
        // calls. Entries keep the order in which they were added.
        List<CommonProblemResp.DataBean> list = new ArrayList<>();
        list.add(db);
        list.add(db1);
        list.add(db2);
        list.add(db3);
        list.add(db4);
        return list;
    }
}
