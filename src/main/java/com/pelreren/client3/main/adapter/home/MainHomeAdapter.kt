/*
 * Drives the home RecyclerView. Each MainHomeData's layoutId serves as its view type, and
 * onCreateViewHolder maps that id to a holder, taking a pre-built view from the matching
 * constructor pool while one is left. Binds are forwarded to the holder, with errors caught.
 * generate builds a new item list from page info plus the cached marketing row. submitDataList
 * diffs that list against dataList on an IO thread in the activity's lifecycleScope and then
 * replaces dataList. setMarketingData edits dataList in place, and when a diff is running it first
 * waits for it to finish.
 */
package com.pelreren.client3.main.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseActivity
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.tryBugly
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.holder.BaseHomeViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeAuthViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeBannerViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeBottomPlaceHolder
import com.pelreren.client3.main.adapter.home.holder.HomeBusinessViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeCommonHeadViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeCustomServiceViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeHotActivityViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeHotTopicViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeKeeperViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeNoticeViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomePrepayH5ViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeRecommendAdViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeRecommendGoodViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeServiceRecommendOneLineViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeServiceRoundViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeServiceTeamViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeServiceViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeSmartHomeViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeTopFunctionViewHolder
import com.pelreren.client3.main.adapter.home.holder.HomeVerticalViewHolder
import com.pelreren.client3.main.adapter.home.holder.marketing.HomeMarketingViewHolder
import com.pelreren.client3.main.adapter.home.holder.prepay.HomePrepayViewHolder
import com.pelreren.client3.main.adapter.home.holder.social.HomeSocialViewHolder
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeAuthView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeBannerView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeBottomPlaceHolderView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeCommonHeadView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeCustomServiceView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeHotActivityView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeHotTopicView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeKeeperView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeNotice
import com.pelreren.client3.main.adapter.home.view.ItemMainHomePrize
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeServiceTeamView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeServiceView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeSmartHomeView
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeTopFunction
import com.pelreren.client3.main.adapter.home.view.ItemMainHomeVerticalServiceView
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.marketing.MarketingModel
import com.pelreren.client3.service.strategy.ServiceContext
import com.pelreren.lib3.util.LogUtil
import com.pelreren.lib3.view.util.DisplayUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TYPE_COMMON_HEAD = R.layout.home_common_title
private const val TYPE_CUSTOM_SERVICE = R.layout.home_custom_service
private const val TYPE_TOP_FUNCTION = R.layout.home_top_function
private const val TYPE_BANNER = R.layout.home_banner
private const val TYPE_AUTH = R.layout.home_card_auth
private const val TYPE_BUSINESS = R.layout.home_card_bus
private const val TYPE_KEEPER = R.layout.home_card_role
private const val TYPE_SERVICE = R.layout.home_card_service
private const val TYPE_SMART_HOME = R.layout.home_card_service_smart
private const val TYPE_PRIZE = R.layout.home_card_prize
private const val TYPE_MARKETING = R.layout.home_card_active
private const val TYPE_SERVICE_TEAM = R.layout.home_card_team
private const val TYPE_SERVICE_ROUND = R.layout.home_card_service_round
private const val TYPE_SERVICE_RECOMMEND = R.layout.idle_card_service
private const val TYPE_SOCIAL = R.layout.idle_card_social
private const val TYPE_NOTICE = R.layout.home_card_notice
private const val TYPE_PRE_PAY = R.layout.home_card_module
/**
 * Shares its layout id with TYPE_PRIZE, so both are one view type.
 */
private const val TYPE_PRE_PAY_H5 = R.layout.home_card_prize
private const val TYPE_VERTICAL_SERVICE = R.layout.home_vertival_service
private const val TYPE_HOT_ACTIVITY = R.layout.home_hot_activity
private const val TYPE_HOT_TOPIC = R.layout.home_hot_topic
private const val TYPE_LIFE_RECOMMEND_AD = R.layout.home_life_recommend_ad
private const val TYPE_LIFE_RECOMMEND_GOOD = R.layout.home_life_recommend_good

private const val TYPE_BOTTOM_PLACE_HOLDER = R.layout.bottom_place_holder

// 特殊
private const val LINE_SORT_MARKETING = 11//营销卡片 属于第几行

/**
 * The view lists are pools that onCreateViewHolder drains from the front and never refills; once a
 * pool is empty, views are generated instead.
 */
class MainHomeAdapter(
    val context: Context, val dataList: MutableList<MainHomeData>, private val topFunctionViewList: MutableList<View>,
    private val keeperViewList: MutableList<View>, private val serviceViewList: MutableList<View>, private val noticeViewList: MutableList<View>,
    private val prizeViewList: MutableList<View>, private val prePayH5ViewList: MutableList<View>, private val headViewList: MutableList<View>,
    private val verticalServiceViewList: MutableList<View>, private val topFunctionVisibleListener: TopFunctionVisibleListener

) : RecyclerView.Adapter<BaseHomeViewHolder>() {

    /**
     * The context must be a BaseActivity. Otherwise the first diff, the first deferred
     * setMarketingData or the first business holder fails this cast.
     */
    private val baseActivity by lazyUnLock { context as BaseActivity }

    val serviceContext by lazyUnLock { ServiceContext() }

    // 服务是否开启
    var serviceOpen = false

    //推荐服务是否开启
    var serviceRecommendOpen = false

    /**
     * Holds the pixel size of 1dp.
     */
    val dp2 by lazyUnLock { DisplayUtil.dip2px(context, 1F) }

    /**
     * Last marketing row set by setMarketingData; generate passes it on so rebuilt lists keep the
     * row.
     */
    private var marketingData: MainHomeData.MarketingData? = null

    /**
     * Assigned by generate; reading it before the first generate call throws.
     */
    lateinit var homePageInfo: NewHomePageResult.NewHomePageInfo

    /**
     * The latest submitted list; the diff job copies it into dataList after dispatching the
     * updates.
     */
    private lateinit var newDataList: ArrayList<MainHomeData>

    private var diffJob: Job? = null


    /**
     * Compares oldList against newList, the lists of one submission taken on the main thread, so a
     * diff still running on the IO thread never reads dataList or a later submission's list. Item
     * identity, contents and payloads are all delegated to MainHomeData.
     */
    private fun callback(oldList: List<MainHomeData>, newList: List<MainHomeData>) = object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            if (oldItemPosition < oldList.size) {
                val data = oldList[oldItemPosition]
                return data.areItemsTheSame(newList[newItemPosition])
            }
            return false
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val data = oldList[oldItemPosition]
            return data.areContentsTheSame(newList[newItemPosition])
        }

        // A non-null payload makes RecyclerView call the payload overload of onBindViewHolder with
        // it, for a partial bind.
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val data = oldList[oldItemPosition]
            return data.getChangePayload(newList[newItemPosition])
        }
    }


    /**
     * Two data classes with the same layoutId therefore share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return dataList[position].layoutId
    }

    // viewType is the item's layout resource id
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHomeViewHolder {
        return when (viewType) {
            R.layout.home_card_auth -> HomeAuthViewHolder(this, ItemMainHomeAuthView.generate(context))
            R.layout.home_banner -> HomeBannerViewHolder(this, ItemMainHomeBannerView.generate(context))
            R.layout.bottom_place_holder -> HomeBottomPlaceHolder(this, ItemMainHomeBottomPlaceHolderView.generate(context))
            // Pooled views are used first; a new one is generated only when the pool is empty.
            R.layout.home_common_title -> HomeCommonHeadViewHolder(
                this,
                if (headViewList.isEmpty()) ItemMainHomeCommonHeadView.generate(context) else headViewList.removeAt(0)
            )
            R.layout.home_custom_service -> HomeCustomServiceViewHolder(this, ItemMainHomeCustomServiceView.generate(context))
            R.layout.home_hot_activity -> HomeHotActivityViewHolder(this, ItemMainHomeHotActivityView.generate(context))
            R.layout.home_hot_topic -> HomeHotTopicViewHolder(this, ItemMainHomeHotTopicView.generate(context))
            R.layout.home_card_role -> HomeKeeperViewHolder(
                this,
                if (keeperViewList.isEmpty()) ItemMainHomeKeeperView.generate(context) else keeperViewList.removeAt(0)
            )
            R.layout.home_card_notice -> HomeNoticeViewHolder(this, if (noticeViewList.isEmpty()) ItemMainHomeNotice.generate(context) else noticeViewList.removeAt(0))
            R.layout.home_card_prize -> HomePrepayH5ViewHolder(
                this, if (prePayH5ViewList.isEmpty()) ItemMainHomePrize.generate(context) else prePayH5ViewList
                    .removeAt(0)
            )
            R.layout.home_card_service -> HomeServiceViewHolder(
                this,
                if (serviceViewList.isEmpty()) ItemMainHomeServiceView.generate(context) else serviceViewList.removeAt(0)
            )


            R.layout.idle_card_service -> HomeServiceRecommendOneLineViewHolder(this, ItemMainHomeServiceTeamView.generate(context))
            R.layout.home_card_service_smart -> HomeSmartHomeViewHolder(this, ItemMainHomeSmartHomeView.generate(context))
            R.layout.home_top_function -> HomeTopFunctionViewHolder(
                this, if (topFunctionViewList.isEmpty()) ItemMainHomeTopFunction.generate(context) else
                    topFunctionViewList.removeAt(0), topFunctionVisibleListener
            )

            R.layout.home_vertival_service -> HomeVerticalViewHolder(
                this,
                if (verticalServiceViewList.isEmpty()) ItemMainHomeVerticalServiceView.generate(context) else verticalServiceViewList.removeAt(0)
            )
            R.layout.idle_card_social -> HomeSocialViewHolder(this, LayoutInflater.from(context).inflate(R.layout.idle_card_social, parent, false))

            R.layout.home_card_active -> HomeMarketingViewHolder(this, LayoutInflater.from(context).inflate(R.layout.home_card_active, parent, false))

            R.layout.home_card_bus -> HomeBusinessViewHolder(
                baseActivity.lifecycleScope,
                this, LayoutInflater.from(context).inflate(R.layout.home_card_bus, parent, false)
            )

            R.layout.home_card_module -> HomePrepayViewHolder(this, LayoutInflater.from(context).inflate(R.layout.home_card_module, parent, false))

            // The view type is only a key here; the inflated layout is item_home_recommend_ad.
            R.layout.home_life_recommend_ad -> HomeRecommendAdViewHolder(this, LayoutInflater.from(context).inflate(R.layout.item_home_recommend_ad, parent, false))
            R.layout.home_life_recommend_good -> HomeRecommendGoodViewHolder(this, LayoutInflater.from(context).inflate(R.layout.home_life_recommend_good, parent, false))

            R.layout.home_card_team -> HomeServiceTeamViewHolder(this,ItemMainHomeServiceTeamView.generate(context))
            // This holder gets a bare View that carries only the rv_position_service_home id.
            R.layout.home_card_service_round -> HomeServiceRoundViewHolder(this,View(context).also { it.id = R.id.rv_position_service_home })
            else -> throw  RuntimeException()
        }
    }


    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int) {
        // Full binds pass empty payloads, and failures go through tryBugly instead of crashing the
        // list.
        tryBugly {
            holder.onBindViewHolder(dataList[position], position, emptyList())
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseHomeViewHolder) {
        holder.onViewDetachedFromWindow()
    }

    override fun onViewAttachedToWindow(holder: BaseHomeViewHolder) {
        holder.onViewAttachedToWindow()
    }


    /**
     * RecyclerView binds through this overload, and an empty payloads list means a full bind. An
     * exception is logged and the row keeps whatever it showed before.
     */
    override fun onBindViewHolder(holder: BaseHomeViewHolder, position: Int, payloads: MutableList<Any>) {
        try {
            holder.onBindViewHolder(dataList[position], position, payloads)
        } catch (e: Exception) {
            LogUtil.e("home vh bind err: $e")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Stores the page info and builds the items, but applies nothing; the result still has to go
     * through submitDataList.
     */
    fun generate(
        homePageInfo: NewHomePageResult.NewHomePageInfo, isShowTip: Boolean,
        showNotice: Boolean = true
    ): ArrayList<MainHomeData> {

        this.homePageInfo = homePageInfo

        return MainHomeData.generate(homePageInfo, marketingData, isShowTip, showNotice)
    }

    fun setMarketingData(marketingModel: MarketingModel.Result) {
        // A running diff replaces dataList when it is applied, so the marketing row waits for it and
        // then goes into the new list.
        diffJob?.takeIf { it.isActive }?.let { job ->
            baseActivity.lifecycleScope.launch { job.join(); setMarketingData(marketingModel) }
            return
        }
        // If both module and propertyList are null, the row is removed rather than replaced.
        val marketingData = if (marketingModel.module == null && marketingModel.propertyList == null) null else MainHomeData.MarketingData(
            marketingModel.module, marketingModel.propertyList
        )
        // Only the first row with lineSort 11 is handled. The return right after removeAt/add
        // stops the iteration before the changed list is walked any further.
        dataList.forEachIndexed { index, mainHomeData ->
            if (mainHomeData.lineSort == 11) {
                dataList.removeAt(index)
                if (marketingData != null) {
                    dataList.add(index, marketingData)
                    this.marketingData = marketingData
                    notifyItemChanged(index)
                } else {
                    this.marketingData = null
                    notifyItemRemoved(index)
                }
                return
            }
        }
        // With no existing row, the new one goes before the first item whose lineSort is above 11;
        // for lineSorts [1, 5, 12, 20] that is index 2. When no such item exists, index stays 0.
        marketingData?.let { mData ->
            this.marketingData = mData
            dataList.run {
                var index = 0
                // return@breaking leaves the whole loop, while return@forEachIndexed only moves on
                // to the next item.
                run breaking@{
                    forEachIndexed { i, mainHomeData ->
                        if (mainHomeData.lineSort <= 11) return@forEachIndexed
                        index = i
                        return@breaking
                    }
                }
                add(index, mData)
                notifyItemInserted(index)
            }
        }
    }

    /**
     * Cancelling here keeps a pending diff from dispatching to, or replacing the data of, an
     * adapter that is no longer attached.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        diffJob?.cancel()
        diffJob = null
    }

    /**
     * True while a submitted diff has not yet been applied. The job is asked, not only kept: a diff
     * that is done before launch returns (its IO part already finished) clears diffJob before it is
     * assigned, and a cancelled one never clears it.
     */
    fun diffing() = diffJob?.isActive == true

    /**
     * Returns true as soon as either list holds an item with that functionUrl. A null model,
     * result, list or item counts as no match.
     */
    fun hasEstateFunction(homeResultModel: NewHomePageResult?): Boolean {
        homeResultModel?.result?.spreadServiceList?.forEach {
            if (it?.functionUrl == "ET9989") return true
        }
        homeResultModel?.result?.propertyServiceList?.forEach {
            if (it?.functionUrl == "ET9989") return true
        }
        return false
    }

    /**
     * adapterSubmitCallBack is called only after a diff is applied, not on the two early returns
     * below.
     */
    fun submitDataList(
        refreshDataList: ArrayList<MainHomeData>,
        adapterSubmitCallBack: AdapterSubmitCallBack
    ) {
        // List == compares elements by equals, so a list with the same contents is ignored.
        if (refreshDataList == dataList) return
        newDataList = refreshDataList
        // The first fill skips diffing and inserts the whole range directly.
        if (dataList.isEmpty()) {
            dataList.addAll(newDataList)
            notifyItemRangeInserted(0, dataList.size)
            return
        }
        // A cancelled earlier job throws from withContext when it resumes, so only the latest
        // submission is dispatched and copied.
        diffJob?.cancel()
        diffJob = baseActivity.lifecycleScope.launch {
            // The diff runs on an IO thread over a copy of dataList and this submission's list, so a
            // later submission may start meanwhile. dataList itself must not be changed on the main
            // thread until the job finishes, as the updates are dispatched against the copy.
            val diffCallback = callback(ArrayList(dataList), newDataList)
            val diffResult = withContext(Dispatchers.IO) {
                DiffUtil.calculateDiff(diffCallback)
            }
            // Dispatching and replacing dataList run in the same main-thread turn, so the next
            // layout already reads the new list.
            diffResult.dispatchUpdatesTo(this@MainHomeAdapter)
            dataList.clear()
            dataList.addAll(newDataList)
            adapterSubmitCallBack.onSubmitFinish()

            // Cleared only on completion; a cancelled job never reaches this line.
            diffJob = null

        }
    }

    fun onPause() {
        setBannerAutoPlay(false)
    }

    fun onResume() {
        setBannerAutoPlay(true)
    }

    /**
     * The empty-string payload makes each banner rebind partially rather than fully.
     */
    fun setBannerAutoPlay(canAutoPlay: Boolean) {
        dataList.forEachIndexed { index, mainHomeData ->
            if (mainHomeData is MainHomeData.BannerData) {
                mainHomeData.canAutoPlay = canAutoPlay
                notifyItemChanged(index, "")
            }
        }
    }

    var visibleRecommendGoodCount: Int = 0
}
