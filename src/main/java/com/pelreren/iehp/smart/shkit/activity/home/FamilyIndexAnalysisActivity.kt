/*
 * Shows either the family environment index or the security index analysis, depending on the
 * "indexType" extra: 0 means environment and any other value means security. initData reads the
 * type, sets the titles, shows a loading dialog and sends the first request; pull-to-refresh
 * repeats the same request. On success, setIndexAnalysis colors the score, builds the alarm
 * messages and fills the device list. Each list keeps one adapter bound to a backing list that is
 * refilled on every load. All three callback paths dismiss the loading dialog and end the refresh
 * animation.
 */
package com.pelreren.iehp.smart.shkit.activity.home

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelreren.iehp.smart.shkit.R
import com.pelreren.iehp.smart.shkit.SHUIKitImpl
import com.pelreren.iehp.smart.shkit.adapter.ComAdapter
import com.pelreren.iehp.smart.shkit.adapter.ComHolder
import com.pelreren.iehp.smart.shkit.base.BaseActivity
import com.pelreren.iehp.smart.shkit.statusbar.OsUtil
import com.pelreren.iehp.smart.shkit.util.ToastUtils
import com.pelreren.iehp.smart.shlib.bean.FamilyIndexAnalysisBean
import com.pelreren.iehp.smart.shlib.callback.GetFamilyIndexAnalysisCallback
import com.pelreren.iehp.smart.shlib.service.SensorService
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.activity_family_index_analysis.*

/**
 * 家庭环境指数分析/安防指数分析
 */

class FamilyIndexAnalysisActivity : BaseActivity(), OnRefreshListener {
    // Hex color for the score, written without the leading "#". It is reset on every successful
    // load and falls back to "00CA7D" when the server sends none.
    private var indexColor: String=""
    /**
     *  0:环境指数/ 1:安防指数
     */
    private var indexType: Int=0

    override fun initView() {
        // The status bar placeholder is hidden below, so the back button gets a top margin equal
        // to the status bar height to keep it clear of the status bar.
        val layoutParam = iv_back.layoutParams as ConstraintLayout.LayoutParams
        layoutParam.topMargin = OsUtil.getStatusBarHeight(this)
        setViewColorStatusBar(false, R.color.color_main_deep)
        setStatusBarPlaceVisible(false)
        // Only pull-to-refresh is enabled, because the screen shows a single result and has no
        // further pages to load.
        smartRefresh.setEnableLoadMore(false)
        smartRefresh.setOnRefreshListener(this)
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

    }

    override fun initData() {
        // A missing extra defaults to 0, so the screen falls back to the environment index.
        indexType = intent.getIntExtra("indexType", 0)
        tv_title.setText(if (indexType == 0) "环境指数分析" else "安防指数分析")
        tv_index_type.setText(if (indexType == 0) "环境指数" else "安防指数")
        tv_index_type.setCompoundDrawablesWithIntrinsicBounds(if (indexType == 0) R.mipmap.info_icon else R.mipmap.tips_icon_green, 0, 0, 0)
        showLoadingDialog()
        getFamilyIndexAnalysis()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        getFamilyIndexAnalysis()
        smartRefresh.finishRefresh(500)
    }

    private fun getFamilyIndexAnalysis() {
        // Each request uses the current family id from the app user info and the indexType value
        // at the moment of the call.
        SensorService.getInstance()
                .getFamilyIndexAnalysis(SHUIKitImpl.getInstance().appUserInfo.currentFamilyId, indexType, object : GetFamilyIndexAnalysisCallback() {
                    override fun onSuccess(familyIndexAnalysisBean: FamilyIndexAnalysisBean) {
                        setIndexAnalysis(familyIndexAnalysisBean.data)
                        dismissLoadingDialog()
                        smartRefresh.finishRefresh()
                    }

                    // The server answered with an error body, and its msg is shown as a long
                    // toast.
                    override fun onError(context: Context?, familyIndexAnalysisBean: FamilyIndexAnalysisBean?) {
                        dismissLoadingDialog()
                        ToastUtils.showToastLong(context, familyIndexAnalysisBean!!.msg)
                        smartRefresh.finishRefresh()
                    }

                    override fun onFailure(errorCode: Int, errorMsg: String?) {
                        // Codes 29 and 117 sign the user out, and code 100 shows the network error
                        // toast. Any other code only stops the loading indicators.
                        when(errorCode){
                            29, 117 -> {
                                signOutView(errorMsg)
                            }
                            100 -> {
                                ToastUtils.showToastLong(this@FamilyIndexAnalysisActivity, getString(R.string.toast_net_error))
                            }

                        }
                        dismissLoadingDialog()
                        smartRefresh.finishRefresh()
                    }


                })
    }

    /**
     * 设置列表信息
     */
    private fun setIndexAnalysis(indexAnalysis: FamilyIndexAnalysisBean.IndexAnalysis) {
        //1、设置环境指数/安防指数
        indexColor = if (TextUtils.isEmpty(indexAnalysis.indexColor)) "00CA7D" else indexAnalysis.indexColor
        // indexScore is a string. It is also compared with "0" and "无" below to choose the
        // empty-state layout.
        tv_score.setText(indexAnalysis.indexScore)
        // Color.parseColor needs a "#RRGGBB"-style string, so the "#" is added here. For example,
        // "00CA7D" becomes "#00CA7D".
        tv_score.setTextColor(Color.parseColor("#$indexColor"))
        //2、设置告警信息
        val alarmList = ArrayList<String>()
        // A security index of "0" shows only the family-undefended message. Otherwise, if all
        // three alarm fields are empty, only indexTip is shown. If any of them is set, each
        // non-empty one is listed in order. For example, if only alarmingDevice is set, the list
        // has one entry.
        if ("0" == indexAnalysis.indexScore && indexType == 1){
            alarmList.add(indexAnalysis.familyUndefence)
        }else if(TextUtils.isEmpty(indexAnalysis.alarmingDevice)  //正在告警的设备
                && TextUtils.isEmpty(indexAnalysis.deviceAlarmOverFiveTimes) //一段时间内告警超过５次
                && TextUtils.isEmpty(indexAnalysis.missingDeviceType)){ //设备类型缺失
            alarmList.add(indexAnalysis.indexTip)
        }else {
            if (!TextUtils.isEmpty(indexAnalysis.alarmingDevice)){ //正在告警的设备
                alarmList.add(indexAnalysis.alarmingDevice)
            }
            if (!TextUtils.isEmpty(indexAnalysis.deviceAlarmOverFiveTimes)){ //一段时间内告警超过５次
                alarmList.add(indexAnalysis.deviceAlarmOverFiveTimes)
            }
            if(!TextUtils.isEmpty(indexAnalysis.missingDeviceType)){ //设备类型缺失
                alarmList.add(indexAnalysis.missingDeviceType)
            }
        }
        // 设置告警信息
        setAlarmList(alarmList)

        // 设置各个指数分析扣分和明细描述
        val indexScore = indexAnalysis.indexScore
        val deviceScoreDetailList = indexAnalysis.deviceScoreDetailList
        // A null detail list becomes an empty list, so the device adapter never receives null.
        setDeviceList(indexScore, deviceScoreDetailList?: ArrayList())
    }

    /**
     * 告警列表信息
     */
    private lateinit var mAlarmAdapter: ComAdapter<String>
    // The adapter holds this exact list instance, so it is cleared and refilled in place rather
    // than replaced. Assigning a new list would leave the adapter showing stale data.
    private val mAlarmList = ArrayList<String>()
    private fun setAlarmList(alarmList: List<String>) {
        // The layout manager and the RecyclerView settings are applied again on every load. The
        // adapter itself is created only once.
        rv_alarm_list.layoutManager = LinearLayoutManager(this)
        rv_alarm_list.setHasFixedSize(true)
        rv_alarm_list.isNestedScrollingEnabled = false
        mAlarmList.clear()
        mAlarmList.addAll(alarmList)
        // The adapter is built only on the first load; later loads refill its list and call notifyDataSetChanged.
        if (!this::mAlarmAdapter.isInitialized) {
            mAlarmAdapter = object : ComAdapter<String>(this, R.layout.item_index_analysis_alarm_list, mAlarmList) {
                override fun convert(holder: ComHolder, alarmMsg: String) {
                    val ivCircle = holder.getView<ImageView>(R.id.image_oval_bg)
                    if (TextUtils.isEmpty(indexColor)){
                        indexColor = "00CA7D"
                    }
                    ivCircle.setBackgroundResource(mContext.resources.getIdentifier("gsh_shape_oval_f63737", "drawable", mContext.packageName))
                    holder.setText(R.id.tv_alarm_msg, alarmMsg)
                }
            }
            rv_alarm_list.adapter = mAlarmAdapter
        } else {
            mAlarmAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 各个指数分析扣分和明细描述   当环境指数为零时 设备列表隐藏 不展示
     */
    private lateinit var mDeviceAdapter: ComAdapter<FamilyIndexAnalysisBean.IndexAnalysis.DeviceScoreDetail>
    private val mDeviceList = ArrayList<FamilyIndexAnalysisBean.IndexAnalysis.DeviceScoreDetail>()
    private fun setDeviceList(indexScore: String, deviceList: List<FamilyIndexAnalysisBean.IndexAnalysis.DeviceScoreDetail>) {
        // A score of "0" or "无" hides the device list and shows a placeholder whose icon and text
        // depend on the index type. For example, a security score of "0" shows the undefended icon
        // with "家庭已撤防". In this branch mDeviceList is left unchanged.
        if ("0" == indexScore || "无" == indexScore) {
            rv_device_list.visibility = View.GONE
            tv_safe_index_score_is_0.visibility = View.VISIBLE
            tv_safe_index_score_is_0.setCompoundDrawablesWithIntrinsicBounds(0, if (indexType == 0) R.mipmap.icon_no_data else R.mipmap.icon_no_defance_info, 0, 0)
            tv_safe_index_score_is_0.text = if (indexType == 0) "暂无数据" else "家庭已撤防"
        } else {
            rv_device_list.visibility = View.VISIBLE
            tv_safe_index_score_is_0.visibility = View.GONE
            rv_device_list.layoutManager = LinearLayoutManager(this)
            rv_device_list.setHasFixedSize(true)
            rv_device_list.isNestedScrollingEnabled = false
            mDeviceList.clear()
            mDeviceList.addAll(deviceList)
            if (!this::mDeviceAdapter.isInitialized) {
                mDeviceAdapter = object : ComAdapter<FamilyIndexAnalysisBean.IndexAnalysis.DeviceScoreDetail>(this,
                        R.layout.item_device_index_analysis_list, mDeviceList) {
                    override fun convert(holder: ComHolder, bean: FamilyIndexAnalysisBean.IndexAnalysis.DeviceScoreDetail) {
                        holder.setText(R.id.tv_title, bean.indexContent)
                        holder.setText(R.id.tv_score, bean.scoreDetail)
                        // A score detail that starts with "+" is drawn in the color_42C2A5 color.
                        // Anything else, including an empty string, uses color_FF8A5F. For
                        // example, "+5" and "-3" get different colors.
                        if (!TextUtils.isEmpty(bean.scoreDetail) && bean.scoreDetail.startsWith("+")) {
                            holder.setTextColor(R.id.tv_score, mContext.resources.getColor(R.color.color_42C2A5))
                        } else {
                            holder.setTextColor(R.id.tv_score, mContext.resources.getColor(R.color.color_FF8A5F))
                        }
                        // The last row hides its bottom divider. The position is compared with the
                        // size of the shared backing list, so the divider follows the current data
                        // after a refresh.
                        if (holder.getAdapterPosition() == mDeviceList.size-1){
                            holder.setVisiable(R.id.view_bottom_line, View.GONE)
                        }else{
                            holder.setVisiable(R.id.view_bottom_line, View.VISIBLE)
                        }
                    }
                }
                rv_device_list.adapter = mDeviceAdapter
            } else {
                mDeviceAdapter.notifyDataSetChanged()
            }
        }

    }
    // Supplies the layout that the synthetic view references in this class (iv_back, smartRefresh,
    // rv_alarm_list and the others) are bound to.
    override fun getLayoutId(): Int {
        return R.layout.activity_family_index_analysis;
    }

}
