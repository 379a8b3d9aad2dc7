/*
 * Model for the waiting-match screen that finds which team the given account belongs to, by
 * 1-based position, within a match. getSelfNumber wraps the lookup in an Observable: it checks the
 * match's wait list first, and only if the account is absent there does it scan the team list,
 * emitting that position or -1. Gson and Application are set by field injection after construction
 * and are cleared in onDestroy.
 */
package com.velvovan.mvpcounter.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.velvovan.mvpcounter.mvp.contract.WaitMatchContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.MatchBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.PlayerBean;
import com.velvovan.mvpcounter.mvp.model.entity.match.TeamBean;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class WaitMatchModel extends BaseModel implements WaitMatchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public WaitMatchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are dropped when the model is destroyed, so any later use of
        // mGson or mApplication sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<Integer> getSelfNumber(MatchBean bean, String account) {
        // The body runs on subscription, so the lists are read at that moment; exactly one value
        // is emitted and no completion signal is sent here.
        return Observable.create(emitter -> {
            List<TeamBean> list = bean.getTeamList();
            // An account on the wait list emits -1 without any team lookup, the same value as an
            // account found nowhere; a player who is waiting and also in team 2 still yields -1.
            if (!waitListIsContainSelf(account, bean.getWaitPlayerList())) {
                emitter.onNext(getSelfNumber(account, list));
            } else {
                emitter.onNext(-1);
            }
        });
    }

    /**
     * Linear scan calling account.equals, so a null account throws NullPointerException, while a
     * player with a null account simply does not match.
     */
    private boolean waitListIsContainSelf(String account, List<PlayerBean> list) {
        boolean containSelf = false;
        for (PlayerBean bean : list) {
            if (account.equals(bean.getAccount())) {
                containSelf = true;
                break;
            }
        }
        return containSelf;
    }

    /**
     * Returns the 1-based index of the team containing the account, or -1 if none.
     */
    private int getSelfNumber(String account, List<TeamBean> list) {
        // The first team containing the account wins; with teams [A, B] and the account only in B,
        // i reaches 1 and 2 is returned.
        for (int i = 0; i < list.size(); i++) {
            TeamBean team = list.get(i);
            for (PlayerBean bean : team.getPlayerList()) {
                if (account.equals(bean.getAccount())) {
                    return i + 1;
                }
            }
        }
        return -1;
    }
}
