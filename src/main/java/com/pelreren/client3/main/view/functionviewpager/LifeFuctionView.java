/*
 * Shows a service list as swipeable pages of at most five entries each, with a strip of indicator
 * cells under them. Nothing is built by the constructors: init must be called with a context, a
 * FragmentManager and the list, and it inflates the layout, splits the list into one
 * LifeServiceListFragment per page and sets a BannerPagerAdapter on the pager. The indicator gets
 * one cell per page, sized only after the strip is first laid out. The view listens to its own
 * pager, so each page selection re-highlights the matching cell through checkTab.
 */
package com.pelreren.client3.main.view.functionviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.client3.R;
import com.pelreren.client3.main.LifeServiceListFragment;
import com.pelreren.client3.main.model.LifeResult;
import com.pelreren.lib3.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class LifeFuctionView extends RelativeLayout implements ViewPager.OnPageChangeListener {

    private Context context;
    private FragmentManager fm;
    private List<LifeResult.ResultBean.LifeServiceListBean> list;
    private WrapContentHeightViewPager viewPager;
    private BannerPagerAdapter bannerPagerAdapter;
    private AdapterCycle adapterCycle;
    private LinearLayout indicator;

    public LifeFuctionView(Context context) {
        super(context);
    }

    public LifeFuctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the arguments first because initView and initFragment read these fields.
     */
    public void init(Context context, FragmentManager fm, List<LifeResult.ResultBean.LifeServiceListBean> list) {
        this.context = context;
        this.list = list;
        this.fm = fm;
        initView();
    }


    private void initView() {
        // With a null root the layout's own layout_ attributes are not applied; the view is added
        // to this layout afterwards with default parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_life_function, null);
        viewPager = view.findViewById(R.id.vp_function);
        // Registering here ties page selection to the indicator highlight.
        viewPager.addOnPageChangeListener(this);

        indicator = view.findViewById(R.id.ll_function_indicator);

        List<LifeServiceListFragment> lifeServiceListFragments = new ArrayList<>();
        initFragment();

        this.addView(view);
    }

    private void initFragment() {
        // With a null or empty list no adapter is set and the indicator is left as inflated.
        if (list != null && list.size() > 0) {
            List<LifeServiceListFragment> fragments = new ArrayList<>();
            // 每页最多5项，向上取整得到页数
            int size = list.size() / 5 + (list.size() % 5 == 0 ? 0 : 1);
            for (int i = 0; i < size; i++) {
                // Only the last page takes the remainder: 12 items give 3 pages, holding items
                // 0-4, 5-9 and 10-11.
                if (i == size - 1) {
                    LifeServiceListFragment lifeServiceListFragment = new LifeServiceListFragment(list.subList(i * 5, list.size()));
                    fragments.add(lifeServiceListFragment);
                } else {
                    LifeServiceListFragment lifeServiceListFragment = new LifeServiceListFragment(list.subList(i * 5, i * 5 + 5));
                    fragments.add(lifeServiceListFragment);
                }
            }
            bannerPagerAdapter = new BannerPagerAdapter(fm, fragments, context);
            viewPager.setAdapter(bannerPagerAdapter);

            initIndicatior(size);

        }
    }

    /**
     * A single page needs no indicator, so the strip is hidden.
     */
    private void initIndicatior(final int count) {
        if (count < 2) {
            indicator.setVisibility(GONE);
        } else {
            indicator.setVisibility(VISIBLE);
            ViewTreeObserver vto2 = indicator.getViewTreeObserver();
            // The strip's width and height are 0 until layout, so the cells are created in the
            // first layout pass.
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener at once keeps later layout passes from adding another
                    // set of cells.
                    indicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int indicatorWidth = indicator.getWidth();
                    int indicatorHeight = indicator.getHeight();

                    // Integer division: a 301-pixel strip with 3 pages gives 100-pixel cells and
                    // leaves 1 pixel unused.
                    int itemWidth = indicatorWidth / count;

                    for (int i = 0; i < count; i++) {
                        ImageView imageView = new ImageView(context);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, indicatorHeight);
                        imageView.setLayoutParams(params);
                        indicator.addView(imageView);
                    }
                    checkTab(0);
                }
            });
        }
    }

    /**
     * Gives the cell at position the highlight image and clears every other cell's background;
     * before the cells exist there are no children, so it does nothing.
     */
    private void checkTab(int position) {
        for (int m = 0; m < indicator.getChildCount(); m++) {
            ImageView iv = (ImageView) indicator.getChildAt(m);
            if (m == position) {
                iv.setBackgroundResource(R.mipmap.bg_banner_inductor);
                continue;
            }
            iv.setBackgroundColor(0x0000);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pager positions map one to one to indicator cells because BannerPagerAdapter adds no
        // padding pages.
        checkTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
