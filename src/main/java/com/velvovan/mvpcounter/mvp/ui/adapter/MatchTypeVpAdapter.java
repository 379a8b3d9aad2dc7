/*
 * Adds page titles to MainVpAdapter; titles and fragments must line up by index, and a title list
 * shorter than the pages makes getPageTitle throw.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvovan.mvpcounter.mvp.ui.fragment.MatchTypeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 比赛类型的分组页面，标题给TabLayout
 */
public class MatchTypeVpAdapter extends MainVpAdapter {

    private final List<String> mTitles;

    public MatchTypeVpAdapter(FragmentManager fm, List<String> titles, List<MatchTypeFragment> fragments) {
        // Copying into an ArrayList<Fragment> turns the List<MatchTypeFragment> into the type the
        // parent takes, since Java generics are invariant.
        super(fm, new ArrayList<Fragment>(fragments));
        mTitles = titles;
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
