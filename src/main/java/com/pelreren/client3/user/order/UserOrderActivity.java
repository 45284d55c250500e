/*
 * Shows a user's shop orders as five swipeable pages: one unfiltered page and four pages filtered
 * by status code, each headed by a tab title added in the same order. When an order changes
 * status, changeStatus edits the fragments' in-memory lists directly instead of reloading them.
 * change updates the order in the unfiltered page and may store it in mTemp, delete removes it
 * from its old page, and add puts the stored order at the top of the new page. add only works when
 * change has just run with isNeedTemp true, and add clears mTemp after using it.
 */
package com.pelreren.client3.user.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.user.model.CommonFragmentViewPagerAdapter;
import com.pelreren.client3.user.model.ShopOrderInfo;
import com.pelreren.lib3.util.StringUtil;
import com.pelreren.lib3.util.TabUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用户端订单界面
 */
public class UserOrderActivity extends BaseActivity {
    private TabLayout mIndicator;

    private ViewPager vp_pager;
    // 商城fragment
    private ArrayList<Fragment> fragments = new ArrayList<>();
    // 适配器
    private CommonFragmentViewPagerAdapter adapter;
    // 标题
    private List<String> mTitles;


    /**
     * Order stored by change when isNeedTemp is true and kept until add puts it into another page
     * and resets it to null; while it is null, add does nothing.
     */
    private ShopOrderInfo mTemp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_order);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("商城订单");
        mIndicator = (TabLayout) findViewById(R.id.common_indicator);
        vp_pager = (ViewPager) findViewById(R.id.vp_pager);
        tv_title.setBackgroundColor(getResources().getColor(R.color.user_order_title_bg));
        findViewById(R.id.common_left_view).setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        // Page order matters: changeStatus picks fragments by index 0 to 4, and page i shows the
        // status code passed here, so reordering breaks those moves and misaligns the titles
        // below.
        fragments.add(UserOrderFragment.newInstance(""));
        fragments.add(UserOrderFragment.newInstance("01"));
        fragments.add(UserOrderFragment.newInstance("02"));
        fragments.add(UserOrderFragment.newInstance("03"));
        fragments.add(UserOrderFragment.newInstance("04"));
        // 设置适配器
        adapter = new CommonFragmentViewPagerAdapter(getSupportFragmentManager(), fragments);
        vp_pager.setAdapter(adapter);
        // A limit equal to the page count keeps all five fragments alive, so their lists still
        // exist when changeStatus edits pages that are off screen.
        vp_pager.setOffscreenPageLimit(fragments.size());
        // 设置标题
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待付款");
        mTitles.add("待发货");
        mTitles.add("待收货");
        mTitles.add("待评价");

        TabUtil.addTab(mIndicator, vp_pager, fragments, mTitles, getSupportFragmentManager(), 10, 10);
        // The starting page comes from the "position" intent extra and defaults to 0, the
        // unfiltered page.
        vp_pager.setCurrentItem(getIntent().getIntExtra("position", 0));
        mIndicator.getTabCount();
        mIndicator.smoothScrollBy(-300, 0);
    }

    private void recomputeTlOffset1(final int position) {
        if (mIndicator.getTabAt(position) != null) {
            mIndicator.getTabAt(position).select();
        }
        final int width = (int) (getTablayoutOffsetWidth(position) * getResources().getDisplayMetrics().density);
        // post runs the scroll on a later pass of the UI loop, after the tab selection made above.
        mIndicator.post(new Runnable() {
            @Override
            public void run() {
                mIndicator.smoothScrollTo(width, 0);
            }
        });

    }

    // 这个判断是需相加前面的tab有多少个汉字
    private int getTablayoutOffsetWidth(int position) {
        String str = "";
        for (int i = 0; i < position; i++) {
            str = str + mTitles.get(i);
        }

        // Estimates the offset in dp as 14 per character of the preceding titles plus 12 per
        // preceding tab; e.g. position 2 has "全部"+"待付款" (5 characters), so 5*14+2*12 = 94.
        return str.length() * 14 + position * 12;
    }


    // 该改变状态了
    public void changeStatus(String orderNo, String before, String after) {
        // Each branch turns a (before, after) pair into page moves; e.g. "01"→"02" updates the
        // order in page 0 and stores it, removes it from page 1 and adds it to page 2. Branches
        // that pass false to change only update and remove, and pairs not listed change nothing.
        if ("01".equals(before) && "02".equals(after)) {// 待付款 待发货
            change(orderNo, after, fragments.get(0), true);
            delete(orderNo, fragments.get(1));
            add(fragments.get(2));
        } else if ("03".equals(before) && "04".equals(after)) {// 待收货 待评价
            change(orderNo, after, fragments.get(0), true);
            delete(orderNo, fragments.get(3));
            add(fragments.get(4));
        } else if ("04".equals(before) && "06".equals(after)) {// 待评价 评价成功
            change(orderNo, after, fragments.get(0), false);
            delete(orderNo, fragments.get(4));
        } else if ("01".equals(before) && "05".equals(after)) {// 待付款 已关闭
            change(orderNo, after, fragments.get(0), false);
            delete(orderNo, fragments.get(1));
        }
    }

    /**
     * 全部变化的这个模块
     */
    public void change(String orderNo, String afterStatus, Fragment fragment, boolean isNeedTemp) {
        // Returns without change for an empty order number, an empty status or a null fragment;
        // the fragment must be a UserOrderFragment or the cast throws.
        if (StringUtil.isEmpty(orderNo) || StringUtil.isEmpty(afterStatus) || fragment == null) {
            return;
        }
        UserOrderFragment mfragment = ((UserOrderFragment) fragment);
        List<ShopOrderInfo> list = mfragment.getCurrentData();
        // Stops at the first match; if nothing matches, no status changes and mTemp keeps its
        // earlier value, but the list is still redrawn.
        for (int i = 0; i < list.size(); i++) {
            if (orderNo.equals(list.get(i).getOrderNo())) {
                list.get(i).setStatus(afterStatus);
                if (isNeedTemp) {
                    mTemp = list.get(i);
                }
                break;
            }
        }
        mfragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * 删除模块
     */
    public void delete(String orderNo, Fragment fragment) {
        if (StringUtil.isEmpty(orderNo) || fragment == null) {
            return;
        }
        UserOrderFragment mfragment = ((UserOrderFragment) fragment);
        List<ShopOrderInfo> list = mfragment.getCurrentData();
        for (int i = 0; i < list.size(); i++) {
            if (orderNo.equals(list.get(i).getOrderNo())) {
                // The break right after removal keeps the loop from going on over a list whose
                // indexes have shifted.
                list.remove(i);
                break;
            }
        }
        if (list.size() <= 0 || list == null) {
            // Once the page has no orders left, the fragment is told to show its empty state.
            mfragment.isEmptyView(list);
        }
        mfragment.getAdapter().notifyDataSetChanged();
    }

    /**
     * 添加模块
     */
    public void add(Fragment fragment) {
        if (mTemp != null) {
            UserOrderFragment mfragment = ((UserOrderFragment) fragment);
            List<ShopOrderInfo> list = mfragment.getCurrentData();
            // Index 0 puts the moved order at the top of the page; it is the same object that sits
            // in page 0, so one status edit shows in both lists.
            list.add(0, mTemp);
            mfragment.getAdapter().notifyDataSetChanged();
            // Cleared so a later add call cannot insert the same order a second time.
            mTemp = null;
        }
    }
}
