/*
 * Shows one measurement kind, picked by the "type" argument, for one device serial and date: the
 * daily average values with a normal/abnormal badge, and a list of records. `newInstance` packs
 * the arguments, and `initView` reads them back into fields and sets the labels and column layout
 * for that kind. `initData`, pull-to-refresh and `setSate` all end in `biolandDataByDeviceSN`,
 * which calls `DevicesService` with those fields. Its success callback fills the average header
 * and refills `mData`, the one list the adapter holds.
 */
package com.pelreren.iehp.smart.shkit.activity.home.bioland

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.adapter.BiolandRecordAdapter
import com.pelreren.iehp.smart.shkit.base.BaseFragment
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.bean.BiolandDataBean
import com.pelreren.iehp.smart.shlib.bean.BiolandRecord
import com.pelreren.iehp.smart.shlib.callback.BiolandDataBack
import com.pelreren.iehp.smart.shlib.service.DevicesService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class BiolandContentFragment : BaseFragment() {
    // 0: heart rate, 1: blood pressure, 2: blood sugar
    private var type = 0
    private var unit: String? = null
    /**
     * Filled from the "deviceSn" key in `initView`; it must match the key written in
     * `newInstance`.
     */
    private var deviceSN = ""
    private var currentDateStr = ""
    /**
     * The adapter is given this same list instance, so it is refilled in place with clear/addAll
     * and never reassigned; a new list would leave the adapter showing stale rows.
     */
    private val mData: MutableList<BiolandRecord> =
        ArrayList()

    /**
     * Stays null until the first response that carries a record list; after that it is only
     * notified.
     */
    private var mAdapter: BiolandRecordAdapter? = null





    companion object {
        /**
         * All these per-kind lists are indexed by `type` and have three entries, so any `type`
         * outside 0..2 throws IndexOutOfBoundsException in `initView`.
         */
        private val INFO_TITLES = arrayListOf("每天平均心率", "每天平均血压", "每天平均血糖")
        /**
         * Blood pressure gets an empty reference text, because it has two values with different
         * ranges, checked in `setBiolandAvgData`.
         */
        private val INFO_TITLES_REFERENCE_VALUE = arrayListOf(" (60-100)", "", " (3.9-6.1)")
        private val INFO_IMG_RESS = arrayListOf(
            R.mipmap.heart_status_icon,
            R.mipmap.pressure_status_icon,
            R.mipmap.blood_sugar_status_icon
        )
        private val BLOOD_PRESSURE_TITLES = arrayListOf("收缩压", "舒张压")
        private val RECORD_TITLES = arrayListOf("心率记录", "血压记录", "血糖记录")
        private val VALUE_UNITS = arrayListOf("bpm", "mmHg", "mmol/L")
        fun newInstance(type: Int,deviceSN: String,currentDateStr: String): BiolandContentFragment {
            val fragment = BiolandContentFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("deviceSn", deviceSN)
            bundle.putString("currentDateStr", currentDateStr)
            fragment.arguments = bundle
            return fragment
        }
    }


    override fun getLayoutID(): Int {
        return R.layout.fragment_bioland_content
    }

    /**
     * Switches the date and re-fetches with the loading dialog; the adapter and list are reused,
     * so only their contents change.
     */
    fun setSate(dateStr: String){
        currentDateStr = dateStr
        initData()
    }


    override fun initView() {
        // Defaults to 1 when the key is absent; the `!!` calls throw if the fragment was created
        // without arguments, as `newInstance` always supplies them.
        type = getArguments()!!.getInt("type", 1)
        deviceSN = getArguments()!!.getString("deviceSn")!!
        currentDateStr = getArguments()!!.getString("currentDateStr")!!

        // Only pull-to-refresh is enabled; it re-fetches the same date without showing the loading
        // dialog.
        mRootView.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setEnableLoadMore(false)
        mRootView.findViewById<SmartRefreshLayout>(R.id.smartRefresh).setOnRefreshListener(object : OnRefreshListener{
            override fun onRefresh(it: RefreshLayout) {
                biolandDataByDeviceSN()
            }
        })


        mRootView.findViewById<TextView>(R.id.tv_avg_title).setText(INFO_TITLES.get(type))
        mRootView.findViewById<TextView>(R.id.tv_avg_value).setText(INFO_TITLES_REFERENCE_VALUE.get(type))
        mRootView.findViewById<ImageView>(R.id.imgStatus).setImageResource(INFO_IMG_RESS.get(type))
        mRootView.findViewById<TextView>(R.id.tv_unit1).setText(VALUE_UNITS.get(type))
        mRootView.findViewById<TextView>(R.id.tv_unit2).setText(VALUE_UNITS.get(type))
        // Blood pressure has two values (systolic and diastolic), so the guideline splits the
        // header in half and the second column is shown; the other kinds keep one wide column at
        // 0.8.
        if (type == 1) {
            mRootView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.5f)
            mRootView.findViewById<HorizontalScrollView>(R.id.hs_diastolic_pressure).setVisibility(View.VISIBLE)
            mRootView.findViewById<TextView>(R.id.tv_systolic_pressure).setText(BLOOD_PRESSURE_TITLES.get(0))
            mRootView.findViewById<TextView>(R.id.tv_diastolic_pressure).setText(BLOOD_PRESSURE_TITLES.get(1))
            mRootView.findViewById<TextView>(R.id.tv_systolic_value).setVisibility(View.VISIBLE)
            mRootView.findViewById<TextView>(R.id.tv_diastolic_value).setVisibility(View.VISIBLE)
        } else {
            mRootView.findViewById<Guideline>(R.id.guideline).setGuidelinePercent(0.8f)
            mRootView.findViewById<HorizontalScrollView>(R.id.hs_diastolic_pressure).setVisibility(View.GONE)
            mRootView.findViewById<TextView>(R.id.tv_systolic_pressure).setVisibility(View.GONE)
        }
        mRootView.findViewById<TextView>(R.id.tv_record).setText(RECORD_TITLES.get(type))
    }



    override fun initData() {
        showLoadingDialog()
        biolandDataByDeviceSN()

    }

    private fun biolandDataByDeviceSN() {
        // The current family id, serial, date and `type` all go to the request, so the reply holds
        // only this kind of data for that day.
        DevicesService.getInstance().getBiolandDataByDeviceSN(userInfo.currentFamilyId,deviceSN,currentDateStr,type,object : BiolandDataBack{
            override fun onSuccess(bean: BiolandDataBean) {
                dismissLoadingDialog()
                // Each of the three outcomes calls `finishRefresh`, so the pull indicator stops
                // however the fetch was started.
                mRootView.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                // When the response has no data object, nothing is changed and the previous day's
                // values stay on screen.
                if (bean.getData()!= null){
                    bean.getData().apply {
                        setBiolandAvgData(this)
                        // Cleared before adding so that records from an earlier date don't remain;
                        // when the new list is null, the clear plus notify empties the visible
                        // list.
                        mData.clear()
                        if (this.biolandDataInfoList!=null){
                            mData.addAll(this.biolandDataInfoList)
                            setBiolandRecord()
                        } else {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }

                }
            }

            override fun onError(context: Context, bean: BiolandDataBean) {
                dismissLoadingDialog()
                mRootView.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                ToastUtils.showToast(context, bean.msg)
            }

            override fun onFailure(errorCode: Int, msg: String) {
                dismissLoadingDialog()
                view!!.findViewById<SmartRefreshLayout>(R.id.smartRefresh).finishRefresh()
                // Codes 29 and 117 lead to `signOutView` and 100 to a permission toast; any other
                // code only dismisses the dialog and refresh.
                if (errorCode == 29||errorCode ==117){
                    signOutView(msg)
                }else if (errorCode == 100){
                    ToastUtils.showToastLong(mContext, getString(R.string.no_api_request_permission))
                }
            }

        })
    }

    private fun setBiolandAvgData(dataBean: BiolandDataBean.DataBean) {
        val averageValue = dataBean.averageValue
        // A null average means no data for the day: the list is hidden, both values show "--", and
        // the method returns before any number parsing.
        if (averageValue == null){
            mRootView.findViewById<RecyclerView>(R.id.rv_list).setVisibility(View.GONE)
            mRootView.findViewById<TextView>(R.id.tv_no_data).setVisibility(View.VISIBLE)
            mRootView.findViewById<TextView>(R.id.tv_value1).setText("--")
            mRootView.findViewById<TextView>(R.id.tv_value2).setText("--")
            mRootView.findViewById<TextView>(R.id.tv_status1).setVisibility(View.GONE)
            mRootView.findViewById<TextView>(R.id.tv_status2).setVisibility(View.GONE)
            return
        }else{
            mRootView.findViewById<RecyclerView>(R.id.rv_list).setVisibility(View.VISIBLE)
            mRootView.findViewById<TextView>(R.id.tv_no_data).setVisibility(View.GONE)
            mRootView.findViewById<TextView>(R.id.tv_status1).setVisibility(View.VISIBLE)
            mRootView.findViewById<TextView>(R.id.tv_status2).setVisibility(View.VISIBLE)
        }
        // The raw string is shown as is; only the status check parses it.
        mRootView.findViewById<TextView>(R.id.tv_value1).setText(dataBean.averageValue)
        when(type) {
            0 -> {
                // Parsed as Int, so the string must be a whole number, e.g. "72" gives normal and
                // "105" gives abnormal (range 60-100 inclusive).
                val value = dataBean.averageValue.toInt()
                setStatus(mRootView.findViewById<TextView>(R.id.tv_status1),value>=60 && value<=100)
            }
            1 -> {
                // `averageValue` is systolic (90-145) and `averageValue1` is diastolic (60-90),
                // e.g. 150/85 marks the first badge abnormal and the second normal.
                var value = dataBean.averageValue.toInt()
                setStatus(mRootView.findViewById<TextView>(R.id.tv_status1),value>=90 && value<=145)

                mRootView.findViewById<TextView>(R.id.tv_value2).setText(dataBean.averageValue1)
                value = dataBean.averageValue1.toInt()
                setStatus(mRootView.findViewById<TextView>(R.id.tv_status2),value>=60 && value<=90)
            }
            2 -> {
                // Parsed as Float because sugar readings have decimals, e.g. 5.2 is normal and 7.0
                // abnormal against 3.9-6.1.
                val value = dataBean.averageValue.toFloat()
                setStatus(mRootView.findViewById<TextView>(R.id.tv_status1),value>=3.9 && value<=6.1)
            }
        }
    }

    /**
     * Sets the badge text and its background drawable together, so the label and colour always
     * agree.
     */
    private fun setStatus(tv_status:TextView,isNormal:Boolean){
        if (isNormal){
            tv_status.setText("正常")
            tv_status.setBackground(resources.getDrawable(R.drawable.rectangle_d4f397))
        }else{
            tv_status.setText("异常")
            tv_status.setBackground(resources.getDrawable(R.drawable.rectangle_f1d2e6))
        }
    }

    private fun setBiolandRecord() {

        // The layout manager and adapter are set up once, with the unit for `type` fixed at
        // creation; later responses only notify the existing adapter.
        if (mAdapter == null) {
            val manager = LinearLayoutManager(mContext)
            mRootView.findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(manager)
            mRootView.findViewById<RecyclerView>(R.id.rv_list).setNestedScrollingEnabled(false)
            mAdapter = BiolandRecordAdapter(mContext, R.layout.bioland_record_item, mData, VALUE_UNITS.get(type))

            mRootView.findViewById<RecyclerView>(R.id.rv_list).setAdapter(mAdapter)
        } else {
            mAdapter!!.notifyDataSetChanged()

        }
    }
}
