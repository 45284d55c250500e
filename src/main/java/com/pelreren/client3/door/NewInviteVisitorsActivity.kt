/*
 * Runs a screen where a resident invites a visitor by entering name, sex, phone and visit date,
 * plus a door-opening method, a plate number with a car park, or both. initData loads recent
 * visitors, a four-day date strip, the door-opening ways and the function config, whose observer
 * decides through initContent which sections appear. Every edit or selection goes through
 * judgeCommitEnable and judge, which enable the submit button. onSubmitClick reruns judge with
 * tips, checks the phone number and posts the invitation. The key shared state is
 * curVisitorTypeIndex with mKeyType, curParkIndex, curInputCarNum and mFocusList, which the
 * network observers and dialogs update by holding this activity.
 */
package com.pelreren.client3.door

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.adapter.ComAdapter
import com.pelreren.base.extensions.RequestType
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.door.dialog.InvitorProtocolDialog
import com.pelreren.client3.door.dialog.VisitorTypeChoseDialog
import com.pelreren.client3.door.model.PassFocusBean
import com.pelreren.client3.door.model.VisitorListResult
import com.pelreren.client3.door.model.VisitorOpenDoorWayBean
import com.pelreren.client3.door.model.VisitorFunctionModel
import com.pelreren.client3.door.model.VisitorParkInfoModel
import com.pelreren.client3.door.model.VisitorParkInfoOutModel
import com.pelreren.client3.door.model.VistorRegisterResult
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.util.PopupWindowUtils
import com.pelreren.client3.wannapark.dialog.CarNumChoseListener
import com.pelreren.client3.wannapark.dialog.CarNumLocChoseDialog
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.DateTimeUtil
import com.pelreren.lib3.util.DensityUtil
import com.pelreren.lib3.util.GsonUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.flowlayout.TagFlowLayout
import com.pelreren.lib3.view.util.DisplayUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_new_invite_visitor.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewInviteVisitorsActivity : BaseCoroutineActivity(), OnRefreshListener, CarNumChoseListener {

    /**
     * Rebuilt on every recent-visitor load, so it always holds a fresh copy of mDatas.
     */
    private var mAdapter: ComAdapter<VisitorListResult.VisitorModel>? = null
    /**
     * Only replaced when a load returns a non-empty list, so an empty refresh keeps the previous
     * visitors on screen.
     */
    internal var mDatas: List<VisitorListResult.VisitorModel>? = null
    /**
     * Property-release focus items; each itemList holds the user's current answers, and judge
     * checks required ones while the key type is OPEN_TYPE_WY.
     */
    internal var mFocusList: List<PassFocusBean.PassFocus>? = null
    /**
     * Paging cursor sent as both passId and id; onRefresh resets it to "0" to load from the start.
     */
    private var lastID = "0"

    private var visitorInfoContent: String? = null

    private var mUserName: String? = null
    /**
     * "00" means no sex chosen yet; judge only accepts "01" or "02", so the button stays disabled
     * until the user picks one.
     */
    internal var mSex = "00"
    /**
     * Set by getData to the first of the four generated dates (today) and later replaced by the
     * date dialog's choice.
     */
    internal var mVisitDate = ""
    /**
     * Overwritten by setOpenWayUi with the keyType of the chosen open way before submission.
     */
    internal var mKeyType = OPEN_TYPE_BLUETOOTH
    /**
     * Its time zone is set in initData; getDatesAndWeeks builds its own local Calendar rather than
     * reusing this one.
     */
    internal val calendar = Calendar.getInstance()
    /**
     * Filled only by getOpenDoorWayData; curVisitorTypeIndex indexes into it.
     */
    internal val openWayList = arrayListOf<VisitorOpenDoorWayBean>()

    /**
     * Read by initContent and by isVisitorFuncUse and isCarFuncUse to decide which sections show
     * and which checks apply.
     */
    internal var hasVisitorFunc = false
    internal var hasCarFunc = false

    /**
     * The three lists below run in parallel: entry i describes the day i days after the start
     * date, as weekday, "M月D日" and "yyyy-MM-dd".
     */
    internal val mRecentFourDayOfWeekList = ArrayList<String>()
    private val mRecentFourDayList = ArrayList<String>()
    internal val mRecentFourDayStrList = ArrayList<String>()

    private val popUtil: PopupWindowUtils by lazyUnLock {
        PopupWindowUtils()
    }

    private var openDoorWayAdapter: ComAdapter<VisitorOpenDoorWayBean>? = null
    /**当前选择车场的下标，-1 表示未选择*/
    internal var curParkIndex: Int = -1

    /**临时访客车牌输入框*/
    internal var curInputCarNum = ""

    /**停车场*/
    internal val parkModelList = arrayListOf<VisitorParkInfoModel>()
    /**
     * Park names for the picker menu, kept index-aligned with parkModelList so curParkIndex
     * selects the same park in both.
     */
    internal val parkList = arrayListOf<String>()

    /**
     * Index into openWayList, or -1 when nothing is chosen; setOpenWayUi ignores values outside
     * the list.
     */
    internal var curVisitorTypeIndex = -1

    /**
     * Lazy because the synthetic views exist only after setContentView in initView; slots 0 to 6
     * form the plate and slot 7 is the optional new-energy character.
     */
    private val tvCarNumArrays by lazy {
        arrayOf(
            tv_car_num_1,
            tv_car_num_2,
            tv_car_num_3,
            tv_car_num_4,
            tv_car_num_5,
            tv_car_num_6,
            tv_car_num_7,
            tv_car_num_8
        )
    }

    /**
     * Each plate slot's tag must be its numeric index as a string, because it is parsed and handed
     * to the dialog, which reports that index back through onChose and onDeleteNum.
     */
    private val carNumClickListener = View.OnClickListener { v ->
        v.setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_ffffff)
        scrollView.fullScroll(ScrollView.FOCUS_DOWN)
        view_transparent.visible()
        // This activity is the CarNumChoseListener, so the dialog's key presses come back to
        // onChose and onDeleteNum.
        val carNumChoseDialog = CarNumLocChoseDialog(this, (v.tag as String).toInt(), this)
        carNumChoseDialog.setOnDismissListener {
            // The plate string is rebuilt on dismiss because onDeleteNum only edits the slots and
            // does not refresh curInputCarNum.
            setCarNumStr()
            view_transparent.gone()
        }
        carNumChoseDialog.show()
        // The 100 ms delay lets the dialog lay out before the form scrolls so the plate row stays
        // visible above it.
        scrollView.postDelayed({
            scrollView.scrollTo(0, DisplayUtil.dip2px(this, 770f))
        }, 100)
    }

    /**
     * Lazily created so the dialog listener is built once and reused for every open of the
     * open-way dialog.
     */
    private val visitorTypeChoseListener by lazyUnLock { VisitorTypeChoseHandler(this) }

    /**
     * The icon and its label toggle the same flag; the visitor icon and tv_goto_open_door toggle
     * the visitor section, and any other view registered here toggles the car section.
     */
    private val typeClickListener = View.OnClickListener {
        if (it == iv_need_visitor || it == tv_goto_open_door) {
            iv_need_visitor.isSelected = !iv_need_visitor.isSelected
            setVisitTypeUi()
        } else {
            iv_need_car.isSelected = !iv_need_car.isSelected
            setVisitTypeUi()
        }
    }

    override fun initView() {
        setContentView(R.layout.activity_new_invite_visitor)
        setTitle("邀请访客")
        // Each inserted chunk must consist only of Latin letters or CJK ideographs (the class also
        // admits '|'); pasting "ab1" drops the whole paste.
        et_name.filters = arrayOf(typeFilter)
        // Stays disabled until judge passes; every later input change re-evaluates it.
        tv_commit_invite.isEnabled = false

        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setOnRefreshListener(this)

        iv_need_visitor.setOnClickListener(typeClickListener)
        tv_goto_open_door.setOnClickListener(typeClickListener)
        iv_need_car.setOnClickListener(typeClickListener)
        tv_goto_car.setOnClickListener(typeClickListener)

        tv_retry.setOnClickListener { getVisitorFunction() }
        //车场选择
        tv_car_loc.setOnClickListener {
            // With no park chosen yet the list is fetched, with tips shown on this path;
            // getParkInfo returns at once if parks are already loaded.
            if (curParkIndex == -1) {
                getParkInfo(true)
            } else if (parkList.size > 1) {
                PopupWindowUtils.showBottomFunctionMenuList(
                    this,
                    parkList.toTypedArray(),
                    curParkIndex
                ) {
                    curParkIndex = it
                    // Refreshes the park label and the submit state for the newly chosen index.
                    setVisitTypeUi()
                }
            }
        }
        //开门方式选择
        tv_choose_auth.setOnClickListener {
            // Temporarily disables the view so repeated taps do not open several dialogs or
            // requests.
            it.disableTemp()

            // An empty list means the open ways have not loaded yet, so they are requested with
            // showChose set to true.
            if (openWayList.isEmpty()) {
                getInviteWay(true)
            } else {
                showVisitorChoseDialog()
            }
        }
        tvCarNumArrays.forEach { textView ->
            textView.setOnClickListener(carNumClickListener)
        }
        tv_sex.setOnClickListener { v ->
            v.disableTemp()
            PopupWindowUtils.showBottomFunctionMenuList(
                this, arrayOf("男", "女"), if (mSex == "02") 1 else 0
            ) {
                // Menu index 0 maps to "01" (male) and 1 to "02" (female).
                mSex = if (it == 0) "01" else "02"
                setSexUi()
            }
        }
        et_name.addTextChangedListener(mTextWatcher)
        et_mobile.addTextChangedListener(mTextWatcher)
        rl_visit_date.setOnClickListener {
            onVisitTimeClicked()
        }
        tv_query_all.setOnClickListener {
            queryAllRecentVisitor()
        }
        tv_commit_invite.setOnClickListener { onSubmitClick() }

        tv_call_visitor_protocol.setOnClickListener {
            PelreRenH5Activity.startH5Activity(
                this,
                "${CommonLibConfig.H5_URL}notice/visitorInviteGuide?status=44&__fs=01"
            )
        }
    }

    /**
     * Fills one plate slot from the keyboard dialog; slot 7 switches from its small placeholder
     * style to the normal text style.
     */
    override fun onChose(str: String, index: Int) {
        tvCarNumArrays[index].text = str
        if (index == 7) {
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
        }
        tvCarNumArrays[index].setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_4de6cb)
        // setCarNumStr resets every slot background, so the next slot's white highlight must be
        // applied after it or it would be lost.
        setCarNumStr()
        // There is no slot after index 7, so the highlight stops there.
        if (index + 1 < tvCarNumArrays.size) {
            tvCarNumArrays[index + 1].setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_ffffff)
        }
    }

    /**
     * Passes the current index so the dialog opens with the active open way marked; the choice
     * comes back through visitorTypeChoseListener.
     */
    internal fun showVisitorChoseDialog() {
        val visitorTypeChoseDialog =
            VisitorTypeChoseDialog.newInstance(openWayList, curVisitorTypeIndex)
        visitorTypeChoseDialog.listener = visitorTypeChoseListener
        visitorTypeChoseDialog.show(supportFragmentManager, "")
    }

    override fun onDeleteNum(index: Int) {
        tvCarNumArrays[index].text = ""
        // Slots 0 and 1 use the fixed background; the other slots revert to the normal bordered
        // style.
        if (index <= 1) {
            tvCarNumArrays[index].setBackgroundResource(R.color.car_num_fixed_bg)
        } else {
            tvCarNumArrays[index].setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_4de6cb)
        }
        // Restores the new-energy placeholder, whose multi-character text keeps setCarNumStr from
        // appending it to the plate.
        if (index == 7) {
            tvCarNumArrays[7].setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
            tvCarNumArrays[7].setTextColor(ContextCompat.getColor(this, R.color.dark_text_5e5f60))
            tvCarNumArrays[7].text = "+\n新能源"
        }
        // Moves the highlight back one slot, clamped to 0, so deleting from slot 0 keeps the
        // highlight on slot 0.
        val index = (index - 1).coerceAtLeast(0)
        tvCarNumArrays[index]
            .setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_ffffff)
    }

    /**
     * Rebuilds curInputCarNum from the slots and resets their backgrounds.
     */
    private fun setCarNumStr() {
        var ii = 0
        tvCarNumArrays.forEach {
            // ii is compared before it is incremented, so slots 0 and 1 match here; slot 7 makes
            // ii 8 and gets the new-energy style.
            if (ii++ <= 1) {
                it.setBackgroundResource(R.color.car_num_fixed_bg)
            } else if (ii == 8) {
                it.setBackgroundResource(R.drawable.shape_car_num_new_energy)
            } else {
                it.setBackgroundResource(R.drawable.shape_rectangle_shixian_10dp_4de6cb)
            }
        }
        // Empty slots among the first seven become "_"; for example "京", "A", "", "2", "3", "4",
        // "5" gives "京A_2345", which judge rejects as incomplete.
        var carNum = StringBuilder()
        (0 until 7).forEach { index ->
            tvCarNumArrays[index].text.toString().also {
                if (it.isNullOrEmpty()) {
                    carNum.append("_")
                } else {
                    carNum.append(it)
                }
            }
        }
        // Only a single character counts, so the placeholder "+\n新能源" is left out and an
        // eight-character plate is built only when slot 7 is filled.
        if (tvCarNumArrays[7].text.toString().length == 1) {
            carNum.append(tvCarNumArrays[7].text.toString())
        }
        curInputCarNum = carNum.toString()
        judgeCommitEnable()
    }

    /**
     * Shows or hides the open-way and car sections from the two toggles and refreshes the submit
     * state.
     */
    internal fun setVisitTypeUi() {
        if (iv_need_visitor.isSelected) {
            cl_open_way.visible()
            ll_custom_content.visible()


            // Reapplies the current open way, which also reloads the focus items when property
            // release is chosen.
            setOpenWayUi()
        } else {
            cl_open_way.gone()
            ll_custom_content.gone()


            // Cancels any focus request still running so its result cannot repopulate
            // ll_custom_content after it has been cleared.
            getPassFocusJob?.cancel()
            getPassFocusJob = null
            ll_custom_content.removeAllViews()
        }
        if (iv_need_car.isSelected) {
            cl_car.visible()
            if (curParkIndex != -1) {
                // curParkIndex indexes parkList here; judge separately checks it against
                // parkModelList.
                et_car_loc.setText(parkList[curParkIndex])
                et_car_loc.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            } else {
                et_car_loc.setText("请选择车场")
                et_car_loc.setTextColor(ContextCompat.getColor(this, R.color.light_text_b3b5b4))
            }
            // The dropdown arrow is hidden with a single park because the click handler opens no
            // menu then.
            if (parkList.size == 1) {
                img_tip3.gone()
            } else {
                img_tip3.visible()
            }
        } else {
            cl_car.gone()

        }
        judgeCommitEnable()
    }

    /**
     * Remembers the text and opens it in a dialog, or shows a toast when there is none.
     */
    private fun showVisitorProtocol(content: String?) {
        visitorInfoContent = content
        if (content == null) {
            showToast("暂无访客须知")
        } else {
            InvitorProtocolDialog.newInstance(content).show(supportFragmentManager, "sad")
        }
    }

    private val typeFilter = InputFilter { source, _, _, _, _, _ ->
        val p = Pattern.compile("[a-zA-Z|\\u4E00-\\u9FA5]+")
        val m = p.matcher(source.toString())
        // Returning "" drops the inserted text and returning null keeps it unchanged.
        if (!m.matches()) {
            return@InputFilter ""
        } else {
            return@InputFilter null
        }
    }

    private val mTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Re-evaluates the submit button after each edit of the name or the mobile number.
        override fun afterTextChanged(s: Editable) {
            judgeCommitEnable()
        }

    }

    /**
     * 出现提示
     */
    private fun showTip(msg: String, showTip: Boolean) {
        if (showTip) {
            showToast(msg)
        }
    }

    /**
     * 提交按钮是否可点击
     */
    internal fun judgeCommitEnable(showTip: Boolean = false): Boolean {
        tv_commit_invite.isEnabled = judge(showTip)
        return tv_commit_invite.isEnabled
    }

    /**
     * 判定是否可点击
     */
    private fun judge(showTip: Boolean): Boolean {
        if (
        !iv_need_car.isSelected
            && !iv_need_visitor.isSelected
        ) {
            // When only one function is available initContent preselects it, so this only fails
            // when both are offered and neither is ticked.
            showTip("请选择类型", showTip)
            return false
        }
        if (et_name.text.isNullOrEmpty()) {
            showTip(et_name.hint.toString(), showTip)
            return false
        }
        if (et_mobile.text.isNullOrEmpty()) {
            showTip(et_mobile.hint.toString(), showTip)
            return false
        }
        // Uses the phone hint as the message; the phone format itself is only checked in
        // onSubmitClick.
        if (!(mSex.equals("01") || mSex.equals("02"))) {
            showTip(et_sex.hint.toString(), showTip)
            return false
        }
        // Any "_" from setCarNumStr means at least one of the first seven slots is still empty.
        if (isCarFuncUse() && (curInputCarNum.isEmpty() || curInputCarNum.contains("_"))) {
            showTip("请补全车牌号", showTip)
            return false
        }
        // Also guarantees onSubmitClick can index parkModelList with curParkIndex.
        if (isCarFuncUse() && (curParkIndex < 0 || curParkIndex >= parkModelList.size)) {
            showTip("请选择车场", showTip)
            return false
        }

        if (isVisitorFuncUse()) {
            // Required focus items are only enforced for property release; an itemList holds the
            // user's answers, so an empty one means unanswered.
            if (OPEN_TYPE_WY == mKeyType) {
                mFocusList?.forEach {
                    if ("01" == it.isRequire) {
                        if (it.itemList.isEmpty()) {
                            showTip(
                                "「${it.focusName}」为必填，请完善后再提交",
                                showTip
                            )
                            return false
                        }
                    }
                }
            }
            if (curVisitorTypeIndex == -1) {
                showTip("请选择开门方式", showTip)
                return false
            }
        }

        return true
    }

    /**
     * True when the visitor option is ticked, or when visitor is the only function enabled, so its
     * checks apply without a toggle.
     */
    internal fun isVisitorFuncUse(): Boolean {
        return (hasVisitorFunc && iv_need_visitor.isSelected) || (!hasCarFunc && hasVisitorFunc)
    }

    /**
     * Mirror of isVisitorFuncUse: true when car is ticked, or when car is the only function
     * enabled.
     */
    internal fun isCarFuncUse(): Boolean {
        return (hasCarFunc && iv_need_car.isSelected) || (hasCarFunc && !hasVisitorFunc)
    }

    override
    fun initData() {
        // Dates in this screen are computed in GMT+8.
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        loadingDialog.showDialog()
        mUserName = SelletorApplication.Instance().userInfo.getUserName()
        setSexUi()
        // Must run before the date dialog can open, because it sets mVisitDate from the generated
        // date list.
        getData()
        // Guards against double registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        //获取开门列表
        getInviteWay()
        // Runs before the function config arrives, so the button starts disabled.
        judgeCommitEnable()
        //获取访客功能开启状态
        getVisitorFunction()
    }

    /**
     * Hides the form and the retry button until the config observer decides what to show; tv_retry
     * calls this again.
     */
    private fun getVisitorFunction() {
        refreshLayout.gone()
        rl_shadow.gone()
        tv_retry.gone()

        launch {
            showLoadingDialog()
            val params = makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                .putValue("type", "01")
            val postString = httpPost<List<VisitorFunctionModel>>(
                "app/ghome/visitor/pass/getFunctionConfig.do", params, RequestType.POST
            )
            postString.obs(VisitorFunctionObserver(this@NewInviteVisitorsActivity))
        }
    }

    /**
     * Clears both toggles and lays out the sections from hasVisitorFunc and hasCarFunc; with
     * neither enabled the screen shows a toast and closes.
     */
    internal fun initContent() {
        iv_need_visitor.isSelected = false
        iv_need_car.isSelected = false
        if (!hasVisitorFunc && !hasCarFunc) {
            cl_visitor_func.gone()
            showToast("暂不支持访客功能")
            finish()
        } else {
            refreshLayout.visible()
            rl_shadow.visible()
            cl_visitor_func.gone()

            cl_car.gone()
            cl_open_way.gone()
            ll_custom_content.gone()

            // With both functions the user must tick at least one option; with one function it is
            // preselected and its section shown.
            if (hasVisitorFunc && hasCarFunc) {
                cl_visitor_func.visible()
            } else if (hasVisitorFunc) {
                cl_open_way.visible()
                ll_custom_content.visible()
                iv_need_visitor.isSelected = true
            } else {
                iv_need_car.isSelected = true
                cl_car.visible()
                setOpenWayUi()
            }
        }

        // Parks load silently here; the car-park click reloads them with tips if they are still
        // missing.
        if (hasCarFunc) {
            getParkInfo(false)
        }
    }

    private var getParkListJob: Job? = null
    private fun getParkInfo(showTip: Boolean) {
        // Parks are fetched once; later calls return at once while parkModelList has entries.
        if (parkModelList.isNotEmpty()) {
            return
        }
        // Cancels any earlier request so only the latest one delivers a result.
        getParkListJob?.cancel()
        getParkListJob = launch {
            showLoadingDialog()

            val params = makeParams()
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            val result = httpPost<VisitorParkInfoOutModel>(
                "app/ghome/parking/getParksByProject.do",
                params,
                RequestType.POST
            )
            result.obs(ParkInfoObserver(showTip, this@NewInviteVisitorsActivity))
        }
    }

    /**
     * showChose is passed to the observer; the open-way click sets it to true.
     */
    private fun getInviteWay(showChose: Boolean = false) {
        launch {
            val params = makeParams()
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            val postString =
                httpPost<String>("/pelreren/ghome/pass/getDeviceFunc.do", params, RequestType.POST)
            postString.obs(InviteWayObserver(this@NewInviteVisitorsActivity, showChose))
        }
    }


    /**
     * 获取数据
     */
    internal fun getData() {
        //获取最新访客
        getMyVisitorList()
        // An empty string makes the list start at today, so index 0 is today's date.
        getDatesAndWeeks("")
        mVisitDate = mRecentFourDayStrList.get(0)
    }

    private var getPassFocusJob: Job? = null

    /**
     * 获取重点关注关注列表
     */
    internal fun getPassFocus() {
        showLoadingDialog()
        val params = HashMap<String, Any>()
        params["type"] = "01"
        params["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        getPassFocusJob?.cancel()
        getPassFocusJob = launch {
            requestPassFocus(params)
        }
    }

    /**
     * Builds one view per focus item inside ll_custom_content and stores the list as mFocusList; a
     * null or empty list changes nothing.
     */
    internal fun setPassFocus(list: List<PassFocusBean.PassFocus>?) {
        if (list.isNullOrEmpty())
            return
        val inflater = LayoutInflater.from(this)
        list.forEach { passFocus ->
            val mList = ArrayList<String>(passFocus.itemList)
            passFocus.itemList.clear()
            when (passFocus.focusType) {
                "01", "02" -> {
                    //单选 1  多选 2
                    //设置重点关注项名称和数据（外面布局）
                    val typeLayout =
                        inflater.inflate(R.layout.layout_pass_focus_item, null)
                    ll_custom_content.addView(typeLayout)
                    val typeLayoutParams = typeLayout.layoutParams as LinearLayout.LayoutParams
                    typeLayoutParams.topMargin = DensityUtil.dip2px(this, 12f)
                    typeLayout.findViewById<TextView>(R.id.tvFocusName).text =
                        passFocus.focusName + if (passFocus.focusType == "01") "(单选)" else "(多选)"

                    val typeTag = typeLayout.findViewById<TagFlowLayout>(R.id.tag_flowlayout)
                    // Focus type "01" allows one selection and "02" uses -1.
                    typeTag.maxSelectCount = if (passFocus.focusType == "01") 1 else -1

                    // Wires the tag list to mList and keeps passFocus.itemList in sync with the
                    // selection.
                    setPassFocusForChoice(list, passFocus, mList, inflater, typeTag)
                }
                "03" -> {
                    //输入
                    val inputLayout =
                        inflater.inflate(R.layout.layout_pass_focus_item_input, null)
                    ll_custom_content.addView(inputLayout)
                    val edLp = inputLayout.layoutParams as LinearLayout.LayoutParams
                    edLp.topMargin = DensityUtil.dip2px(this, 12f)
                    inputLayout.findViewById<TextView>(R.id.tvFocusName).text =
                        passFocus.focusName
                    // Typed answers are handled by PassFocusWatcher, which receives the item and
                    // the whole list.
                    inputLayout.findViewById<EditText>(R.id.edInput).addTextChangedListener(
                        PassFocusWatcher(passFocus, this, list)
                    )
                }
            }
        }
        mFocusList = list
    }

    /**
     * 设置选择选项的数据
     */
    private fun setPassFocusForChoice(
        list: List<PassFocusBean.PassFocus>,
        passFocus: PassFocusBean.PassFocus,
        mList: ArrayList<String>,
        inflater: LayoutInflater,
        typeTag: TagFlowLayout
    ) {
        // Tag positions index mList, so selected positions map straight back to option strings.
        typeTag.adapter = PassFocusTagAdapter(mList, inflater, typeTag)
        typeTag.setOnTagClickListener { _, _, _ ->
            val selectedList = typeTag.selectedList
            passFocus.itemList.clear()
            selectedList.forEach {
                passFocus.itemList.add(mList[it])
            }
            mFocusList = list
            // Re-evaluates the button so required single- or multi-choice items are enforced as
            // they change.
            judgeCommitEnable()
            false
        }

    }

    /**
     * 获取最新访客
     */
    private fun getMyVisitorList() {
        val params = HashMap<String, Any>()
        params["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode
        params["passId"] = lastID
        params["id"] = lastID
        params["projectCode"] = SelletorApplication.Instance().userInfo.mainProjectCode
        // Loads at most 10 recent visitors per request.
        params["pageSize"] = 10
        HttpClient.post(
            "app/ghome/openDoor/getLatelyVisitorList.do",
            params,
            object : SimpleHttpListener<VisitorListResult>() {
                override fun onSucceed(result: VisitorListResult) {
                    setVisitorListResult(result)
                }

                override fun onFailed(result: VisitorListResult) {
                    // Views are checked for null because the callback may arrive after they are
                    // gone.
                    if (loadingDialog != null && refreshLayout != null) {
                        loadingDialog.closeDialog()
                        refreshLayout.finishRefresh()
                        showToast(result.desc, result.code)
                    }
                }
            }
        )
    }

    private fun setVisitorListResult(result: VisitorListResult?) {
        loadingDialog.closeDialog()
        refreshLayout.finishRefresh()
        if (result != null) {
            if (result.result != null && result.result.isNotEmpty()) {
                mDatas = result.result
            }
        }
        // The recent-visitors block is hidden when no visitors have been loaded.
        if (mDatas != null && mDatas!!.isNotEmpty()) {
            cl_recent_visitor_wrapper.visibility = View.VISIBLE
        } else {
            cl_recent_visitor_wrapper.visibility = View.GONE
        }
        mAdapter = VisitorListAdapter(this, mDatas.orEmpty().toMutableList())
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_latest_visitors.layoutManager = layoutManager
        rv_latest_visitors.adapter = mAdapter
    }

    /**
     * Pull-to-refresh reloads only the recent visitors from the first page, not the function
     * config or open ways.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        lastID = "0"
        getMyVisitorList()
    }


    /**
     * The true flag is handed to RecentVisitorListActivity.start.
     */
    fun queryAllRecentVisitor() {
        RecentVisitorListActivity.start(this, true)
    }

    /**
     * 选择访客时间
     */
    fun onVisitTimeClicked() {
        // The dialog opens on the current visit date; a new choice restarts the four-day strip
        // from that date.
        InvitingVisitorSelectDateDialogFragment
            .newInstance(
                mVisitDate
            ).apply {
                setOnSelectDateListener { date ->
                    mVisitDate = date
                    getDatesAndWeeks(date)
                }
            }
            .show(supportFragmentManager, "InvitingVisitorSelectDateDialogFragment")
    }

    /**
     * 提交操作
     */
    fun onSubmitClick() {
        // Captured before validation because the submit parameters use mUserName.
        mUserName = et_name.text.toString()

        // Runs the same checks as the button state but shows the first failure's message.
        if (!judge(true)) return

        // Phone format is checked only here, so the button can be enabled with a malformed number.
        if (!StringUtil.checkIsPhoneNum(et_mobile.text.toString())) {
            showToast("请输入有效的手机号码")
            return
        }
        launch {
            showLoadingDialog()
            val params = makeParams()
                .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
                .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                .putValue("visitorName", mUserName)
                .putValue("visitorSex", mSex)
                .putValue("visitorDate", mVisitDate)
                .putValue("mobile", et_mobile.text.toString())
            // For a car-only invitation keyType is sent empty; parkModelList[curParkIndex] is in
            // range because judge checked the index above.
            if (isCarFuncUse()) {
                params.putValue("keyType", "")
                params.putValue("plateNumber", curInputCarNum)
                params.putValue("parkCode", parkModelList[curParkIndex].parkCode)
                params.putValue("parkName", parkModelList[curParkIndex].parkName)
            }
            // This branch runs after the car branch, so when both functions apply the keyType
            // written last is mKeyType.
            if (isVisitorFuncUse()) {
                params.putValue("keyType", mKeyType)
                if (OPEN_TYPE_WY == mKeyType && mFocusList.isNullOrEmpty().not()) {
                    //物业放行 把关注数据的信息给一下
                    params.putValue("focus", GsonUtil.objToString(mFocusList))
                }
            }
            val result = httpPost<VistorRegisterResult.ResultBean>(
                "app/ghome/openDoor/qrcodeVisitor.do",
                params,
                RequestType.POST
            )
            result.obs(OnSubmitClickCallback(this@NewInviteVisitorsActivity))
        }
    }

    /**
     * Shows the loading dialog and requests the pass detail through toDetail.
     */
    internal fun showDetailFragmentDialog(passId: String) {
        toDetail(this, passId)
    }

    /**
     * Any code other than "01" or "02" shows an empty field, which judge treats as no choice.
     */
    internal fun setSexUi() {
        if ("01" == mSex) {
            et_sex.setText("男")
        } else if ("02" == mSex) {
            et_sex.setText("女")
        } else {
            et_sex.setText("")
        }
        judgeCommitEnable()
    }

    /**
     * EventBus handler, run on the main thread, that refills the form from an earlier visitor so
     * the user can invite them again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppointmentAgainMsg(visitorModel: VisitorListResult.VisitorModel) {
        // Updates mUserName and the name field together; setText also triggers mTextWatcher.
        mUserName = visitorModel.name ?: ""
        et_name.setText(mUserName)
        et_name.setSelection(et_name.text.length)
        et_mobile.setText(visitorModel.mobile ?: "")
        mSex = visitorModel.sex
        setSexUi()
        //再次邀请自动根据keyType勾选上
        val wayIndex = openWayList.indexOfFirst { it.keyType == visitorModel.keyType }
        if (wayIndex >= 0) {
            curVisitorTypeIndex = wayIndex
            // When visitor is in use setOpenWayUi applies the way fully, including loading focus
            // items for property release; otherwise only mKeyType is updated.
            if (isVisitorFuncUse()) {
                setOpenWayUi()
            } else {
                mKeyType = openWayList[wayIndex].keyType
            }
        }
        openDoorWayAdapter?.notifyDataSetChanged()
        scrollView.smoothScrollTo(0, 0)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the slide-down exit animation after the activity finishes.
        overridePendingTransition(R.anim.still, R.anim.translate_down)
    }

    override
    fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Fills the three parallel day lists for four days starting at dateStr, or at today when it is
     * empty, and redraws the strip.
     */
    private fun getDatesAndWeeks(dateStr: String?) {
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        if (!TextUtils.isEmpty(dateStr)) {
            val date = DateTimeUtil.parseDate(dateStr, DateTimeUtil.YYYY_MM_DD)
            calendar.time = date
        }
        val y = calendar[Calendar.YEAR]
        val m = calendar[Calendar.MONTH]
        val d = calendar[Calendar.DAY_OF_MONTH]
        mRecentFourDayOfWeekList.clear()
        mRecentFourDayList.clear()
        mRecentFourDayStrList.clear()
        for (i in 0..3) {
            // Setting day d + i relies on the lenient Calendar rolling over; 2024-01-30 yields
            // 01-30, 01-31, 02-01 and 02-02.
            calendar.set(y, m, d + i)
            mRecentFourDayList.add("${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}日")
            // Month and day are zero-padded, so March 5 becomes "2024-03-05"; this format is what
            // mVisitDate and the submit request use.
            mRecentFourDayStrList.add(
                "${calendar[Calendar.YEAR]}-${if ((calendar[Calendar.MONTH] + 1) < 10) "0${calendar[Calendar.MONTH] + 1}" else "${(calendar[Calendar.MONTH] + 1)}"}-${
                    if (calendar[Calendar.DAY_OF_MONTH] < 10) "0${calendar[Calendar.DAY_OF_MONTH]}" else "${calendar[Calendar.DAY_OF_MONTH]}"
                }"
            )
            // DAY_OF_WEEK uses Calendar's numbering, Sunday as 1, and is converted to a label by
            // DateTimeUtil.
            mRecentFourDayOfWeekList.add(
                DateTimeUtil.getWeekDay(calendar[Calendar.DAY_OF_WEEK])
            )
        }
        setRecentFourDayData()
    }

    private fun setRecentFourDayData() {
        // Four columns, one per generated day.
        val gridLayoutManager = GridLayoutManager(this, 4)
        rv_four_day.layoutManager = gridLayoutManager
        rv_four_day.adapter = RecentFourDayAdapter(this, mRecentFourDayList)
    }


    companion object {


        /**
         * Key type codes sent as keyType on submit and matched against
         * VisitorOpenDoorWayBean.keyType.
         */
        private const val OPEN_TYPE_BLUETOOTH = "01"
        private const val OPEN_TYPE_PASSWORD = "02"
        private const val OPEN_TYPE_QRCODE = "00"
        private const val OPEN_TYPE_WY = "03"


        fun actionStart(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, InvitingVisitorsActivity::class.java))
        }

        /**
         * 跳到详情
         * @param passId String
         */
        fun toDetail(baseCoroutineActivity: BaseCoroutineActivity, passId: String) {
            // The loading dialog is shown first; the pass detail request runs in the activity's
            // coroutine scope.
            baseCoroutineActivity.showLoadingDialog()
            baseCoroutineActivity.launch {
                baseCoroutineActivity.requestPassDetail(passId)
            }
        }
    }

    /**
     * Maps server codes to indexes in the arrays below: "3" is 0, "12" is 1 and "2" is 2, and
     * unknown codes are skipped.
     */
    internal fun getOpenDoorWayData(typeList: List<String>) {
        var newTypeList = mutableListOf<Int>()
        typeList.forEach {
            when (it) {
                "12" -> {
                    //密码开门
                    newTypeList.add(1)
                }
                "2" -> {
                    //二维码开门
                    newTypeList.add(2)
                }
                "3" -> {
                    //蓝牙开门
                    newTypeList.add(0)
                }
            }
        }
        // Index 3, property scan release, is always added last, so ["3", "12"] gives [0, 1, 3].
        newTypeList.add(3)
        var icons = intArrayOf(
            R.mipmap.iv_bluetooth_open_door,
            R.mipmap.iv_groupty_open_door,
            R.mipmap.iv_password_open_door,
            R.mipmap.iv_qr_code_open_door
        )
        var iconsSelected = intArrayOf(
            R.mipmap.iv_bluetooth_open_door_selected, R.mipmap.iv_groupty_open_door_selected, R.mipmap.iv_password_open_door_selected,
            R.mipmap.iv_qr_code_open_door_selected
        )
        var titles = arrayOf("蓝牙开门", "密码开门", "二维码开门", "物业扫码放行")
        var descriptions = arrayOf(
            "访客可使用微信小程序蓝牙开门进入", "访客可使用密码开门方式进入",
            "访客可使用二维码开门方式进入", "访客凭二维码出示给门岗同事扫码进入"
        )
        var types = arrayOf(OPEN_TYPE_BLUETOOTH, OPEN_TYPE_PASSWORD, OPEN_TYPE_QRCODE, OPEN_TYPE_WY)

        // The list is rebuilt from scratch, so repeated loads never stack entries.
        openWayList.clear()
        newTypeList.forEach {
            openWayList.add(
                VisitorOpenDoorWayBean(
                    icons[it],
                    iconsSelected[it],
                    titles[it],
                    descriptions[it],
                    types[it]
                )
            )
        }
        // Because index 3 is always added, the list is never empty here and the first way is
        // preselected.
        if (openWayList.isEmpty()) {
            curVisitorTypeIndex = -1
        } else {
            curVisitorTypeIndex = 0//默认选择第一个
        }

        setOpenWayUi()
    }


    /**
     * Applies curVisitorTypeIndex when it is in range: shows the title, copies its keyType into
     * mKeyType and clears the old focus views.
     */
    internal fun setOpenWayUi() {
        if (curVisitorTypeIndex >= 0 && curVisitorTypeIndex < openWayList.size) {
            et_open_way.setText(openWayList[curVisitorTypeIndex].getTitle())
            mKeyType = openWayList[curVisitorTypeIndex].keyType
            ll_custom_content.removeAllViews()
            // Property release fetches the focus items, which are rebuilt into the cleared
            // container; other ways only refresh the button.
            if (OPEN_TYPE_WY == mKeyType) {
                //设置重点关注项
                getPassFocus()
            } else {
                judgeCommitEnable()
            }
        } else {
            // Out of range, including -1, shows the placeholder and leaves mKeyType unchanged.
            et_open_way.setText("请选择开门方式")
            judgeCommitEnable()
        }
    }
}
