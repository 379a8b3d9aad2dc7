/*
 * Shows match types in the rv_match grid with three columns. The list comes in through
 * newInstance, and setupFragmentComponent injects the presenter through Dagger. initData then
 * hands the list to the presenter's init. loadMatchTypeRv is the view callback that installs an
 * adapter on the grid. checkMatch forwards a chosen match to the presenter's clickMatch, and
 * messages appear as snackbars.
 */
package com.velvovan.mvpcounter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.velvovan.cytero_utils_library.KbRvUtil;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.di.component.DaggerMatchTypeComponent;
import com.velvovan.mvpcounter.mvp.contract.MatchTypeContract;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;
import com.velvovan.mvpcounter.mvp.presenter.MatchTypePresenter;

import java.util.List;

public class MatchTypeFragment extends BaseFragment<MatchTypePresenter> implements MatchTypeContract.View {


    @BindView(R.id.rv_match)
    RecyclerView rvMatch;

    private List<EasyMatchType> mMatchBeanList;

    public static MatchTypeFragment newInstance(List<EasyMatchType> matchBeanList) {
        MatchTypeFragment matchTypeFragment = new MatchTypeFragment();
        // Kept in a plain field rather than arguments, so a recreated fragment has a null list
        // when initData runs.
        matchTypeFragment.mMatchBeanList = matchBeanList;
        return matchTypeFragment;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the list and the bound view reference once the fragment leaves its activity.
        mMatchBeanList = null;
        rvMatch = null;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMatchTypeComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_match_type, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without an injected presenter the list is never passed on, and the grid gets no adapter.
        if (mPresenter != null) {
            mPresenter.init(mMatchBeanList);
        }
    }

    @Override
    public void loadMatchTypeRv(RecyclerView.Adapter adapter) {
        // Fixed size lets RecyclerView skip re-measuring itself when its items change; the grid
        // manager is built with 3 as its column count.
        rvMatch.setHasFixedSize(true);
        rvMatch.setAdapter(adapter);
        rvMatch.setLayoutManager(KbRvUtil.getGlManager(getContext(), 3));
    }

    public void checkMatch(EasyMatchType match) {
        // A null match or a missing presenter is ignored silently.
        if (mPresenter == null || match == null) {
            return;
        }
        mPresenter.clickMatch(match);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message even though the parameter is annotated non-null.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public AppCompatActivity getActivity2() {
        // The cast fails if the host is not an AppCompatActivity, and the result is null while
        // detached.
        return (AppCompatActivity) getActivity();
    }

}
