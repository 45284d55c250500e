/*
 * Pager adapter that holds the two login pages in a fixed order: the verification-code fragment at
 * position 0 and the password fragment at position 1. The fragments are created once in the
 * constructor, and getItem returns those same instances.
 */
package com.pelreren.client3.user.login.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelreren.client3.user.login.LoginCodeFragment;
import com.pelreren.client3.user.login.LoginGalleyActivity;
import com.pelreren.client3.user.login.LoginPsdFragment;

import java.util.ArrayList;
import java.util.List;

public class LoginAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<Fragment> mFragments = new ArrayList<>();

    public LoginAdapter(FragmentManager fm, LoginGalleyActivity activity) {
        super(fm);
        if (mFragments.size() > 0) {
            mFragments.clear();
        }
        mFragments.add(LoginCodeFragment.newInstance(activity));
        mFragments.add(LoginPsdFragment.newInstance());
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Fragment> getDatas() {
        return mFragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
}
