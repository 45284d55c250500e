/*
 * Hosts two tabs for one lock, fingerprints and passwords, in a ViewPager linked to a TabLayout.
 * The password fragment is kept in a field and its tag is saved in the instance state. After
 * recreation, the instance the FragmentManager restored is therefore reused instead of being
 * replaced, while the fingerprint fragment is created anew each time. The title bar's add button
 * opens SmartLockAddPswActivity and is shown only while the password tab is selected.
 */
package com.pelreren.iehp.smart.shkit.activity.home.smartlock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil;
import com.pelreren.iehp.smart.shkit.view.TitleBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class SmartLockFingerPrintAndPswManagerActivity extends BaseActivity {
    private static final String TAG_DEVICE_SN = "deviceSn";
    private static final String FRAG_TAG="frag_tag";
    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    private String deviceSn;
    @BindView(R2.id.tl_title)
    TabLayout tl_title;

    @BindView(R2.id.vp_content)
    ViewPager vp_content;
    /**
     * fragments and titles are parallel lists, index 0 for fingerprint and 1 for password, and
     * TitlePagerAdapter reads both by position.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>(5);
    private ArrayList<String> titles = new ArrayList<>();
    private SmartLockPswManagerFragment smartLockPswManagerFragment;
    private TabLayoutUtil tabLayoutUtil=new TabLayoutUtil();

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_lock_psw_and_fingerpinrt_manager;
    }

    public static void start(Context context, String deviceSn) {
        Intent intent = new Intent(context, SmartLockFingerPrintAndPswManagerActivity.class);
        intent.putExtra(TAG_DEVICE_SN, deviceSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The password fragment is restored or created before super.onCreate. savedInstanceState
        // is null on first launch, and if the tag lookup finds nothing, newInstance is used
        // instead.
        deviceSn = getIntent().getStringExtra(TAG_DEVICE_SN);
        FragmentManager fm=getSupportFragmentManager();
        if(savedInstanceState!=null)
            smartLockPswManagerFragment= (SmartLockPswManagerFragment) fm.findFragmentByTag(savedInstanceState.getString(FRAG_TAG));
        if(smartLockPswManagerFragment==null)
            smartLockPswManagerFragment=SmartLockPswManagerFragment.newInstance(deviceSn);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        titlebar.setTitle(R.string.finger_print_psw_setting);
        titlebar.setVisiable(R.id.title_left);
        // The add button starts hidden because tab 0 is shown first; onPageSelected shows it only
        // on page 1.
        titlebar.setRightText("添加");
        titlebar.setGone(R.id.tv_right);
        titlebar.setRightTextColor(ContextCompat.getColor(this, R.color.text_color_333));
        titlebar.setOnclick(id -> {
            if (id == R.id.tv_right) {//add
            SmartLockAddPswActivity.start(this, deviceSn);
            } else {//back
                finish();
            }
        });
        titles.add(getString(R.string.finger_print));
        titles.add(getString(R.string.password));
        // Clearing leaves exactly the two fragments below, in the same order as titles.
        fragments.clear();
        fragments.add(SmartLockFingerPrintManagerFragment.newInstance(deviceSn));
        fragments.add(smartLockPswManagerFragment);
        tl_title.setupWithViewPager(vp_content);
        vp_content.setAdapter(new TitlePagerAdapter(getSupportFragmentManager()));
        // Unselected tab text is size 14 and the selected tab's text is 16.
        tabLayoutUtil.setTabTextSize(14);
        tabLayoutUtil.setTabSelectedTextSize(16);
        tabLayoutUtil.setCustomTabView(this,tl_title,titles,0);
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (i == 1) {
                    titlebar.setVisiable(R.id.tv_right);
                } else {
                    titlebar.setGone(R.id.tv_right);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the password fragment's tag so onCreate can find the same instance after
        // recreation.
        outState.putString(FRAG_TAG,smartLockPswManagerFragment.getTag());
    }


    /**
     * Pages and titles come straight from the activity's lists, so the page count is whatever
     * initView put in fragments.
     */
    class TitlePagerAdapter extends FragmentPagerAdapter {
        public TitlePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
