/*
 * Shows report work orders in five tabs, each a ReportOrderFragment created with its own filter
 * code and paged by a ViewPager with custom tab views. initView sets the title and a header button
 * that opens ComplainListActivity, shown only when the application's complaint flag is on.
 * initData builds the fragments and tabs, then opens the tab whose index comes from the "position"
 * extra that startWithPosition puts on the intent. delete and add edit a fragment's in-memory list
 * directly and then refresh that fragment's adapter.
 */
package com.pelreren.client3.report;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.complain.ComplainListActivity;
import com.pelreren.client3.report.model.ReportInfo;
import com.pelreren.client3.user.model.CommonFragmentViewPagerAdapter;
import com.pelreren.lib3.util.StringUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ReportOrderActivity extends BaseMiniProgramActivity  {
    private CommonFragmentViewPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments;
    private static final String KEY_POSITION = "position";
    /**
     * A pending report for add to insert. add consumes it and sets it back to null.
     */
    private ReportInfo mTemp;

    /**
     * index must be a tab position from 0 to 4, because initData selects that tab directly.
     */
    public static void startWithPosition(Context context, int index) {
        Intent intent = new Intent(context, ReportOrderActivity.class);
        intent.putExtra(KEY_POSITION, index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_resport_order;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_pager)
    ViewPager vp_pager;
    @BindView(R.id.btn_right_1)
    TextView btn_right_1;

    @Override
    public void initView() {
        setTitle("报事工单");
        // The later setVisibility decides, so the button shows only when isComplaintFunction is
        // true.
        btn_right_1.setVisibility(View.VISIBLE);
        btn_right_1.setText("我的投诉");
        btn_right_1.setVisibility(SelletorApplication.Instance().isComplaintFunction?View.VISIBLE: View.GONE);
        btn_right_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ReportOrderActivity.this, ComplainListActivity.class));
            }
        });
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        // Fragment order must match the titles list below, because tab i is labelled with
        // titles.get(i) and shows page i; the empty code is used for the first tab.
        mFragments.add(ReportOrderFragment.newInstance(""));
        mFragments.add(ReportOrderFragment.newInstance("02"));
        mFragments.add(ReportOrderFragment.newInstance("03"));
        mFragments.add(ReportOrderFragment.newInstance("01"));
        mFragments.add(ReportOrderFragment.newInstance("04"));
        mAdapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), mFragments);
        vp_pager.setAdapter(mAdapter);
        // With five pages, a limit of 4 keeps every fragment alive, so switching tabs does not
        // rebuild them and delete and add still reach their lists.
        vp_pager.setOffscreenPageLimit(4);
        // Creates one tab per adapter page, so getTabAt(i) below returns a tab for i from 0 to 4.
        tabLayout.setupWithViewPager(vp_pager);
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待接单");
        titles.add("处理中");
        titles.add("待付款");
        titles.add("待评价");
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        //添加tab选项标题
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = LayoutInflater.from(this).inflate(R.layout.item_tab_xbbbw_order,null);
            TextView tvName = view.findViewById(R.id.tvName);
            tvName.setText(titles.get(i));
            View tabLine = view.findViewById(R.id.tabLine);
            // Only the first tab starts highlighted; the others keep the layout's default colour
            // and line visibility.
            if (i==0){
                tvName.setTextColor(getResources().getColor(R.color.colorPrimary));
                tabLine.setVisibility(View.VISIBLE);
            }
            tab.setCustomView(view);
        }
        // Moves the coloured text and underline from the old tab to the newly selected one.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab!=null&&tab.getCustomView()!=null){
                    TextView textView = tab.getCustomView().findViewById(R.id.tvName);
                    textView.setTextColor(getResources().getColor(R.color.colorSubPrimary));
                    View tabLineView = tab.getCustomView().findViewById(R.id.tabLine);
                    tabLineView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab!=null&&tab.getCustomView()!=null){
                    TextView textView = tab.getCustomView().findViewById(R.id.tvName);
                    textView.setTextColor(getResources().getColor(R.color.colorNormal));
                    View tabLineView = tab.getCustomView().findViewById(R.id.tabLine);
                    tabLineView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The pager and the tab are both set to the start index, which defaults to 0; for any
        // other index the listener above moves the highlight off tab 0.
        vp_pager.setCurrentItem(getIntent().getIntExtra(KEY_POSITION, 0));
        tabLayout.getTabAt(getIntent().getIntExtra(KEY_POSITION, 0)).select();
    }

    /**
     * Removes the first report whose orderNo matches from the fragment's current list, switches to
     * the empty view if nothing is left, and refreshes the adapter. It returns early for an empty
     * orderNo or a null fragment. The fragment must be a ReportOrderFragment, or the cast throws.
     */
    public void delete(String orderNo, Fragment fragment) {
        if(StringUtil.isEmpty(orderNo) || fragment == null) {
            return;
        }
        ReportOrderFragment orderFragment = (ReportOrderFragment) fragment;
        List<ReportInfo> mData = orderFragment.getCurrentData();
        // Stopping after the first match avoids skipping items as indexes shift; a duplicate
        // orderNo keeps its later copies.
        for(int i = 0; i < mData.size(); i++) {
            if(orderNo.equals(mData.get(i).getOrderNo())) {
                mData.remove(i);
                break;
            }
        }
        // For example, deleting the only remaining item leaves size 0 and brings up the empty
        // view.
        if(mData.size() <= 0) {
            //表明没有数据了
            orderFragment.initEmptyView(mData);
        }
        orderFragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * Puts mTemp at index 0, so it appears first in that fragment's list, then clears it so
     * repeated calls add nothing.
     */
    public void add(Fragment fragment) {
        if(mTemp == null) {
            return;
        }
        ReportOrderFragment orderFragment = (ReportOrderFragment) fragment;
        List<ReportInfo> mData = orderFragment.getCurrentData();
        mData.add(0, mTemp);
        orderFragment.getAdapter().notifyDataSetChanged();
        mTemp = null;
    }
}
