/*
 * Lets the user pick an appointment slot with two wheels. The first wheel lists the days from the
 * serialized AppointmentTimeResult passed as "times", and the second lists that day's time ranges.
 * Turning the day wheel rebuilds the range adapter for the new day and resets it to the first
 * range. onSubmitClick returns the chosen day and range to the caller with result code 1, while
 * onCancelTimeClick closes with no result.
 */
package com.pelreren.client3.homewarranty;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pelreren.base.BaseMiniProgramActivity;
import com.pelreren.client3.R;
import com.pelreren.client3.homewarranty.adapter.SimpleArrayWheelAdapter;
import com.pelreren.client3.homewarranty.adapter.SimpleDayArrayAdapter;
import com.pelreren.client3.homewarranty.model.AppointmentTimeResult;
import com.pelreren.lib3.view.report_date.OnWheelChangedListener;
import com.pelreren.lib3.view.report_date.WheelView;

import java.util.List;

public class SimpleWheelActivity extends BaseMiniProgramActivity {

    private SimpleDayArrayAdapter dayAdapter;
    private WheelView dayWv;
    private SimpleArrayWheelAdapter minAdapter;
    private WheelView minWv;
    private Button btn_submit;
    private List<AppointmentTimeResult.AppointmentTime> mAppointmentTimes;
    private boolean isBluetheme = false;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_simple_wheel;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The extra must be present and its list non-empty, since the first day's ranges are
        // loaded below with get(0).
        mAppointmentTimes = ((AppointmentTimeResult) getIntent()
                .getSerializableExtra("times")).getResult();

        isBluetheme = getIntent().getBooleanExtra("isBluetheme", false);

        btn_submit = (Button) findViewById(R.id.btn_submit);
        if (isBluetheme) {
            btn_submit.setBackgroundResource(R.drawable.bg_btn_gradient_bule);
        }
        dayAdapter = new SimpleDayArrayAdapter(this, mAppointmentTimes);
        dayWv = (WheelView) findViewById(R.id.day_wv);
        minWv = (WheelView) findViewById(R.id.min_wv);

        dayWv.setVisibleItems(5);
        dayWv.setViewAdapter(dayAdapter);

        dayWv.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the new day index, used directly to fetch that day's ranges.
                setWheelAdapterData(mAppointmentTimes.get(newValue).getTimeRange());
            }
        });
        setWheelAdapterData(mAppointmentTimes.get(0).getTimeRange());
        minWv.setCyclic(false);
        minWv.setVisibleItems(5);


    }

    @Override
    protected boolean setOrientation() {
        return false;
    }

    private void setWheelAdapterData(List<AppointmentTimeResult.AppointmentTime.TimeRangeBean> times) {

        minAdapter = new SimpleArrayWheelAdapter(SimpleWheelActivity.this, times);
        minAdapter.setItemResource(R.layout.wheelview_text_item);
        minAdapter.setItemTextResource(R.id.text);

        minWv.setViewAdapter(minAdapter);
        // Resetting to 0 keeps the range index valid when the new day has fewer ranges than the
        // old one.
        minWv.setCurrentItem(0);
    }

    /**
     * Day and range are read from the wheels' current items, so the indexes match the adapters
     * built from mAppointmentTimes. For a day D and range label S, the caller gets appointFullTime
     * "D S", built from getDate and getShow.
     */
    public void onSubmitClick(View v){
        AppointmentTimeResult.AppointmentTime appointmentTime = mAppointmentTimes.get(dayWv.getCurrentItem());

        AppointmentTimeResult.AppointmentTime.TimeRangeBean rangeBean = appointmentTime.getTimeRange().get(minWv.getCurrentItem());


        Intent intent = new Intent();
        intent.putExtra("appointBeginTime", rangeBean.getBegin());
        intent.putExtra("appointEndTime", rangeBean.getEnd());


        intent.putExtra("dateShow", appointmentTime.getDateShow());
        intent.putExtra("show", rangeBean.getShow());
        intent.putExtra("appointFullTime", appointmentTime.getDate()+" " + rangeBean.getShow());
        setResult(1, intent);
        finish();

    }

    public void onCancelTimeClick(View v){
        finish();
        // The bottom slide-out animation is applied right after finish so the sheet leaves
        // downward.
        overridePendingTransition(R.anim.activity_no_anim, R.anim.slide_out_bottom);
    }

    @Override
    protected boolean setStatusBarColorViaTitleBar() {
        return true;
    }
}
