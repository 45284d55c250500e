/*
 * Shows the signed-in user's registered vehicles for one parking lot of their main project, with a
 * picker to switch lots and an add button limited per house. Each refresh runs getCarList. While
 * no lot is selected (curParkIndex is -1), getCarList first fetches the lot list through
 * getParkList, which selects the first lot and calls getCarList again. The car list response sets
 * userID and userName, fills MyCarAdapter and, through updateAddButtonState, decides whether
 * adding is allowed. The picker and the requests share curParkIndex, oldParkIndex and
 * carListGetting, so a failed switch can fall back to the previous lot.
 */
package com.pelreren.client3.mycar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTransStatusBarActivity
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.model.VisitorParkInfoModel
import com.pelreren.client3.door.model.VisitorParkInfoOutModel
import com.pelreren.client3.mycar.model.MyCarInfoModel
import com.pelreren.client3.mycar.model.MyCarParkModel
import com.pelreren.client3.util.PopupWindowUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

class MyCarActivity : BaseTransStatusBarActivity() {
    override fun layoutRes() = R.layout.activity_my_car
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyCarActivity::class.java))
        }
    }

    /**
     * True while a car list request is running. The lot picker ignores taps then, so the selection
     * cannot change under the request. onFinish resets it.
     */
    private var carListGetting = false

    override fun initView() {
        setBarBack()
        setBarTitle("我的车辆")
        setViewMarginTop(findViewById<ConstraintLayout>(R.id.cl_tip))
        findViewById<RecyclerView>(R.id.rv_car_list).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_car_list).adapter = adapter

        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            // Uses the currently selected lot. The button only becomes visible once a car list
            // response has set userID, and by then a lot is selected.
            val parkInfo = parkModelList[curParkIndex]
            // Passes an empty MyCarInfoModel, unlike MyCarAdapter, which passes the tapped car.
            val info = MyCarInfoModel()
            MyCarAddActivity.start(this@MyCarActivity, parkInfo.parkName, parkInfo.parkCode, userID, userName, info)
        }

        findViewById<TextView>(R.id.tv_car_park_name).setOnClickListener {
            it.disableTemp()
            // Offers the picker only when no request is in flight and there is more than one lot
            // to choose from.
            if (!carListGetting && (parkModelList.size > 1)) {
                val parkList = parkModelList.map { it.parkName }.toTypedArray()
                PopupWindowUtils.showBottomFunctionMenuList(this, parkList, curParkIndex) {
                    // Remembers the lot shown now so that getCarList's onFailed can restore it if
                    // loading the new lot fails. autoRefresh then fires the refresh listener,
                    // which calls getCarList.
                    oldParkIndex = curParkIndex
                    curParkIndex = it
                    setParkInfo()
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).autoRefresh()
                }
            }
        }

        findViewById<TextView>(R.id.tv_add).invisible()
        findViewById<Group>(R.id.gp_space).gone()
        findViewById<Group>(R.id.gp_empty).gone()
        // userID is still empty here, so this only hides the add button until a car list arrives.
        updateAddButtonState(arrayListOf())

        findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).setOnRefreshListener {
            getCarList()
        }

        findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).setEnableLoadMore(false)
    }
    private val adapter by lazyUnLock { MyCarAdapter(this) }

    override fun initData() {

    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is fetched again after returning from the add or
        // edit screens. The refresh listener runs getCarList.
        findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).autoRefresh()
    }

    /**
     * Maximum number of cars per house, taken from the lot list response. It is null before that
     * response and 0 when the response has none, and updateAddButtonState treats both as no limit.
     */
    private var houseCarLimit: Int? = null
    private val parkModelList: MutableList<VisitorParkInfoModel> = mutableListOf()
    private val parkList: MutableList<String> = mutableListOf()
    /**
     * -1 means the lot list has not been loaded yet, and getCarList uses this to decide whether to
     * fetch lots first.
     */
    private var curParkIndex = -1
    private var oldParkIndex = 0

    private var curParkCode = ""

    private var userID = ""

    internal var userName = ""


    private fun setParkInfo() {
        findViewById<TextView>(R.id.tv_car_park_name).text = parkModelList[curParkIndex].parkName
        // The group holding the lot picker is shown only when there is a choice: 2 lots show it, 1
        // lot hides it.
        findViewById<Group>(R.id.gp_space).visibility = if (parkModelList.size > 1) View.VISIBLE else View.GONE
        curParkCode = parkModelList[curParkIndex].parkCode ?: ""
    }

    private fun getParkList() {
        launch {
            val params = makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            httpPost<VisitorParkInfoOutModel>("app/ghome/parking/getParksByProject.do", params).obs {
                onSuccess {
                    val parkListTemp = it.result?.list
                    // With no lots there is nothing to query. The refresh spinner is stopped here
                    // because getCarList, whose onFinish normally stops it, is never reached.
                    if (parkListTemp.isNullOrEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).finishRefresh()
                        showToast("暂无车场")
                    } else {
                        parkList.clear()
                        parkModelList.clear()
                        parkList.addAll(it.result!!.list!!.map { it.parkName })
                        parkModelList.addAll(it.result!!.list!!)
                        houseCarLimit = it.result?.houseCarLimit ?: 0
                        // Starts from the first lot, then loads its cars. This second getCarList
                        // call takes the else branch because curParkIndex is no longer -1.
                        curParkIndex = 0
                        curParkCode = parkModelList[0].parkCode ?: ""
                        setParkInfo()
                        getCarList()
                    }
                }
                onFailed { errMsg, _ ->
                    findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).finishRefresh()
                    showToast(errMsg)
                }
            }
        }
    }

    private fun getCarList() {
        launch {
            // No park selected yet: load the park list first, it calls back into getCarList
            if (curParkIndex == -1) {
                getParkList()
            } else {
                findViewById<TextView>(R.id.tv_add).invisible()
                carListGetting = true
                val params = makeParams()
                    .putValue("phone", SelletorApplication.Instance().userInfo.mobile)
                    .putValue("parkCode", parkModelList[curParkIndex].parkCode)
                    .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                httpPost<MyCarParkModel>("app/ghome/parking/getUserPlateV2.do", params).obs {
                    onSuccess {
                        // The request succeeded, so the current lot becomes the fallback for the
                        // next switch.
                        oldParkIndex = curParkIndex
                        // An empty userID hides the add button, and updateAddButtonState below
                        // keeps it hidden for the same reason.
                        if (it.result?.userID.isNullOrEmpty()) {
                            this@MyCarActivity.userID = ""
                            findViewById<TextView>(R.id.tv_add).invisible()
                        } else {
                            this@MyCarActivity.userID = it.result?.userID ?: ""
                            this@MyCarActivity.userName = it.result?.userName ?: ""
                            findViewById<TextView>(R.id.tv_add).visible()
                        }

                        if (it.result == null || it.result?.cars.isNullOrEmpty()) {
                            findViewById<Group>(R.id.gp_empty).visible()
                            updateAddButtonState(arrayListOf())
                            adapter.setNewData(arrayListOf())
                        } else {
                            findViewById<Group>(R.id.gp_empty).gone()
                            val result = it.result
                            // Stamps each car with the selected lot and the user, so the screens
                            // opened from the adapter receive them with the item.
                            it.result?.cars?.forEach {
                                it.parkCode = parkModelList[curParkIndex].parkCode
                                it.parkName = parkModelList[curParkIndex].parkName
                                it.userID = result?.userID ?: ""
                            }
                            adapter.setNewData(it.result?.cars ?: listOf())
                            updateAddButtonState(it.result?.cars ?: listOf())
                        }
                    }
                    onFailed { errMsg, _ ->
                        showToast(errMsg)
                        // Go back to the park that was shown before the failed switch
                        curParkIndex = oldParkIndex
                        // Refreshes the shown lot name and curParkCode for the restored index.
                        setParkInfo()

                        // With a known user, the button is re-evaluated against an empty list.
                        // This always shows and enables it, since zero cars is below any positive
                        // limit.
                        if (userID.isNotEmpty()) {
                            updateAddButtonState(arrayListOf())
                        }
                    }

                    // Runs after either outcome, so the spinner stops and the picker unlocks even
                    // on failure.
                    onFinish {
                        findViewById<SmartRefreshLayout>(R.id.layout_refresh_layout).finishRefresh()
                        carListGetting = false
                    }
                }

            }
        }
    }

    /**
     * Fetches parking space details for one car and opens MyCarInfoActivity with them, keeping a
     * loading dialog up until onFinish.
     */
    private fun getCarInfo(item: MyCarInfoModel) {
        launch {
            showLoadingDialog()
            val params = makeParams()
                .putValue("parkCode", item.parkCode)
                .putValue("plateNo", item.plate)
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            httpPost<MyCarInfoModel>("app/ghome/parking/getParkingSpace.do", params).obs {
                onSuccess {
                    MyCarInfoActivity.start(this@MyCarActivity, it.result)
                }
                onFailed { errMsg, _ ->
                    showToast(errMsg)
                }
                onFinish {
                    hideLoadingDialog()
                }
            }
        }
    }

    /**
     * No user hides the add button, and no limit shows it. Otherwise adding is allowed only below
     * the limit: with a limit of 2, one car shows the add button, while two cars hide it and show
     * tv_limit.
     */
    private fun updateAddButtonState(carList: List<MyCarInfoModel>) {

        if (userID.isEmpty()) {
            findViewById<TextView>(R.id.tv_add).invisible()
            return
        }

        if (houseCarLimit == null || houseCarLimit == 0) {
            findViewById<TextView>(R.id.tv_add).visible()
            findViewById<TextView>(R.id.tv_limit).invisible()
            findViewById<TextView>(R.id.tv_add).isEnabled = true
        } else {

            // The !! cannot fail here, because the null case was handled above.
            if (carList.size < houseCarLimit!!) {
                findViewById<TextView>(R.id.tv_add).visible()
                findViewById<TextView>(R.id.tv_limit).invisible()
                findViewById<TextView>(R.id.tv_add).isEnabled = true
            } else {
                findViewById<TextView>(R.id.tv_add).invisible()
                findViewById<TextView>(R.id.tv_add).isEnabled = false
                findViewById<TextView>(R.id.tv_limit).visible()
            }

        }
    }
}
