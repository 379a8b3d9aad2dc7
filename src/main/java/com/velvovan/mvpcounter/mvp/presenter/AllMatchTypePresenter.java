/*
 * Fetches match types through the model, groups them by title and gives a ViewPager adapter one
 * `MatchTypeFragment` per group. `init` starts `reqAllMatchType`, which shows the loading state
 * and runs the request on the IO scheduler. Results come back on the main thread, and the request
 * is bound to the view's lifecycle. On success the view shows content and the pager is built; on
 * failure it shows the error state. Each step that touches the view first checks that the root
 * view still returns an activity. `showRenameDialog` separately passes a non-empty name from a
 * dialog to `checkUserInfo`.
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.kennyc.view.MultiStateView;
import com.velvovan.cytero_utils_library.KbListUtils;
import com.velvovan.cytero_utils_library.KbMapUtils;
import com.velvovan.cytero_utils_library.KbStrUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.contract.AllMatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;
import com.velvovan.mvpcounter.mvp.model.entity.resp.EasyMatchTypeResp;
import com.velvovan.mvpcounter.mvp.ui.adapter.MatchTypeVpAdapter;
import com.velvovan.mvpcounter.mvp.ui.fragment.MatchTypeFragment;
import com.velvovan.mvpcounter.mvp.ui.helper.DialogHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * All Match Type
 */
@ActivityScope
public class AllMatchTypePresenter extends BasePresenter<AllMatchTypeContract.Model, AllMatchTypeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Holds the adapter from the most recent successful load; each load replaces it, and
     * `onDestroy` clears it.
     */
    private MatchTypeVpAdapter mAdapter;

    @Inject
    public AllMatchTypePresenter(AllMatchTypeContract.Model model, AllMatchTypeContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected references are cleared only after `super.onDestroy()`, so the base teardown
        // still has them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
        this.mAdapter = null;
    }

    public void init() {
        reqAllMatchType();
    }

    public void reqAllMatchType() {
        // 3: loading
        setMultiplyState(MultiStateView.VIEW_STATE_LOADING);
        // `RetryWithDelay(2, 0)` resubscribes up to two more times with no delay before `onError`
        // runs; `bindToLifecycle` ends the stream when the view's lifecycle ends.
        mModel.reqAllMatchType().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(2, 0)).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<EasyMatchTypeResp>(mErrorHandler) {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable with the presenter lets the presenter dispose it
                // along with its other subscriptions.
                addDispose(d);
            }

            @Override
            public void onError(Throwable t) {
                // `super.onError` hands the throwable to `RxErrorHandler` first, and only then
                // does the view switch to the error state.
                super.onError(t);
                // 1: load error
                setMultiplyState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onNext(EasyMatchTypeResp easyMatchTypeResp) {
                // 0: load finished
                setMultiplyState(MultiStateView.VIEW_STATE_CONTENT);
                // The activity can be gone by the time the response arrives, and the fragment
                // manager needs it.
                if (getActivity() != null) {
                    Map<String, List<EasyMatchType>> matchTypeMap = analysisMatchTypeGroups(easyMatchTypeResp);
                    loadMatchTypeVp(matchTypeMap);
                }
            }
        });
    }

    /**
     * Drops state changes once the view no longer returns an activity, so late callbacks do
     * nothing.
     */
    private void setMultiplyState(int loadManyState) {
        if (getActivity() != null) {
            mRootView.setMultiplyState(loadManyState);
        }
    }

    /**
     * A response that fails `isNotNull` yields an empty map, which `setDefaultData` later fills
     * with placeholder tabs.
     */
    private Map<String, List<EasyMatchType>> analysisMatchTypeGroups(EasyMatchTypeResp easyMatchTypeResp) {
        Map<String, List<EasyMatchType>> analysisMap = new HashMap<>(3);
        if (EasyMatchTypeResp.isNotNull(easyMatchTypeResp)) {
            List<EasyMatchTypeResp.MatchTypeGroup> moreMatchTypes = easyMatchTypeResp.getData();
            analysisMap = analysisMatchTypeGroups(moreMatchTypes);
        }
        return analysisMap;
    }

    /**
     * Skips any group whose `gamelist` fails `KbListUtils.isNotNull` or whose title is null. A
     * repeated title overwrites the earlier group: for groups A (2 items), B (empty), A (1 item),
     * the result is {A: 1 item}.
     */
    private Map<String, List<EasyMatchType>> analysisMatchTypeGroups(List<EasyMatchTypeResp.MatchTypeGroup> moreMatchTypes) {
        Map<String, List<EasyMatchType>> map = new HashMap<>(3);
        for (EasyMatchTypeResp.MatchTypeGroup needAnalysisGroup : moreMatchTypes) {
            List<EasyMatchType> gamelist = needAnalysisGroup.getGamelist();
            if (KbListUtils.isNotNull(gamelist)) {
                String groupName = needAnalysisGroup.getTitle();
                if (groupName != null) {
                    map.put(groupName, gamelist);
                }
            }
        }
        return map;
    }

    /**
     * `setDefaultData` changes the map, so it must run before titles and fragments are read from
     * it. The titles come from `keySet` and the fragments from `values` of the same unchanged
     * `HashMap`, so they line up by index. Tab order follows hash order, not server order.
     */
    private void loadMatchTypeVp(Map<String, List<EasyMatchType>> matchTypeMap) {
        if (getActivity() != null) {
            setDefaultData(matchTypeMap);
            List<String> titles = new ArrayList<>(matchTypeMap.keySet());
            List<MatchTypeFragment> fragments = getFragmentList(matchTypeMap);
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            this.mAdapter = new MatchTypeVpAdapter(fragmentManager, titles, fragments);
            mRootView.loadMatchTypeVp(this.mAdapter);
        }
    }

    /**
     * When `KbMapUtils.isNull` holds for the map, three localized titles are inserted with empty
     * lists, so the pager still gets three tabs.
     */
    private void setDefaultData(Map<String, List<EasyMatchType>> matchTypeMap) {
        if (KbMapUtils.isNull(matchTypeMap)) {
            String[] defaultTitles = new String[3];
            // Calls `mRootView.getActivity()` without a null check because `loadMatchTypeVp` has
            // already confirmed the activity exists.
            defaultTitles[0] = mRootView.getActivity().getResources().getString(R.string.balls);
            defaultTitles[1] = mRootView.getActivity().getResources().getString(R.string.entertainment);
            defaultTitles[2] = mRootView.getActivity().getResources().getString(R.string.other);
            for (int i = 0; i < defaultTitles.length; i++) {
                matchTypeMap.put(defaultTitles[i], new ArrayList<>());
            }
        }
    }

    /**
     * Creates one fragment per map value, following `values()` iteration order to match the
     * `keySet` order used for the titles.
     */
    private List<MatchTypeFragment> getFragmentList(Map<String, List<EasyMatchType>> matchTypeMap) {
        List<MatchTypeFragment> fragList = new ArrayList<>();
        Collection<List<EasyMatchType>> values = matchTypeMap.values();
        for (List<EasyMatchType> easyMatchTypes : values) {
            MatchTypeFragment frag = MatchTypeFragment.newInstance(easyMatchTypes);
            fragList.add(frag);
        }
        return fragList;
    }

    public void showRenameDialog() {
        // Both subscribe and observe run on the main thread because the dialog is UI. There is no
        // `onError` override, so dialog errors only reach `RxErrorHandler`.
        DialogHelper.showRenameDialog(getActivity()).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<String>(mErrorHandler) {
            @Override
            public void onSubscribe(Disposable d) {
                addDispose(d);
            }

            @Override
            public void onNext(String matchName) {
                if (mRootView != null) {
                    // A null or empty name is ignored, and no user check runs.
                    if (KbStrUtil.isNotNull(matchName)) {
                        mRootView.checkUserInfo(matchName);
                    }
                }
            }
        });
    }

    /**
     * Returns null once there is no root view; callers use this as their "view still alive" test.
     */
    private AppCompatActivity getActivity() {
        if (mRootView != null) {
            return mRootView.getActivity();
        } else {
            return null;
        }
    }
}
