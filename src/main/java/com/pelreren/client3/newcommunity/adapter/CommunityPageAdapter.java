/*
 * Supplies the community pager with four fragments in a fixed order: neighbourhood, want-play,
 * leave-unused and my-community. The constructor creates all four up front, and the pager reads
 * them back through getCount and getItem by index. Tab titles are kept in a separate list that
 * setTabList replaces.
 */
package com.pelreren.client3.newcommunity.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelreren.base.BaseFragment;
import com.pelreren.client3.newcommunity.LeaveUnusedFragment;
import com.pelreren.client3.newcommunity.MyCommunityFragment;
import com.pelreren.client3.newcommunity.NeighbourhoodFragment;
import com.pelreren.client3.newcommunity.WantPlayFragment;

import java.util.ArrayList;
import java.util.List;

public class CommunityPageAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();


    /**
     * The list is new at this point, so the clear never removes anything; the insertion order
     * fixes each fragment's pager position, 0 through 3.
     */
    public CommunityPageAdapter(FragmentManager fm) {
        super(fm);
        if (mFragments.size() > 0) mFragments.clear();
        mFragments.add(NeighbourhoodFragment.newInstance());
        mFragments.add(WantPlayFragment.newInstance());
        mFragments.add(LeaveUnusedFragment.newInstance());
        mFragments.add(MyCommunityFragment.newInstance());
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt instance at that index rather than creating a fresh fragment, so a
        // position outside 0–3 throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }


    /**
     * Empties the stored titles, then copies the given ones in one by one, so later changes to the
     * caller's list do not alter the stored one.
     */
    public void setTabList(List<String> tabList) {
        if (tablist == null || tablist.size() > 0) {
            tablist.clear();
        }
        for (int i = 0; i < tabList.size(); i++
        ) {
            tablist.add(tabList.get(i));
        }

    }
}
