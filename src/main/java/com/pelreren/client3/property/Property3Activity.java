/*
 * Shows the unpaid bills for the user's main house and starts their payment. initView shows either
 * a tab bar linking to Invoice3Activity, when the eighth character of mainControlFlag is "1", or a
 * plain title. loadData posts the house code to getUnPayBill.do, and showDetail then hides every
 * section and reveals one layout. The choices are the empty view, a style-1 pager for bill type
 * "01", or a style-2 pager for types "02" and "03". Each pager drives a dot indicator:
 * createIndicator builds the dots and onPageIndicatorChange updates them on page changes. The pay
 * button opens PayActivity for a result, and a return with result code 1001 reloads the bills.
 */
package com.pelreren.client3.property;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelreren.base.BaseActivity;
import com.pelreren.client3.SelletorApplication;
import com.pelreren.client3.R;
import com.pelreren.client3.pay.PayActivity;
import com.pelreren.client3.property.model.Property3Result;
import com.pelreren.lib3.http.HttpClient;
import com.pelreren.lib3.http.SimpleHttpListener;
import com.pelreren.lib3.util.DensityUtil;
import com.pelreren.lib3.view.CommonEmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Property3Activity extends BaseActivity {
    private CommonEmptyView emptyview;
    /**
     * Rebuilt by every createIndicator call, so it holds the dots of the most recently built
     * indicator.
     */
    private List<ImageView> indicatorImages;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, Property3Activity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_property3);
        emptyview = findViewById(R.id.emptyview);
        emptyview.setEmptyInfo("您的所有账单都已缴");

        String mainControlFlag = SelletorApplication.Instance().getUserInfo().getMainControlFlag();
        // The length check keeps substring(7, 8) in range. For example, "00000001" shows the tab
        // bar, while "0000001" is too short and falls to the plain title.
        if (!TextUtils.isEmpty(mainControlFlag) && mainControlFlag.length() >= 8 && "1".equals(mainControlFlag.substring(7, 8))) {//物业
            this.findViewById(R.id.tv_history).setVisibility(View.GONE);
            RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_property);
            RadioButton rb_property = (RadioButton) findViewById(R.id.rb_property);
            RadioButton rb_invoice = (RadioButton) findViewById(R.id.rb_invoice);
            rb_property.setText("我要缴费");
            rb_invoice.setText("电子发票");
            // Checked before the listener is attached, so the initial state does not open the
            // invoice screen.
            rb_property.setChecked(true);
            radioGroup.setVisibility(View.VISIBLE);
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_invoice) {
                        Intent intent = new Intent();
                        intent.setClass(Property3Activity.this, Invoice3Activity.class);
                        startActivity(intent);
                        // Finishing swaps the two tab activities rather than stacking them.
                        Property3Activity.this.finish();
                    }
                }
            });
        } else {
            setTitle("我要缴费");
        }
    }

    @Override
    public void initData() {
        loadingDialog.showDialog();
        loadData();
    }

    private void loadData() {
        Map<String, Object> param = new HashMap<>();
        param.put("houseCode", SelletorApplication.Instance().getUserInfo().getMainHouseCode());
        HttpClient.post("house/fee/getUnPayBill.do", param, new SimpleHttpListener<Property3Result>() {
            @Override
            public void onSucceed(Property3Result result) {
                // The dialog is closed before branching, so both the success and error-code paths
                // dismiss it.
                loadingDialog.closeDialog();
                if (result.getCode() == 10000) {
                    showDetail(result.getResult());
                } else {
                    showToast(result.getDesc(), result.getCode());
                }

            }

            @Override
            public void onFailed(Property3Result result) {
                loadingDialog.closeDialog();
                showToast(result.getDesc(), result.getCode());
            }
        });


    }

    private void showDetail(final Property3Result.Property3Model result) {
        // Every section is hidden first, so a reload from onActivityResult does not leave the
        // previous layout visible.
        findViewById(R.id.ll_tab_style_1_indicator).setVisibility(View.GONE);
        findViewById(R.id.ll_tab_style_2_indicator).setVisibility(View.GONE);
        emptyview.setVisibility(View.GONE);
        findViewById(R.id.tips_layout).setVisibility(View.GONE);
        // A null model, a null bill list or an empty bill list all show the "all paid" empty view.
        if (result == null || result.getBillList() == null || result.getBillList().size() == 0) {
            emptyview.setVisibility(View.VISIBLE);
        } else {
            // Type "01" uses only the first bill: each of its unpaid entries becomes one page,
            // beside the total amount and the house name.
            if ("01".equals(result.getBillType())) {
                findViewById(R.id.tips_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_tab_style_1_indicator).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.tv_amount)).setText(result.getAllAmount());
                ((TextView) findViewById(R.id.tv_address)).setText(result.getHouseName());
                final List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < result.getBillList().get(0).getUnpayBills().size(); i++) {
                    fragments.add(Property3Style1Fragment.newInstance(result.getBillList().get(0).getUnpayBills().get(i), result.getHouseName()));
                }
                // The number of dots equals the number of pages, which onPageIndicatorChange
                // relies on when it walks the children.
                createIndicator((LinearLayout) findViewById(R.id.indicator), result.getBillList().get(0).getUnpayBills().size());
                final ViewPager viewPager = (ViewPager) this.findViewById(R.id.pager);
                // The fragments are built in advance, and the adapter just returns them by
                // position.
                viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
                // Removes listeners left on this pager by an earlier showDetail call, so one
                // listener updates the indicator.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        onPageIndicatorChange(position, fragments.size(), (LinearLayout) findViewById(R.id.indicator));
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });

                // The pay bar is shown only when the first bill allows payment.
                findViewById(R.id.rl_shadow).setVisibility(result.getBillList().get(0).isShowPayBtn() ? View.VISIBLE : View.GONE);
                findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(Property3Activity.this, PayActivity.class);
                        intent.putExtra("tradeType", 6);
                        // The total amount is passed as a string, and projectCode comes from the
                        // user's main project.
                        intent.putExtra("payCount", "" + result.getAllAmount());
                        intent.putExtra("serviceCode", "PF001");
                        intent.putExtra("projectCode", SelletorApplication.Instance().getUserInfo().getMainProjectCode());
                        // Request code 999 is the one onActivityResult checks before reloading.
                        Property3Activity.this.startActivityForResult(intent, 999);
                    }
                });


            } else if ("02".equals(result.getBillType()) || "03".equals(result.getBillType())) {
                // Types "02" and "03" use a second pager and indicator pair, with one page per
                // bill that also carries the bill type.
                findViewById(R.id.ll_tab_style_2_indicator).setVisibility(View.VISIBLE);
                final List<Fragment> fragments = new ArrayList<>();
                for (int i = 0; i < result.getBillList().size(); i++) {
                    fragments.add(Property3Style2Fragment.newInstance(result.getBillList().get(i), result.getHouseName(), result.getBillType()));
                }
                createIndicator((LinearLayout) findViewById(R.id.indicator_1), result.getBillList().size());
                final ViewPager viewPager = (ViewPager) this.findViewById(R.id.pager_1);
                viewPager.setAdapter(new FragmentStatePagerAdapter(this.getSupportFragmentManager()) {

                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                    @Override
                    public void onPageSelected(int position) {
                        onPageIndicatorChange(position, fragments.size(), (LinearLayout) findViewById(R.id.indicator_1));
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }

    }

    private void createIndicator(LinearLayout indicator, int size) {
        indicatorImages = new ArrayList<ImageView>();
        indicator.removeAllViews();
        // Dot size comes from the screen width; on a 1080px-wide screen each unselected dot is
        // 13px square.
        int width = getResources().getDisplayMetrics().widthPixels / 80;
        for (int i = 0; i < size; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(width, width);// 定义两个控件之间的补白
            // These margins are raw pixels, not dp, so the gap does not scale with density.
            mLinearParams.leftMargin = 5;
            mLinearParams.rightMargin = 5;
            // The first dot starts selected, widened to 14dp, to match the pager opening on page
            // 0.
            if (i == 0) {
                mLinearParams.width = DensityUtil.dip2px(this, 14);
                imageView.setImageResource(R.drawable.yyx_ind_sel);
            } else {
                imageView.setImageResource(R.drawable.yyx_ind_nor);
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, mLinearParams);
        }
    }

    private void onPageIndicatorChange(int position, int size, LinearLayout indicator) {
        // Uses the same formula as createIndicator, so unselected dots return to their original
        // width.
        int width = getResources().getDisplayMetrics().widthPixels / 80;
        for (int i = 0; i < size; i++) {
            ImageView imageView = (ImageView) indicator.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if (i == position) {
                params.width = DensityUtil.dip2px(this, 14);
                imageView.setImageResource(R.drawable.yyx_ind_sel);
            } else {
                params.width = width;
                imageView.setImageResource(R.drawable.yyx_ind_nor);
            }
            // The layout params are reapplied so the changed width is laid out.
            imageView.setLayoutParams(params);
        }
    }

    public void onHistoryClick(View v) {
        // Opens the list of already paid bills.
        PaymentRecordActivity.actionStart(this);
    }


    public void onTipsCloseClick(View v) {
        findViewById(R.id.tips_layout).setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of 1001 from the 999 request reloads the bill list; any other result
        // is ignored.
        if (requestCode == 999 && resultCode == 1001) {
            loadData();
        }
    }

}
