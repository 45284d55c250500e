/*
 * Shows a titled screen of four swipeable pages, each listing the same phrases, with a row of
 * small dots under the pager that marks the current page. initView styles the status bar and title
 * bar, whose back icon closes the activity. initData builds the pages, attaches them to the pager
 * and then adds one dot per page. The page-change listener keeps one dot enabled at a time, and
 * mNum records which dot is lit, so the dots must exist before any page is selected.
 */
package com.pelreren.iehp.smart.shkit.activity.voice;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.R2;
import com.pelreren.iehp.smart.shkit.adapter.CommonFragmentPagerAdapter;
import com.pelreren.iehp.smart.shkit.base.BaseActivity;
import com.pelreren.iehp.smart.shkit.util.DisplayUtil;
import com.pelreren.iehp.smart.shkit.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CombinedShapeActivity extends BaseActivity {

    @BindView(R2.id.titlebar)
    TitleBar titlebar;
    //viewpager
    @BindView(R2.id.viewpager_main)
    ViewPager myViewPager;
    //布局
    @BindView(R2.id.id_main_linear)
    LinearLayout mainLinear;
    private CommonFragmentPagerAdapter adapter;
    private List<Fragment> list;
    /**
     * Index of the dot that is currently enabled; it starts at 0 to match the first page shown at
     * the end of initData.
     */
    private int mNum = 0;

    {
        list = new ArrayList<>();
    }


    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.commen_color_ffffff);
        setStatusBarGoneAndPadding(this, titlebar);
        titlebar.setVisiable(R.id.iv_back);
        titlebar.setBackgroundColor(getResources().getColor(R.color.commen_color_f0f2f5));
        titlebar.setOnclick(viewId -> {
            if (viewId == R.id.iv_back) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_shape;
    }

    @Override
    public void initData() {
        myViewPager.setOnPageChangeListener(new MyPagerChangeListener());
        ArrayList<String> data = new ArrayList<>();
        data.add("");
        data.add("打开空调");
        data.add("空调设置为26度");
        data.add("空调开启制热模式");
        data.add("打开智能音箱");
        data.add("今天天气怎样");
        data.add("音量调大一点");
        data.add("打开台灯");
        data.add("灯光调亮一点");
        data.add("灯光调到最暗");
        // All four pages get the same ten-entry list, so every page shows the same rows.
        list.add(ListStringFragment.newInstance(data));
        list.add(ListStringFragment.newInstance(data));
        list.add(ListStringFragment.newInstance(data));
        list.add(ListStringFragment.newInstance(data));
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager(), list);
        //适配器关联
        myViewPager.setAdapter(adapter);
        // A limit equal to the page count (4) keeps every page alive instead of recreating pages
        // as the user swipes.
        myViewPager.setOffscreenPageLimit(list.size());
        // The dots must be added before the lines below, because getChildAt(0) on a layout with no
        // children returns null.
        getData();
        myViewPager.setCurrentItem(0);
        mainLinear.getChildAt(0).setEnabled(true);
    }

    //轮播图小圆点
    private void getData() {
        // Adds one dot per page, so child index i of mainLinear is treated as the dot for page i,
        // which onPageSelected relies on.
        for (int i = 0; i < list.size(); i++) {
            View view = new View(this);
            view.setBackgroundResource(R.drawable.selector_point_common);
            view.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(this, 5),
                    DisplayUtil.dip2px(this, 5));
            layoutParams.leftMargin = 20;
            //把下面的点挨个加入到布局里面去
            mainLinear.addView(view, layoutParams);//新增view
        }
    }


    //轮播图2实现ViewPager.OnPageChangeListener这个接口
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        //轮播图2当一个新的界面被滑动至中央的时候被调用
        public void onPageSelected(int position) {
            // Turns off the dot that was lit before; for example, swiping from page 0 to page 2
            // disables child 0, enables child 2 and stores 2.
            mainLinear.getChildAt(mNum).setEnabled(false);
            //获取到底下的点
            mainLinear.getChildAt(position).setEnabled(true);
            mNum = position;
        }

        //当前进度发生变化的时候被调用
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        //当点击滑动或者自行滑动时被调用
        public void onPageScrollStateChanged(int state) {

        }
    }
}
