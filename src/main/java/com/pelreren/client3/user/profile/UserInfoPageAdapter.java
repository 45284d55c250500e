/*
 * Supplies a view pager with two fragments created once in the constructor, each from the same
 * user id and its own name. The page count is taken from the title list, which starts empty, so
 * the pager shows no pages until setTabList fills it.
 */
package com.pelreren.client3.user.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelreren.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class UserInfoPageAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> tablist = new ArrayList<>();

    public UserInfoPageAdapter(FragmentManager fm, String userid, String userName1, String userName2) {
        super(fm);
        mFragments.add(CommunicatyPublicFragment.newInstance(userid, userName1));
        mFragments.add(CommunicatyReplyFragment.newInstance(userid, userName2));
    }


    @Override
    public Fragment getItem(int i) {
        return mFragments.get(i);
    }

    @Override
    public int getCount() {
        return tablist.size();
    }

    /**
     * Clears the stored titles and copies alllist's entries in order, so getCount then equals
     * alllist's size.
     */
    public void setTabList(List<String> alllist) {
        if (this.tablist != null || this.tablist.size() > 0) {
            this.tablist.clear();
        }
        for (int i = 0; i < alllist.size(); i++) {
            this.tablist.add(alllist.get(i));

        }

    }


}
