/*
 * Feeds a ViewPager a page list padded with one extra page at each end so that swiping past either
 * edge can wrap around. The constructor builds mViews as a copy of the last item, then every item,
 * then a copy of the first item, but only when there is more than one item. getItem and getCount
 * read only mViews. onPageSelected uses mFragments' size to spot a padding slot and jumps, without
 * animation, to the real page that slot mirrors.
 */
package com.pelreren.client3.main.view.functionviewpager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.client3.main.LifeServiceListFragment;
import com.pelreren.lib3.util.LogUtil;

import java.util.LinkedList;
import java.util.List;

/**
 * Fragment循环适配器
 */
public class AdapterCycle extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * The caller's real pages; their count decides which slots of mViews are padding.
     */
    private List<LifeServiceListFragment> mFragments;
    private Context mContext;
    /**
     * Pager slots: index 0 and the last index are padding copies, and indexes 1..n are the real
     * pages.
     */
    private LinkedList<LifeServiceListFragment> mViews;
    private ViewPager mViewPager;


    public AdapterCycle(ViewPager viewPager, FragmentManager fm, List<LifeServiceListFragment> items, Context context) {
        super(fm);
        mFragments = items;
        mContext = context;
        mViewPager = viewPager;
        if (items != null) {
            mViews = new LinkedList<>();
            if (items.size() > 1) {
                // The wrap slots hold copies of the last and the first page: a fragment can sit in one slot only
                mViews.add(new LifeServiceListFragment(items.get(items.size() - 1).getList()));
                for (LifeServiceListFragment item : items) {
                    mViews.add(item);
                }
                mViews.add(new LifeServiceListFragment(items.get(0).getList()));
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        return mViews.get(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.e("onPageSelected:" + position);
        // With 3 items mViews holds 5 slots: selecting slot 0 jumps to slot 3 (the real last page)
        // and selecting slot 4 jumps to slot 1; passing false skips the animation so the jump is
        // not seen.
        if (mViews.size() > 1) {
            if (position < 1) {
                int max = mFragments.size();
                mViewPager.setCurrentItem(max, false);
            } else if (position > mFragments.size()) {
                mViewPager.setCurrentItem(1, false);
            }
        }

    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
