/*
 * Shows five day tabs ending at a selected date, with one BiolandContentFragment page per day for
 * the device type and serial from the arguments. getDatesAndWeeks fills three parallel lists: the
 * weekday title, the month/day subtitle and the year-month-day string. initData uses these lists
 * to build or refresh the pages and the tab views. currentDate links the parts: a page swipe
 * stores the date of that page, the date picker starts from it and writes it back, and each
 * rebuild centres the five days on it. Picking a date calls initData again, which reuses the pages
 * that already exist.
 */
package com.pelreren.iehp.smart.shkit.activity.home.bioland

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bigkoo.pickerview.picker.picker.DatePicker
import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.autosize.AutoSizeConfig
import com.pelreren.iehp.smart.shkit.base.LazyLoadFragment
import com.pelreren.iehp.smart.shkit.fragments.MyFragmentPageTitlePagerAdapter
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil
import com.pelreren.iehp.smart.shkit.util.TabLayoutUtil
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.TimeZone

class BloodCommonFragment : LazyLoadFragment() {
    /**
     * Weekday name per tab. It shares its index with mSecondTitles and mDateStrList, oldest day
     * first.
     */
    private lateinit var mTitles: MutableList<String>

    private lateinit var mDateStrList :MutableList<String>

    private lateinit var mSecondTitles: MutableList<String>
    /**
     * Read in initView. Above 1.11, tabs scroll instead of filling the width, and the tab strip
     * height is scaled by this factor.
     */
    private var fontScale = 0f
    private lateinit var mFragments: MutableList<Fragment>
    override fun initView() {

        fontScale = AutoSizeConfig.getInstance().fontScale

        if (fontScale > 1.11f) {
            mRootView.findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            mRootView.findViewById<TabLayout>(R.id.tabLayout).tabMode = TabLayout.MODE_FIXED
        }
    }

    private val tabLayoutUtil = TabLayoutUtil()

    override fun initData() {
        onlyLoadOneTime = false
        // A missing "type" defaults to 1. Arguments must be present, which newInstance guarantees.
        val type = arguments!!.getInt("type", 1)
        val deviceSn = arguments!!.getString("deviceSn")

        // With currentDate empty the five days end today; after a swipe or a pick they end at that
        // stored date.
        getDatesAndWeeks(currentDate)

        mFragments = ArrayList()
        for (i in mTitles.indices) {
            //得到fragment的tag 等于系统默认设置的tag
            val fragmentTag = "android:switcher:" + view!!.findViewById<ViewPager>(R.id.viewPager).id + ":" + i
            var fragment = childFragmentManager.findFragmentByTag(fragmentTag) as BiolandContentFragment?
            if (fragment != null) {
                fragment.setSate(mDateStrList[i])
            } else {
                fragment = BiolandContentFragment.newInstance(type, deviceSn, mDateStrList[i])
            }
            mFragments.add(fragment)
        }

        mRootView.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(mRootView.findViewById<ViewPager>(R.id.viewPager))
        val adapter =
            MyFragmentPageTitlePagerAdapter(childFragmentManager, mFragments, mTitles)
        mRootView.findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // A limit of size-1, which is 4, keeps all five pages alive; the last page, the selected
        // date, is shown first.
        mRootView.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = mFragments.size - 1
        mRootView.findViewById<ViewPager>(R.id.viewPager).currentItem = mFragments.size - 1

        tabLayoutUtil.setTabTextSize(14);
        tabLayoutUtil.setTabSelectedTextSize(16);

        tabLayoutUtil.setTabTextColor(resources.getColor(R.color.color_B6A2AF))
        tabLayoutUtil.setTabSelectedTextColor(resources.getColor(R.color.color_406BAC))
        // Passes index 4 so the custom tab views mark the same last tab that the pager selects.
        tabLayoutUtil.setCustomTabView(mContext, view!!.findViewById<TabLayout>(R.id.tabLayout), mTitles, mSecondTitles, mDateStrList.size-1)

    }

    /**
     * Guards the layout listener so it is added once even if initListener runs again.
     */
    private var isFirstListener = true

    override fun initListener() {
        if (isFirstListener) {
            isFirstListener = false
            mRootView.findViewById<TabLayout>(R.id.tabLayout)
                .addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removes itself so the height change happens after the first layout only;
                        // for example, 48 px at scale 1.2 becomes 57 px.
                        mRootView.findViewById<TabLayout>(R.id.tabLayout).removeOnLayoutChangeListener(this)
                        val mTabStrip = mRootView.findViewById<TabLayout>(R.id.tabLayout)
                        val layoutParams = mTabStrip.layoutParams
                        val height = v!!.height
                        if (fontScale > 1.11f) {
                            layoutParams.height = (height * fontScale).toInt()
                        } else {
                            layoutParams.height = height
                        }
                    }
                })
        }


        mRootView.findViewById<ImageView>(R.id.add_data).setOnClickListener {
            showDatePicker()
        }

        view!!.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // Stores the date of the shown page so the picker and later rebuilds start from
                // it.
                currentDate = mDateStrList[position]
            }
        })
    }

    /**
     * A "year-month-day" string without zero padding; empty means today.
     */
    private var currentDate = ""

    /**
     * 展示日期选择器
     */
    private fun showDatePicker() {
        val picker = DatePicker(activity)
        picker.setCanceledOnTouchOutside(true)
        picker.setUseWeight(true)
        picker.setPadding(30)
        picker.setTextSize(16)
        picker.setTopHeight(40)
        picker.setSubmitText("完成")
        picker.setSubmitTextSize(14)
        picker.setCancelTextSize(14)
        picker.setDividerVisible(false)
        // 范围是当前日期的前六个月到当前日期
        val calendar = Calendar.getInstance()
        // Calendar months are 0-based, hence the +1 below; the range runs from six months back to
        // today.
        calendar.add(Calendar.MONTH, -6)
        picker.setRangeStart(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        val calendar4 = Calendar.getInstance()
        picker.setRangeEnd(calendar4[Calendar.YEAR], calendar4[Calendar.MONTH] + 1, calendar4[Calendar.DATE])
        //设置选定日期如果超出当前范围  会自动设置为日期范围的第一个item
        val currentDate = Calendar.getInstance()

        if (!TextUtils.isEmpty(this.currentDate)){
            currentDate.time = DateTimeUtil.parseDate(this.currentDate,DateTimeUtil.YYYY_MM_DD)
        }
        // A stored date earlier than the range start would fall outside the picker, so the range
        // start is selected instead.
        if (currentDate.timeInMillis<calendar.timeInMillis){
            picker.setSelectedItem(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        }else
            picker.setSelectedItem(currentDate[Calendar.YEAR], currentDate[Calendar.MONTH] + 1, currentDate[Calendar.DATE])
        picker.setOnDatePickListener(object : DatePicker.OnYearMonthDayPickListener() {
            override fun onDatePicked(year: String, month: String, day: String) {
                // Stores the picked date, then rebuilds the lists and pages so the five tabs end
                // at it.
                this@BloodCommonFragment.currentDate = "$year-$month-$day"
                getDatesAndWeeks(this@BloodCommonFragment.currentDate)
                initData()
            }

            override fun onCancel() {}
        })
        picker.show()
    }

    /**
     * 根据日期生成日期列表
     * @param dateStr 当前日期
     */
    private fun getDatesAndWeeks(dateStr:String) {
        val calendar = Calendar.getInstance()
        // The year, month and day fields below are read in GMT+8, not the device zone.
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        if (!TextUtils.isEmpty(dateStr)){
            calendar.time = DateTimeUtil.parseDate(dateStr,DateTimeUtil.YYYY_MM_DD)
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        mTitles = ArrayList()
        mSecondTitles = ArrayList()

        mDateStrList = ArrayList()
        for (i in 4 downTo 0) {
            // Relies on lenient Calendar rollover: for day 2, the values 2-4 and 2-3 give 0 or
            // less and fall back into the previous month. Index 4 (i=0) is always the base date.
            calendar[year, month] = day - i
            val weekDay: String = DateTimeUtil.getWeekDay(calendar[Calendar.DAY_OF_WEEK])
            mTitles.add(weekDay)
            //月/日
            mSecondTitles.add((calendar.get(Calendar.MONTH) + 1).toString() + "/" + calendar[Calendar.DAY_OF_MONTH])
            // Month and day are not zero-padded, e.g. "-3-5", and this string is what pages and
            // the picker receive.
            mDateStrList.add(calendar[Calendar.YEAR].toString() + "-" + (calendar[Calendar.MONTH] + 1) + "-" + calendar[Calendar.DAY_OF_MONTH])
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_blood_common_oxygen
    }


    companion object {
        /**
         * Writes the "type" and "deviceSn" keys that initData reads back.
         */
        fun newInstance(type: Int, deviceSn: String?): BloodCommonFragment {
            val fragment = BloodCommonFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("deviceSn", deviceSn)
            fragment.arguments = bundle
            return fragment
        }
    }
}
