/*
 * Builds the fixed list of match categories the home screen shows and passes it to the view. init
 * calls getMatchTypes, which pairs each mipmap icon with a label read from the host activity's
 * resources. It then hands the list to loadMatchTypeFragment. The view must be attached before
 * init runs, because every label is resolved through mRootView.getActivity().
 */
package com.velvovan.mvpcounter.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.contract.HomeContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected collaborators after the base-class teardown, so the presenter keeps no
     * references once the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mErrorHandler = null;
        mAppManager = null;
        mImageLoader = null;
        mApplication = null;
    }

    /**
     * Runs synchronously on the calling thread, and each call hands the view a new list with the
     * same entries.
     */
    public void init() {
        List<EasyMatchType> easyMatchTypes = getMatchTypes();
        mRootView.loadMatchTypeFragment(easyMatchTypes);
    }

    /**
     * Returns nine entries in a fixed order, from basketball first to "other" last. The list
     * position is the only ordering, so adding or moving a category means editing these lines
     * along with the matching icon and string resources.
     */
    private List<EasyMatchType> getMatchTypes() {
        List<EasyMatchType> easyMatchTypes = new ArrayList<>();

        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_01_ic, mRootView.getActivity().getResources().getString(R.string.basketball)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_02_ic, mRootView.getActivity().getResources().getString(R.string.football)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_03_ic, mRootView.getActivity().getResources().getString(R.string.table_tennis)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_04_ic, mRootView.getActivity().getResources().getString(R.string.golf)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_05_ic, mRootView.getActivity().getResources().getString(R.string.badminton)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_06_ic, mRootView.getActivity().getResources().getString(R.string.tennis)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_07_ic, mRootView.getActivity().getResources().getString(R.string.billiard)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_08_ic, mRootView.getActivity().getResources().getString(R.string.entertainment)));
        easyMatchTypes.add(new EasyMatchType(R.mipmap.match_09_ic, mRootView.getActivity().getResources().getString(R.string.other)));

        return easyMatchTypes;
    }
}
