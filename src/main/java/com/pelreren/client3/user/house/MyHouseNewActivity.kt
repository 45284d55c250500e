/*
 * Shows the user's houses in one pull-to-refresh list, with houses under audit in a header and
 * bought houses and recently browsed communities in a footer. Loading chains two requests, the
 * house list and then the browsing history, and the lists are sorted and the header and footer
 * reattached only after both succeed. Tapping a house prefetches that house's home page data in a
 * coroutine and opens a confirm dialog. Confirming posts a change-house request, writes the new
 * main house to both the in-memory and the database user info, waits for the prefetch and restarts
 * main. EventBus registration in initData is paired with unregistration in onDestroy.
 */
package com.pelreren.client3.user.house

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.client3.R
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.main.adapter.home.util.HomeDataHelper
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.home.HomePageModel
import com.pelreren.client3.user.certification.SelectCommunityActivity
import com.pelreren.client3.user.certification.VerifyResultActivity
import com.pelreren.client3.user.model.GetHistoryListResult
import com.pelreren.client3.user.model.GetUserHousesResult
import com.pelreren.client3.user.model.GetUserInfoResult
import com.pelreren.client3.user.model.UserConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.model.BaseResultModel
import com.pelreren.lib3.util.LogUtil
import com.pelreren.lib3.util.MainEvent
import com.pelreren.lib3.view.NoScrollListView
import com.pelreren.lib3.view.dialog.SweetAlertDialog
import com.pelreren.lib3.view.pullrefresh.XListView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the list's refresh listener and as the callback target of both house adapters, whose
 * delete callbacks reload the lists and the user info.
 */
class MyHouseNewActivity : BaseCoroutineActivity(),
    XListView.IXListViewListener,
    MyHouseAuditSuccessAdapter.ClickItemOnRefresh,
    MyHouseAuditAdapter.AuditClickItemOnRefresh {
    private lateinit var btn_right_1: TextView
    private lateinit var lv_audit_house: NoScrollListView
    private lateinit var lv_my_stroll_house: NoScrollListView
    private lateinit var lv_my_buy_house: NoScrollListView
    /**
     * Assigned in initTitle and afterwards used with non-null assertions, so initTitle must have
     * run before any data arrives or any row is tapped.
     */
    private var mAuditAdapter: MyHouseAuditAdapter? = null
    private lateinit var myBuyHouseAdapter: MyBuyHouseAdapter
    private var mSuccessAdapter: MyHouseAuditSuccessAdapter? = null
    /**
     * The house confirmed in the dialog. It is set just before switchingHouse and read by
     * dealChangeHouse when the response returns, so it must be set before the request is sent.
     */
    private var userHouseResult: GetUserHousesResult.UserHousesResult? = null
    private lateinit var tv_my_buy_house: TextView
    private var tv_top_one: TextView? = null
    private lateinit var text_success_house: TextView

    /**
     * Inflated on first access with no parent and kept for the activity's life; it holds the audit
     * list and the two section labels and is removed and re-added on every successful load.
     */
    private val header: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.my_house_new_head, null)!!
    }
    /**
     * Same lifecycle as header; it holds the bought-house list, the browsed-community list and
     * their labels.
     */
    private val footer: View by lazy {
        LayoutInflater.from(this).inflate(R.layout.my_house_new_foot, null)!!
    }

    /**
     * Every house from the last response with code 10000. Its size chooses the intent_flag in
     * onRightClick.
     */
    private val houseList: ArrayList<GetUserHousesResult.UserHousesResult> = ArrayList()
    /**
     * Houses whose status is "01" or "03" and whose channel is not "03"; this is the audit
     * adapter's data.
     */
    private val auditHouseList: ArrayList<GetUserHousesResult.UserHousesResult> = ArrayList()
    /**
     * Houses whose status is "02" and whose channel is not "03"; this is the main list's data.
     */
    private val successHouseList: ArrayList<GetUserHousesResult.UserHousesResult> = ArrayList()
    /**
     * Houses whose channel is "03", whatever their status.
     */
    private val myHouseList: ArrayList<GetUserHousesResult.UserHousesResult> = ArrayList()
    /**
     * Recently browsed communities, indexed by taps on the browsed list and read again by
     * initSaveUserDetailResult.
     */
    private val historyList: ArrayList<GetHistoryListResult.GetHistoryList> = ArrayList()
    /**
     * Raw copy of the house result, filled even when the code is not 10000, unlike houseList.
     */
    private val houseDataList: ArrayList<GetUserHousesResult.UserHousesResult> = ArrayList()

    /**
     * Row position of the last tapped community; initSaveUserDetailResult uses it as the index
     * into historyList.
     */
    private var positionId = 0

    /**
     * Set by the confirm button before it dismisses, so the dismiss listener keeps the prefetch;
     * reset to false after every dismiss.
     */
    private var dialogConfirm = false

    /**
     * Coroutine prefetching the tapped house's home page; it is cancelled when another house is
     * tapped or the dialog is not confirmed.
     */
    private var preGetHomeDataJob: Job? = null
    /**
     * Prefetched home data, non-null only after the prefetch succeeded; dealChangeHouse puts it in
     * the application cache.
     */
    private var preGetHomePageResult: NewHomePageResult? = null

    /**
     * initTitle binds the lateinit views and adapters that the click listeners and dealMyHouse
     * rely on.
     */
    override fun initView() {
        setContentView(R.layout.activity_my_house_new)
        initTitle()
    }

    /**
     * The loading dialog opened here is closed by whichever of the two request callbacks finishes
     * the chain.
     */
    override fun initData() {
        loadingDialog.showDialog()
        loadHouseData()
        setHouseClickItem()
        registerEventBus()
    }

    /**
     * First request of the load chain. Success hands the result on to loadWalkHouse without
     * touching the UI, so the lists change only if the history request also succeeds.
     */
    private fun loadHouseData() {
        HttpClient.post(UserConfig.GET_USER_HOUSES_URL, object : SimpleHttpListener<GetUserHousesResult>() {

            override fun onSucceed(get_user_houses: GetUserHousesResult) {
                loadWalkHouse(get_user_houses)
            }

            override fun onFailed(model: GetUserHousesResult) {
                loadingDialog.closeDialog()
                pullListView.stopRefresh()
                showToast(model.desc, model.code)
            }
        })
    }

    /**
     * Second request, holding the house result until the history arrives. Houses are sorted first,
     * then the history list is filled.
     */
    private fun loadWalkHouse(houseData: GetUserHousesResult) {
        HttpClient.post(UserConfig.GET_HISTORY_LIST_URL, object : SimpleHttpListener<GetHistoryListResult>() {

            override fun onSucceed(get_history_list: GetHistoryListResult) {
                loadingDialog.closeDialog()
                pullListView.stopRefresh()

                // 数据处理
                dealMyHouse(houseData)

                initCommunityHistoryList(get_history_list)
            }

            override fun onFailed(model: GetHistoryListResult) {
                loadingDialog.closeDialog()
                pullListView.stopRefresh()
                showToast(model.desc, model.code)
            }
        })
    }

    /**
     * Looked up with findViewById on every access and asserted non-null.
     */
    private val pullListView: XListView
        get() = findViewById<XListView>(R.id.lv_attention_head_data)!!

    /**
     * Sets listeners on the four lists. It runs again on each refresh, and each
     * setOnItemClickListener call replaces the earlier listener.
     */
    fun setHouseClickItem() {
        // 点击已认证效果
        pullListView.setOnItemClickListener { _, view, position, _ ->
            val mPos = position - pullListView.headerViewsCount
            // A negative index means a header row was tapped, and an index past the adapter items
            // means a footer row was tapped; there is no adapter item for either.
            if (mPos < 0 || mPos >= mSuccessAdapter!!.count) {
                return@setOnItemClickListener
            }

            val userHouse = mSuccessAdapter!!.getItem(mPos)
            changeMainHouse(position, userHouse)
        }

        // 点击认证中效果
        lv_audit_house.setOnItemClickListener { _, view, position, _ ->
            val mPos = position - lv_audit_house.headerViewsCount
            // Only rows before the adapter's items are filtered out here.
            if (mPos < 0) {
                return@setOnItemClickListener
            }

            val userHouse = mAuditAdapter!!.getItem(mPos)
            changeMainHouse(position, userHouse)
        }

        // 我的房产
        lv_my_buy_house.setOnItemClickListener { _, view, position, _ ->
            val mPos = position - lv_my_buy_house.headerViewsCount
            if (mPos < 0) {
                return@setOnItemClickListener
            }

            val userHouse = myBuyHouseAdapter.getItem(mPos)
            changeMainHouse(position, userHouse)
        }

        // 点击最近浏览社区
        lv_my_stroll_house.setOnItemClickListener { _, view, position, _ ->
            val mPos = position - lv_audit_house.headerViewsCount
            if (mPos < 0) {
                return@setOnItemClickListener
            }

            // Two independent requests follow. The first saves the community as the user detail
            // and is handled by initSaveUserDetailResult; the second records the browse history.
            val params: MutableMap<String, Any> = HashMap()
            params["projectCode"] = historyList[mPos].communityCode
            params["projectName"] = historyList[mPos].communityName
            HttpClient.post(UserConfig.SAVE_USER_DETAIL_URL, params, object : SimpleHttpListener<BaseResultModel>() {
                override fun onSucceed(result: BaseResultModel) {
                    initSaveUserDetailResult(result)
                }

                override fun onFailed(result: BaseResultModel) {
                    loadingDialog.closeDialog()
                    showToast(result.desc, result.code)
                }
            })
            // initSaveUserDetailResult reads this index to pick the community from historyList.
            positionId = position

            // 保存最近浏览社区
            val historyParams: MutableMap<String, Any> = HashMap()
            historyParams["communityCode"] = historyList[position].communityCode
            historyParams["communityName"] = historyList[position].communityName

            // The success callback is empty; only a failure shows anything.
            HttpClient.post(UserConfig.GET_ADD_HISTORY_URL, historyParams, object : SimpleHttpListener<BaseResultModel>() {

                override fun onSucceed(obj: BaseResultModel) {
                }

                override fun onFailed(model: BaseResultModel) {
                    loadingDialog.closeDialog()
                    showToast(model.desc, model.code)
                }
            })
        }
    }

    /**
     * The first access to header and footer here inflates them. Each adapter is built over the
     * activity's own list, and dealMyHouse later passes those same lists to setData.
     */
    private fun initTitle() {
        btn_right_1 = findViewById(R.id.btn_right_1)
        setTitle("我的房屋")
        btn_right_1.text = "添加房屋"
        btn_right_1.setOnClickListener {
            onRightClick()
        }

        tv_top_one = header.findViewById(R.id.tv_top_one)
        lv_audit_house = header.findViewById(R.id.lv_audit_house)
        text_success_house = header.findViewById(R.id.text_success_house)
        lv_my_stroll_house = footer.findViewById(R.id.lv_my_stroll_house)
        lv_my_buy_house = footer.findViewById(R.id.lv_my_buy_house)
        tv_my_buy_house = footer.findViewById(R.id.tv_my_buy_house)

        // Pull-to-load is disabled, so only pull-to-refresh reaches this listener, through
        // onRefresh.
        pullListView.setXListViewListener(this)
        //设置是否需要脚布局
        pullListView.setPullLoadEnable(false)
        //设置适配器
        mAuditAdapter = MyHouseAuditAdapter(this, auditHouseList)
        lv_audit_house.adapter = mAuditAdapter
        myBuyHouseAdapter = MyBuyHouseAdapter(this, myHouseList)
        lv_my_buy_house.adapter = myBuyHouseAdapter
        mSuccessAdapter = MyHouseAuditSuccessAdapter(this, successHouseList)
        pullListView.adapter = mSuccessAdapter
    }

    /**
     * On code 10000 the chosen community becomes both the main project and the browsed community,
     * in the in-memory user info and in the database copy. mainCheckStatus and lastAnnoId are
     * cleared, and main is restarted. Any other code only shows desc.
     */
    fun initSaveUserDetailResult(result: BaseResultModel) {
        loadingDialog.closeDialog()

        if (result.code == 10000) {
            SelletorApplication.Instance()
                .userInfo.mainProjectCode = historyList[positionId].communityCode
            SelletorApplication.Instance()
                .userInfo.mainProjectName = historyList[positionId].communityName
            SelletorApplication.Instance()
                .userInfo.browsedCommunityCode = historyList[positionId].communityCode
            SelletorApplication.Instance()
                .userInfo.browsedCommunityName = historyList[positionId].communityName
            SelletorApplication.Instance().userInfo.isBrowsed = true
            SelletorApplication.Instance().userInfo.mainCheckStatus = ""
            SelletorApplication.Instance().userInfo.lastAnnoId = null

            // The database copy is a separate object read here and asserted non-null, so it gets
            // the same fields and is saved on its own.
            val userInfo = SelletorApplication.getUserInfoFromDb()!!
            userInfo.mainProjectCode = historyList[positionId].communityCode
            userInfo.mainProjectName = historyList[positionId].communityName
            userInfo.browsedCommunityCode = historyList[positionId].communityCode
            userInfo.browsedCommunityName = historyList[positionId].communityName
            userInfo.isBrowsed = true
            userInfo.mainCheckStatus = ""
            userInfo.lastAnnoId = null
            SelletorApplication.saveUserInfo(userInfo)

            SelletorApplication.Instance().closeStartMain(this)
        } else {
            showToast(result.desc)
        }
    }

    /**
     * Picks the target screen. Example: no houses in the raw result opens SelectCommunityActivity
     * with intent_flag 3. At least one house together with user status "01" opens
     * VerifyResultActivity with verifyResult 10002, with intent_flag 1 if houseList has items and
     * 3 otherwise.
     */
    fun onRightClick() {
        val intent: Intent
        if (houseDataList.size >= 1 && SelletorApplication.Instance().userInfo.status == "01") {
            intent = Intent(this, VerifyResultActivity::class.java)
            intent.putExtra("verifyResult", 10002)
        } else {
            intent = Intent(this, SelectCommunityActivity::class.java)
        }

        if (houseList.size <= 0) {
            intent.putExtra("intent_flag", 3)
        } else {
            intent.putExtra("intent_flag", 1)
        }
        startActivity(intent)
    }

    /**
     * Clears all lists first, so a code other than 10000 leaves the three partitions empty, while
     * houseDataList still keeps the raw result.
     */
    private fun dealMyHouse(result: GetUserHousesResult) {
        houseDataList.clear()
        result.result?.let { houseDataList.addAll(it) }
        successHouseList.clear()
        auditHouseList.clear()
        houseList.clear()
        myHouseList.clear()

        if (result.code == 10000) {
            houseList.addAll(result.result)
            val resultData = result.result
            if (resultData != null) {
                // The loop takes its indices from resultData but reads houseList. The two match
                // because houseList was cleared and then filled from that same result.
                for (i in resultData.indices) {
                    // The checks are ordered, so the channel wins. Example: channel "03" with
                    // status "02" goes only to myHouseList. A status outside "01", "02" and "03"
                    // puts the house in no partition, but it still counts in houseList.
                    if (TextUtils.equals("03", houseList[i].channel)) {
                        myHouseList.add(houseList[i])
                    } else if ("02" == houseList[i].status) {
                        successHouseList.add(houseList[i])
                    } else if ("01" == houseList[i].status || "03" == houseList[i].status) {
                        auditHouseList.add(houseList[i])
                    }
                }
            }

            //控制组件显示
            if (houseList.size <= 0) {
                tv_top_one!!.visibility = View.GONE
                text_success_house.visibility = View.GONE
            } else {
                tv_top_one!!.visibility = View.VISIBLE
                text_success_house.visibility = View.VISIBLE
            }

            if (auditHouseList.size <= 0) {
                tv_top_one!!.visibility = View.GONE
            } else {
                tv_top_one!!.visibility = View.VISIBLE
            }

            if (successHouseList.size <= 0) {
                text_success_house.visibility = View.GONE
            } else {
                text_success_house.visibility = View.VISIBLE
            }

            if (myHouseList.size < 1) {
                tv_my_buy_house.visibility = View.GONE
            } else {
                tv_my_buy_house.visibility = View.VISIBLE
            }

            // The click callbacks are registered again on each load, with this activity as the
            // target.
            mAuditAdapter!!.setData(auditHouseList)
            mAuditAdapter!!.setAuditClickItemOnRefresh(this)

            // 开盘房产
            myBuyHouseAdapter.setData(myHouseList)

            //设置数据
            mSuccessAdapter!!.setData(successHouseList)
            mSuccessAdapter!!.setClickItemOnRefresh(this)
            pullListView.visibility = View.VISIBLE

            // Removing before adding keeps exactly one header and one footer after repeated
            // refreshes.
            pullListView.removeFooterView(footer)
            pullListView.removeHeaderView(header)
            pullListView.addHeaderView(header)
            pullListView.addFooterView(footer)
        } else {
            showToast(result.desc, result.code)
        }
    }

    /**
     * The dialog opens only when there is no main house, when the tapped house differs from it, or
     * when the user is in browse mode. Tapping the current main house outside browse mode does
     * nothing.
     */
    private fun changeMainHouse(position: Int, userHouse: GetUserHousesResult.UserHousesResult) {

        if (SelletorApplication.Instance().userInfo.mainHouseCode == null ||
            SelletorApplication.Instance().userInfo.mainHouseCode != userHouse.houseCode ||
            SelletorApplication.Instance().userInfo.isBrowsed) {

            // Any earlier prefetch is cancelled so that only the latest tapped house can fill
            // preGetHomePageResult.
            preGetHomeDataJob?.cancel()
            // 预先加载所选房屋的首页数据
            preGetHomeDataJob = launch {
                MainConfig.QUERY_HOME_PAGE.httpPost<HomePageModel>(
                    makeParams()
                        .putValue("buildingCode", userHouse.buildingCode)
                        .putValue("houseCode", userHouse.houseCode)
                        .putValue("projectCode", userHouse.projectCode)
                ).obs {
                    onSuccess {
                        // Stored only on success; a failed prefetch leaves the result null, and
                        // dealChangeHouse then leaves the cache as it is.
                        preGetHomePageResult = NewHomePageResult().apply {
                            result = HomeDataHelper.toHomeInfo(it.result)
                        }
                    }
                }
            }

            val sDialog = SweetAlertDialog(this)
                .setContentText(resources.getString(R.string.dialog_message_update))
                .setConfirmText("确定")
                .setCancelText("取消")

            // Runs after either button and after any other dismissal. Only a confirm keeps the
            // prefetch running and its result.
            sDialog.setOnDismissListener  {
                if (dialogConfirm.not()) {
                    preGetHomeDataJob?.cancel()
                    preGetHomePageResult = null
                }
                dialogConfirm = false
            }

            // The result is cleared here and the job is cancelled by the dismiss listener, because
            // dialogConfirm stays false.
            sDialog.setCancelClickListener {
                preGetHomePageResult = null
                it.dismiss()
            }.setConfirmClickListener {
                dialogConfirm = true
                it.dismiss()
                // The loading dialog cannot be cancelled while the switch is in flight.
                loadingDialog.setCancelable(false)
                loadingDialog.showDialog()

                userHouseResult = userHouse
                switchingHouse(userHouse)
            }.show()
        }
    }

    /**
     * The house's fields are sent as the request; a null channel is sent as an empty type.
     */
    private fun switchingHouse(userHouseResult: GetUserHousesResult.UserHousesResult) {
        val params: MutableMap<String, Any> = HashMap()
        params["buildingCode"] = userHouseResult.buildingCode
        params["houseCode"] = userHouseResult.houseCode
        params["projectCode"] = userHouseResult.projectCode
        params["relationType"] = userHouseResult.relationType
        // A null channel is sent as an empty string.
        userHouseResult.channel.also { params["type"] = it ?: "" }

        HttpClient.post(UserConfig.CHANGE_HOUSE_URL, params, object : SimpleHttpListener<BaseResultModel>() {

            //更换房屋请求成功
            override fun onSucceed(obj: BaseResultModel) {
                dealChangeHouse(obj)
            }

            //更换房屋请求失败
            override fun onFailed(model: BaseResultModel) {
                loadingDialog.closeDialog()
                showToast(model.desc, model.code)
            }
        })
    }

    /**
     * On code 10000 the house becomes the main house in memory and browse mode is cleared.
     * setAndSaveUserInfo stores the in-memory object, and setSPuserInfo writes the same fields to
     * the database copy. Any other code closes the loading dialog and shows desc.
     */
    private fun dealChangeHouse(obj: BaseResultModel) {
        // 更换房屋请求数据格式
        if (obj.code == 10000) {
            // 存储登录的状态值

                SelletorApplication.Instance().userInfo.mainCheckStatus = userHouseResult!!.status
                SelletorApplication.Instance().userInfo.mainHouseCode = userHouseResult!!.houseCode
                SelletorApplication.Instance().userInfo.mainHouseName = userHouseResult!!.houseName
                SelletorApplication.Instance().userInfo.mainProjectCode = userHouseResult!!.projectCode
                SelletorApplication.Instance().userInfo.mainProjectName = userHouseResult!!.projectName
                SelletorApplication.Instance().userInfo.mainRelationType = userHouseResult!!.relationType
                SelletorApplication.Instance().userInfo.mainBuildingCode = userHouseResult!!.buildingCode
                SelletorApplication.Instance().userInfo.mainBuildingName = userHouseResult!!.buildingName
                SelletorApplication.Instance().userInfo.lastAnnoId = null
                SelletorApplication.Instance().userInfo.browsedCommunityCode = null
                SelletorApplication.Instance().userInfo.browsedCommunityName = null
                SelletorApplication.Instance().userInfo.isBrowsed = false


            // 存入数据库数据
            SelletorApplication.Instance().setAndSaveUserInfo(SelletorApplication.Instance().userInfo)
            // 对数据库的操作
            setSPuserInfo(userHouseResult!!)

            // Main is restarted only inside the coroutine, after the prefetch is settled.
            launch {

                // 等待并设置新的首页数据
                preGetHomeDataJob?.join()
                preGetHomePageResult?.let {
                    SelletorApplication.Instance().homePageResultCache = it
                }

                loadingDialog.closeDialog()
                SelletorApplication.Instance().closeStartMain(this@MyHouseNewActivity, false)
            }

        } else {
            loadingDialog.closeDialog()
            showToast(obj.desc, obj.code)
        }
    }

    /**
     * Reads the stored user info (asserted non-null), copies the house's main-house fields onto
     * it, clears browse mode and lastAnnoId, and saves it.
     */
    private fun setSPuserInfo(userHouseResult: GetUserHousesResult.UserHousesResult) {


        val userInfo = SelletorApplication.getUserInfoFromDb()!!
        userInfo.mainProjectCode = userHouseResult.projectCode
        userInfo.mainProjectName = userHouseResult.projectName
        userInfo.mainBuildingName = userHouseResult.buildingName
        userInfo.mainBuildingCode = userHouseResult.buildingCode
        userInfo.mainHouseCode = userHouseResult.houseCode
        userInfo.mainHouseName = userHouseResult.houseName
        userInfo.mainRelationType = userHouseResult.relationType
        userInfo.browsedCommunityCode = null
        userInfo.browsedCommunityName = null
        userInfo.isBrowsed = false
        userInfo.mainCheckStatus = userHouseResult.status
        userInfo.lastAnnoId = null
        SelletorApplication.saveUserInfo(userInfo)
    }

    /**
     * Same database update as setSPuserInfo, but the values come from the server's user info;
     * getUserInfo calls it only outside browse mode.
     */
    private fun setSPuserInfoOther(userResult: GetUserInfoResult) {

        val userInfo = SelletorApplication.getUserInfoFromDb()!!
        userInfo.mainProjectCode = userResult.result.mainProjectCode
        userInfo.mainProjectName = userResult.result.mainProjectName
        userInfo.mainBuildingName = userResult.result.mainBuildingName
        userInfo.mainBuildingCode = userResult.result.mainBuildingCode
        userInfo.mainHouseCode = userResult.result.mainHouseCode
        userInfo.mainHouseName = userResult.result.mainHouseName
        userInfo.mainRelationType = userResult.result.mainRelationType
        userInfo.browsedCommunityCode = null
        userInfo.browsedCommunityName = null
        userInfo.isBrowsed = false
        userInfo.mainCheckStatus = userResult.result.status
        userInfo.lastAnnoId = null
        SelletorApplication.saveUserInfo(userInfo)
    }


    /**
     * On code 10000 a new CommunityAdapter is built over the response list, and historyList gets a
     * copy of it. The footer sub-header is shown only when there is history.
     */
    private fun initCommunityHistoryList(result: GetHistoryListResult) {

        if (result.code == 10000) {
            historyList.clear()
            historyList.addAll(result.result)

            val mCommunityAdapter = CommunityAdapter(this, result.result)
            lv_my_stroll_house.adapter = mCommunityAdapter
            if (historyList.size <= 0) {
                footer.findViewById<View>(R.id.suggest_layout_head_sub).visibility = View.GONE
            } else {
                footer.findViewById<View>(R.id.suggest_layout_head_sub).visibility = View.VISIBLE
            }

        } else {
            showToast(result.desc, result.code)
        }
    }

    /**
     * Also reached from the delete callbacks and from HouseEvent, so every reload re-binds the
     * click listeners as well.
     */
    override fun onRefresh() {
        loadHouseData()
        setHouseClickItem()
    }

    override fun onLoadMore() {}

    /**
     * The audit label is hidden at once when the adapter reports no items left, before the reload
     * finishes. The lists and the user info are then reloaded.
     */
    override fun auditDeleteItem(mDatas: List<GetUserHousesResult.UserHousesResult>) {
        if (mDatas.isEmpty()) {
            tv_top_one!!.visibility = View.GONE
        }
        onRefresh()
        getUserInfo()
    }

    /**
     * Same as auditDeleteItem for the main list's label.
     */
    override fun deleteItem(mDatas: List<GetUserHousesResult.UserHousesResult>) {
        if (mDatas.isEmpty()) {
            text_success_house.visibility = View.GONE
        }
        onRefresh()
        getUserInfo()
    }

    /**
     * On code 10000 outside browse mode the server's user info overwrites both the in-memory and
     * the database copies. MainEvent "RefreshByChangeHouse" is posted on every code 10000
     * response; failures are only logged.
     */
    private fun getUserInfo() {
        HttpClient.post(UserConfig.GET_USER_INFO_URL, object : SimpleHttpListener<GetUserInfoResult>() {
            override fun onSucceed(result: GetUserInfoResult) {
                if (result.code == 10000) {
                    // 获取个人信息成功
                    if (!SelletorApplication.Instance().userInfo.isBrowsed){
                        SelletorApplication.Instance().userInfo.setInfo(result.result)
                        setSPuserInfoOther(result)
                    }

                    EventBus.getDefault().post(MainEvent("RefreshByChangeHouse"))
                } else {
                    LogUtil.d("" + result.desc + result.code)
                }
            }

            override fun onFailed(result: GetUserInfoResult) {
                LogUtil.d("" + result.desc + result.code)
            }
        })
    }

    /**
     * The isRegistered check stops a second registration if this runs again.
     */
    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread; only the message "VerifyResultActivity" triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messsageEventBus(event: HouseEvent) {
        if ("VerifyResultActivity" == event.msg) {
            onRefresh()
        }
    }

    /**
     * Unregisters before super.onDestroy, pairing with registerEventBus.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
