/*
 * Builds the "mine" tab of the main screen as a MainBaseView. It inflates the layout once and
 * wires one shared click listener to every entry. It fills in the name, avatar, counters and up to
 * two advert slots from the cached user center model. A pull-down refresh calls refreshData, which
 * posts to the user center URL, stores the result through DataCacheHelper and redraws from that
 * cache, so server data reaches the screen only through the cache. The object registers with
 * EventBus in initView and unregisters in onDestroy, and each UserAuthEvent updates the wallet
 * entry. initView must run before the other methods, since all of them read mRootView.
 */
package com.pelreren.client3.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.checkUrlPrefix
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.adapter.home.holder.HomeSmartHomeViewHolder
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.home.HomeAdModel
import com.pelreren.client3.main.model.mine.UserCenterModel
import com.pelreren.client3.newcommunity.MyActivityListActivity
import com.pelreren.client3.pay.model.GFWalletAccountAuthResult
import com.pelreren.client3.payfees.HistoryBillActivity
import com.pelreren.client3.payfees.model.PayFeesRelationDataResult
import com.pelreren.client3.report.ReportOrderActivity
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.service.strategy.ServiceContext
import com.pelreren.client3.user.AboutUsActivity
import com.pelreren.client3.user.DoorTipActivity
import com.pelreren.client3.user.coupon.CouponActivity
import com.pelreren.client3.user.help.FeedBackActivity
import com.pelreren.client3.user.house.MyHouseNewActivity
import com.pelreren.client3.user.login.LoginUtil
import com.pelreren.client3.user.login.event.UserAuthEvent
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.user.profile.MainUserInfoActivity
import com.pelreren.client3.user.profile.UserQRCodeActivity
import com.pelreren.client3.user.setting.SettingActivity
import com.pelreren.client3.util.DataCacheHelper
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.http.HttpClient
import com.pelreren.lib3.http.SimpleHttpListener
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.util.ToastUtil
import com.pelreren.lib3.view.CircleImageView
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Methods here cast mContext to Activity, BaseCoroutineActivity or MainActivity, so it has to be
 * an activity of those types, or those casts throw ClassCastException.
 */
class NewMineFragment(mContext: Context) : MainBaseView(mContext) {
    /**
     * Built on the first advert click and used only to route advert links, so clicks on other
     * entries never create it.
     */
    private val serviceContext: ServiceContext by lazy {
        ServiceContext()
    }

    override fun initView(): View {
        // The check lets initView run more than once, because EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The layout is inflated only on the first call, so later calls return the same view with
        // whatever text and visibility it already holds.
        if (mRootView == null) {
            setRootView(LayoutInflater.from(mContext).inflate(R.layout.main_tab_mine_new, null))
        }
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // here before the caller attaches it again.
        val parent = mRootView.parent
        if (parent is ViewGroup) {
            parent.removeView(mRootView)
        }

        // This runs on every initView call, and setting a listener replaces the old one on the
        // same view, so listeners do not pile up.
        initListener()
        return mRootView
    }

    private fun initListener() {
        // A single listener serves every entry and dispatches on the view id. Most branches only
        // choose an Intent, which is started once after the when. The H5, bill, wallet, smart-home
        // and camera branches start their own flow instead.
        val onClickListener = View.OnClickListener { v ->
            v.disableTemp()
            val webUrl = MainConfig.URL_POINTS_MALL
            var intent: Intent? = null
            when (v.id) {
                // The bill request is sent only when the verify dialog helper returns true, and
                // then it goes out over the network before anything opens.
                R.id.ll_my_bill ->
                    if (UserVerifyUtil.showVerifyInfoDialog(context)) {
                        gotoPayOrderList()
                    }

                R.id.iv_avatar,
                R.id.tv_username -> if (checkTourist()) {
                    MainUserInfoActivity.actionStart(
                        mContext as Activity,
                        SelletorApplication.getUserId_2()
                    )
                }

                R.id.iv_setting ->
                    if (checkTourist()) {
                        intent = Intent(mContext, SettingActivity::class.java)
                    }

                R.id.cl_qr_code ->
                    if (checkTourist()) {
                        intent = Intent(mContext, UserQRCodeActivity::class.java)
                    }

                R.id.cl_feedback ->
                    if (checkTourist()) {
                        intent = Intent(mContext, FeedBackActivity::class.java)
                    }

                R.id.cl_about_us ->
                    if (checkTourist()) {
                        intent = Intent(mContext, AboutUsActivity::class.java)
                    }

                R.id.cl_door_config ->
                    if (checkTourist()) {
                        intent = Intent(mContext, DoorTipActivity::class.java)
                    }

                R.id.cl_smart_home ->
                    if (checkTourist()) {
                        HomeSmartHomeViewHolder.startSmartHome(context as BaseCoroutineActivity)
                    }

                // The trailing comma after the last id is allowed in a Kotlin when condition list,
                // so this branch matches exactly the two ids.
                R.id.tv_user_info_num,
                R.id.tv_my_coupon,
                -> if (checkTourist()) {
                    intent = Intent(mContext, CouponActivity::class.java)
                }

                R.id.tv_my_score,
                R.id.tv_user_score,
                -> if (checkTourist()) {
                    // Points mall is opened with the flags true and false, while the fine-living
                    // order page below passes false and false.
                    PelreRenH5Activity.startH5Activity(
                        mContext,
                        webUrl,
                        true,
                        false
                    )
                }

                R.id.tv_my_card,
                R.id.tv_user_card_num,
                -> if (checkTourist()) {
                    PelreRenH5Activity.startH5Activity(
                        context,
                        CommonLibConfig.H5_URL + "lifeservermallH5/#/cardList"
                    )
                }

                R.id.cl_mine_activity,
                ->
                    if (checkTourist()) {
                        intent = Intent(mContext, MyActivityListActivity::class.java)
                    }


                R.id.cl_fine_living,
                ->
                    if (checkTourist()) {
                        PelreRenH5Activity.startH5Activity(
                            mContext,
                            MainConfig.GSHOP_MY_ORDER_URL,
                            false,
                            false
                        )
                    }

                R.id.cl_belong_report,
                ->
                    if (checkTourist()) {
                        intent = Intent(mContext, ReportOrderActivity::class.java)
                    }

                R.id._evt_cl_ad_1,
                R.id._evt_cl_ad_2,
                -> {
                    // setUserCenterInfo sets this tag to the HomeAdModel at the moment it makes
                    // the slot visible for an advert at index 0 or 1.
                    val advertModel = v.tag as HomeAdModel
                    // Only the link URL is filled in, and the other text fields are passed as
                    // empty strings.
                    serviceContext.jump(
                        ServiceJumpBean(
                            context,
                            "",
                            advertModel.linkUrl,
                            "",
                            "",
                            ""
                        ).apply {
                            // appId is overwritten only for a non-empty appid, so a null or empty
                            // one leaves the bean's own value in place.
                            if (!advertModel.appid.isNullOrEmpty()) this.appId = advertModel.appid
                        })
                }
                R.id.cl_mine_wallet ->
                    if (checkTourist()) {
                        getGFWalletAccountAuth()
                    }
                R.id.cl_address_config ->
                    if (checkTourist()) {
                        intent = Intent(mContext, MyHouseNewActivity::class.java)
                    }
                // This entry skips the tourist check and asks the hosting activity for camera
                // permission with CAMERA_REQUEST_CODE.
                R.id.cl_camera_test ->
                    (mContext as BaseCoroutineActivity).requestCameraPermission(CAMERA_REQUEST_CODE)
                else -> {}
            }
            // intent stays null when the branch started its own flow, when a guard failed, or when
            // the id matched no branch, and in those cases nothing is launched here.
            intent?.apply { mContext.startActivity(this) }
        }

        mRootView.findViewById<CircleImageView>(R.id.iv_avatar).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_user_info_num).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_user_score).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_belong_report)
            .setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_fine_living)
            .setOnClickListener(onClickListener)
        mRootView.findViewById<LinearLayout>(R.id.cl_address_config)
            .setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_user_card_num).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_my_card).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_qr_code).setOnClickListener(onClickListener)
        mRootView.findViewById<ImageView>(R.id.iv_setting).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_feedback).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_about_us).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_username).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_my_coupon).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_my_score).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_door_config)
            .setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_my_activity_number).setOnClickListener(onClickListener)
        mRootView.findViewById<TextView>(R.id.tv_order_total).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.ll_my_bill).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_1).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_smart_home).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_mine_activity).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_mine_wallet).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_2).setOnClickListener(onClickListener)
        mRootView.findViewById<ConstraintLayout>(R.id.cl_camera_test).setOnClickListener(onClickListener)
        // Only pull-down is enabled. Each pull runs refreshData, whose onFinish block closes the
        // indicator.
        mRootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableLoadMore(false)
        mRootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshListener {
            refreshData()
        }
        // The activity entry is made visible whenever the listeners are wired, whatever its state
        // in the layout.
        mRootView.findViewById<ConstraintLayout>(R.id.cl_mine_activity).visible()
    }

    fun getView(): View {
        return this.mRootView
    }

    /**
     * 数据加载
     */
    override fun initData() {
        // Only cached data is drawn here and no request is made. setUserCenterInfo runs first
        // because it may copy a changed nickname or avatar into the app user info before
        // setUserInfo draws them.
        setUserCenterInfo()
        setUserInfo()
        setSmartHome()
        setGFWallet()
    }

    /**
     * 设置用户信息
     */
    private fun setUserInfo() {
        // The name always comes from the app user info. The avatar comes from the cached user
        // center model whenever one exists, and otherwise from headImgUrl. Both the placeholder
        // and the error image are the default portrait.
        SelletorApplication.Instance().userInfo.apply {
            val tvTitle = mRootView.findViewById<TextView>(R.id.tv_username)
            tvTitle.text = this.nickName
            val userInfoModel = DataCacheHelper.getHomeMineInfoCache()
            val imgUrl = if (userInfoModel != null) userInfoModel.avatar else this.headImgUrl
            val avatarIv = mRootView.findViewById<CircleImageView>(R.id.iv_avatar)
            ImageLoader.with(mContext).placeholder(R.mipmap.ic_login_default_portrait)
                .error(R.mipmap.ic_login_default_portrait).url(StringUtil.checkUrlProfix(imgUrl))
                .into(avatarIv)
        }
    }

    /**
     * 外部更新数据
     */
    fun update() {
        // This re-runs the cache-based drawing and sends no network request.
        initData()
        setSmartHome()
    }

    override fun isVisibleToUserForAutofill(virtualId: Int): Boolean {
        return super.isVisibleToUserForAutofill(virtualId)
    }

    /**
     * 跳转到支付订单
     */
    private fun gotoPayOrderList() {
        // The loading view shown here is dismissed in both callbacks below, so success and failure
        // each close it exactly once.
        showLoading()
        // A null project code, mobile or house code is sent as an empty string instead of being
        // left out.
        val params = HashMap<String, Any>().apply {
            this["projectCode"] =
                SelletorApplication.Instance().userInfo.mainProjectCode ?: ""
            this["mobile"] = SelletorApplication.Instance().userInfo.mobile ?: ""
            this["houseCode"] = SelletorApplication.Instance().userInfo.mainHouseCode ?: ""
        }
        HttpClient.post(
            "sip/ghome/getHouseInfo.do",
            params,
            object : SimpleHttpListener<PayFeesRelationDataResult>() {
                override fun onSucceed(result: PayFeesRelationDataResult) {
                    dismissLoading()
                    // Only code 10000 counts as success. Any other code shows the response desc
                    // together with the code.
                    if (result.code == 10000) {
                        // The whole house info response is handed to the history bill screen.
                        HistoryBillActivity.actionStart(
                            context as Activity,
                            result,
                            ""
                        )
                    } else {
                        showToast(result.desc, result.code)
                    }
                }

                override fun onFailed(result: PayFeesRelationDataResult) {
                    dismissLoading()
                    showToast(result.desc, result.code)
                }
            })
    }

    private fun getGFWalletAccountAuth() {
        showLoading()
        val params = HashMap<String, Any>().apply {
            // The user's userId is sent under the key openId.
            this["openId"] = SelletorApplication.Instance().userInfo.userId
        }
        HttpClient.post(
            "app/ghome/cgb/accountAuth.do",
            params,
            object : SimpleHttpListener<GFWalletAccountAuthResult>() {
                override fun onSucceed(result: GFWalletAccountAuthResult) {
                    dismissLoading()
                    // On code 10000 the H5 page opens with result.result?.url, which is null when
                    // the response carries no inner result.
                    if (result.code == 10000) {
                        PelreRenH5Activity.startH5Activity(
                            context,
                            result.result?.url
                        )
                    } else {
                        showToast(result.desc, result.code)
                    }
                }

                override fun onFailed(result: GFWalletAccountAuthResult) {
                    dismissLoading()
                    showToast(result.desc, result.code)
                }
            })
    }

    private fun setGFWallet() {
        // Visibility follows a cached flag only. This runs from initData and again on each
        // UserAuthEvent.
        if (DataCacheHelper.getGFWalletVisible()) {
            mRootView.findViewById<ConstraintLayout>(R.id.cl_mine_wallet).visible()
        } else {
            mRootView.findViewById<ConstraintLayout>(R.id.cl_mine_wallet).gone()
        }
    }

    /**
     * 数据请求
     */
    fun refreshData() {
        //判断是否有物业项目功能
        setHasEstateFunction()
        setUserInfo()
        LoginUtil.refreshUserAuthInfoAndPostEvent()
        // The update marker is shown only while hasUpdateAppVersion returns true, and is hidden
        // otherwise.
        mRootView.findViewById<View>(R.id.tv_update).visibility =
            if (SelletorApplication.Instance().hasUpdateAppVersion()) View.VISIBLE else View.GONE
        (mContext as BaseCoroutineActivity).launch {
            httpPost<UserCenterModel>(
                MainConfig.URL_HOME_MINE,
                makeParams().putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            ).obs {
                this.onSuccess {
                    // The result is written to the cache first and setUserCenterInfo then reads it
                    // back, so the avatar and counters on screen always match the stored copy.
                    DataCacheHelper.cacheHomeMineInfo(it.result)
                    setUserCenterInfo()
                }

                // A failure shows only the error message, and the cached data and views stay as
                // they were.
                this.onFailed { errMsg, _ -> this@NewMineFragment.showToast(errMsg) }
                this.onFinish { mRootView.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh() }
            }
        }

    }


    /**
     * 设置用户中心信息
     */
    fun setUserCenterInfo() {
        // With no cached model, all six counters show "0" and the red dot is hidden. The day text
        // is made invisible, so it keeps its space, and both advert slots are removed from layout.
        val userInfoModel = DataCacheHelper.getHomeMineInfoCache()
        if (userInfoModel == null) {
            mRootView.findViewById<TextView>(R.id.tv_user_info_num).text = "0"
            mRootView.findViewById<TextView>(R.id.tv_user_score).text = "0"
            mRootView.findViewById<TextView>(R.id.tv_user_card_num).text = "0"
            mRootView.findViewById<TextView>(R.id.tv_goods_num).text = "0"
            mRootView.findViewById<TextView>(R.id.tv_report_number).text = "0"
            mRootView.findViewById<TextView>(R.id.tv_my_activity_number).text = "0"
            mRootView.findViewById<ImageView>(R.id.iv_red_dot).gone()
            mRootView.findViewById<TextView>(R.id.tv_user_day).invisible()
            mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_1).gone()
            mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_2).gone()
        } else {
            //同步到信息到User
            SelletorApplication.Instance().userInfo.apply {
                // Fields are copied and saved only when the nickname or avatar differs from the
                // app user info, so an unchanged model causes no save and no second avatar load.
                if (this.nickName != userInfoModel.nickName || this.headImgUrl != userInfoModel.avatar) {
                    this.nickName = userInfoModel.nickName
                    this.headImgUrl = userInfoModel.avatar
                    SelletorApplication.Instance().setAndSaveUserInfo(this)
                    setUserInfo()
                }
            }
            mRootView.findViewById<TextView>(R.id.tv_user_info_num).text =
                userInfoModel.couponNumber.toString()
            mRootView.findViewById<TextView>(R.id.tv_user_score).text =
                userInfoModel.userScore.toString()
            mRootView.findViewById<TextView>(R.id.tv_user_card_num).text =
                userInfoModel.cardNumber.toString()
            mRootView.findViewById<TextView>(R.id.tv_goods_num).text =
                userInfoModel.essenceNumber.toString()
            mRootView.findViewById<TextView>(R.id.tv_report_number).text =
                userInfoModel.reportNumber.toString()
            mRootView.findViewById<TextView>(R.id.tv_my_activity_number).text =
                userInfoModel.activityNumber.toString()
            // The red dot shows only for the exact string "01". Any other value, null included,
            // hides it.
            if (userInfoModel.orderRedDot == "01") {
                mRootView.findViewById<ImageView>(R.id.iv_red_dot).visible()
            } else {
                mRootView.findViewById<ImageView>(R.id.iv_red_dot).gone()
            }
            mRootView.findViewById<TextView>(R.id.tv_user_day).also {
                it.visible()
                // For registerDays = 12 the text reads "这是你使用想家的第 12 天".
                it.text = "这是你使用想家的第 ${userInfoModel.registerDays} 天"
            }


            // A null or empty list removes both slots from layout. Otherwise both start invisible
            // and the loop makes visible only the slots that get an advert. With one advert, slot
            // 1 shows and slot 2 stays invisible but keeps its space. Adverts after index 1 are
            // ignored.
            userInfoModel.advertList.apply {
                if (this.isNullOrEmpty()) {
                    mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_1).gone()
                    mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_2).gone()
                } else {
                    mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_1).invisible()
                    mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_2).invisible()

                    this.forEachIndexed { index, advert ->
                        when (index) {
                            0 -> {
                                mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_1)
                                    .apply {
                                        // The advert tid is stored as pId on the slot view for
                                        // click tracking. The tag set below is what the click
                                        // handler reads back as HomeAdModel.
                                        ClickEventHelper.putParam(this, "pId", advert.tid)
                                        visible()
                                        tag = advert
                                        findViewById<TextView>(R.id.tv_advert_name1).text =
                                            advert.advertName
                                        // The poster URL goes through checkUrlPrefix before
                                        // loading, and mine_adv_null stands in while loading and
                                        // on error.
                                        ImageLoader.with(this@NewMineFragment.context)
                                            .url(advert.posterUrl.checkUrlPrefix())
                                            .placeholder(R.mipmap.mine_adv_null)
                                            .error(R.mipmap.mine_adv_null)
                                            .into(findViewById<ImageView>(R.id.iv_advert_1))
                                    }
                            }
                            // The second slot is filled in the same way as the first, using its
                            // own name and image views.
                            1 -> {
                                mRootView.findViewById<ConstraintLayout>(R.id._evt_cl_ad_2)
                                    .apply {
                                        ClickEventHelper.putParam(this, "pId", advert.tid)
                                        visible()
                                        tag = advert
                                        findViewById<TextView>(R.id.tv_advert_name2).text =
                                            advert.advertName
                                        ImageLoader.with(this@NewMineFragment.context)
                                            .url(advert.posterUrl.checkUrlPrefix())
                                            .placeholder(R.mipmap.mine_adv_null)
                                            .error(R.mipmap.mine_adv_null)
                                            .into(findViewById<ImageView>(R.id.iv_advert_2))
                                    }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * EventBus delivers this on the main thread, so the views can be changed directly. It is only
     * called while this object is registered, from initView until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSmartHomeConfig(event: UserAuthEvent) {
        // Only the smart-home and wallet entries are recomputed. The counters and adverts are left
        // as they are.
        setSmartHome()
        setGFWallet()
    }

    /**
     * Called when the hosting activity is destroyed, so the bus no longer holds this view.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * 根据是否有物业项目功能设置入口的可见性
     */
    fun setHasEstateFunction() {
        // The camera test entry is shown only when MainActivity reports the estate function, and
        // is removed from layout otherwise.
        val hasEstateFunction = (mContext as MainActivity).hasEstateFunction()
        mRootView?.findViewById<ConstraintLayout>(R.id.cl_camera_test)?.visibility =
            if (hasEstateFunction) View.VISIBLE else View.GONE
    }

    private fun setSmartHome() {
    }

    companion object {
        /**
         * The request code passed with the camera permission request from the camera test entry.
         */
        const val CAMERA_REQUEST_CODE = 6132
    }
}
