/*
 * Renders a home-page section of tabbed service pages: a horizontal tab list above a ViewPager2
 * whose pages each lay out up to four service cards, with card sizes derived from the screen
 * width. onBind gives the same HomeVerticalModel list to both adapters. Selecting a page marks its
 * tab as chosen, and tapping a tab moves the pager. A main-thread Handler advances the pager one
 * page every 3000 ms; binding, re-attaching with data, or the pager going idle reschedules it,
 * while detaching and pager scrolling cancel it. The itemView's rcvLoopView and each card's
 * LoopView run their own rotations alongside this timer.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.client3.main.model.home.HomeLoopModel
import com.pelreren.client3.main.model.home.HomeVerticalModel
import com.pelreren.client3.main.model.home.HomeVerticalServiceModel
import com.pelreren.client3.service.model.ServiceJumpBean
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.client3.view.loopview.LoopAdapter
import com.pelreren.client3.view.loopview.LoopView
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil

import kotlinx.android.synthetic.main.item_home_business.view.*
import kotlinx.android.synthetic.main.item_home_business_content.view.*
import kotlinx.android.synthetic.main.item_home_business_loop.view.*
import kotlinx.coroutines.CoroutineScope

/**
 * The two adapters are created once per holder and reused, so a rebind only swaps their data and
 * restarts the timers.
 */
class HomeBusinessViewHolder(
    val scope: CoroutineScope,
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.BusinessData>(adapter, itemView) {


    /**
     * Posts loopRunnable on the UI thread. At most one is ever pending, because startLoop removes
     * it before posting.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Last bound data, compared with equals in onBind to tell new content from a rebind of the
     * same content. While it is null, onViewAttachedToWindow keeps every loop stopped.
     */
    private var oldData: MainHomeData.BusinessData? = null

    /**
     * Card title colors. Which card gets which color depends on how many cards the page has and on
     * the card's slot, as chosen in contentAdapter.convert.
     */
    private val color_FF6D1E by lazy {
        Color.parseColor("#FF6D1E")
    }

    private val color_C98E27 by lazy {
        Color.parseColor("#C98E27")
    }
    private val color_457CE0 by lazy {
        Color.parseColor("#457CE0")
    }

    private val color_EB6969 by lazy {
        Color.parseColor("#EB6969")
    }

    private val color_EC6608 by lazy {
        Color.parseColor("#EC6608")
    }
    private val color_FF604C by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_FF604C)
    }

    private val color_222222 by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_222222)
    }

    private val color_959BA6 by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_959BA6)
    }

    private var curIndex = 0

    /**
     * The same list instance is handed to every avatar view bound by setTabContent, so all of them
     * share one pool.
     */
    private val imgPools: MutableList<ImageView> by lazy { ArrayList<ImageView>() }


    /**
     * Every card size starts from W, the screen width minus 38dp. Example at a 1080px screen and
     * density 3: W = 966, so card 1 in the four-card layout is (966 * 0.3234).toInt() = 312px
     * wide.
     */
    internal val itemOneWidthWhenThreeAbove: Int by lazy {
        val width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 38f))
        (width * 0.3234f).toInt()
    }

    /**
     * Half of W, used by the two- and three-card layouts: 483px in the example.
     */
    internal val itemWidthWhenTwo by lazyUnLock {
        (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 38f)) / 2
    }

    /**
     * 8dp gap between cards, 24px in the example.
     */
    private val dp_8 by lazyUnLock {
        DisplayUtil.dip2px(context, 8f)
    }

    /**
     * Room beside card 1 in the four-card layout: 1080 - 114 - 312 = 654px in the example.
     */
    internal val itemTwoWidthWhenThreeAbove by lazyUnLock {
        DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 38f) - itemOneWidthWhenThreeAbove
    }

    /**
     * Start of the right column in the two- and three-card layouts: 483 + 24 = 507px.
     */
    internal val itemTwoMarginStartWhenTwo by lazyUnLock {
        itemWidthWhenTwo + dp_8
    }


    /**
     * Start of the right column in the four-card layout: 312 + 24 = 336px.
     */
    internal val itemTwoMarginStartWhenThreeAbove by lazyUnLock {
        itemOneWidthWhenThreeAbove + dp_8
    }

    /**
     * Full card height, 0.4836 of W: 467px in the example. init uses the same formula for the
     * pager height.
     */
    private val itemOneHeight by lazyUnLock {
        val width = (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 38f))
        (width * 0.4836f).toInt()
    }

    /**
     * Two stacked cards plus one gap fill the full height: (467 - 24) / 2 = 221px.
     */
    internal val itemTwoHeightWhenThreeAbove by lazyUnLock {
        (itemOneHeight - dp_8) / 2
    }

    /**
     * Top of the lower row: 221 + 24 = 245px.
     */
    internal val itemThreeMarginTop by lazyUnLock {
        itemTwoHeightWhenThreeAbove + dp_8
    }

    /**
     * The lower right area split into two cards with a gap between them: (654 - 24) / 2 = 315px.
     */
    internal val itemWidthOfFour by lazyUnLock {
        (itemTwoWidthWhenThreeAbove - dp_8) / 2
    }

    /**
     * Card 4's right edge sits 30dp from the screen's right edge: 1080 - 90 - 315 = 675px. That
     * leaves 24px between card 3 (336 to 651px) and card 4.
     */
    internal val itemFourMarginStart by lazyUnLock {
        DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 30f) - itemWidthOfFour
    }


    /**
     * Tab strip. The chosen tab is drawn darker and larger (18dp against 16dp), and its bottom
     * line's visibility follows the same chose flag.
     */
    private val tabAdapter by lazy {
        object :
            BaseQuickAdapter<HomeVerticalModel, BaseViewHolder>(R.layout.item_home_business_tab) {
            override fun convert(holder: BaseViewHolder, item: HomeVerticalModel) {
                val titleView = holder.getView<TextView>(R.id.tvTitle)
                titleView.text = item.typeName
                titleView.setTextColor(if (item.chose) color_222222 else color_959BA6)
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (item.chose) 18f else 16f)
                holder.setGone(R.id.bottomLine, item.chose)
            }
        }.apply {
            // Tapping a tab only moves the pager. The chose flags are updated by onPageSelected in
            // init.
            setOnItemClickListener { adapter, view, position ->
                itemView.viewPager.currentItem = position
            }
        }
    }


    /**
     * One listener is shared by every card. It reads the model that setTabContent stored under
     * R.id.tag_object, so a card clicked before being bound fails this cast.
     */
    private val contextClickListener by lazy {
        View.OnClickListener { v ->
            val model = v.getTag(R.id.tag_object) as HomeVerticalServiceModel
            val serviceJumpBean =
                ServiceJumpBean(context, model.serviceName, model.serviceUrl, "", "", "")
            // appId goes onto the jump bean only when present and non-empty. Otherwise the bean
            // keeps what its constructor set.
            if (model.appId != null) {
                val appId = model.appId
                if (appId.isNotEmpty()) {
                    serviceJumpBean.appId = appId
                }
            }
            serviceJump(serviceJumpBean)
        }
    }


    private val contentAdapter by lazy {
        object :
            BaseQuickAdapter<HomeVerticalModel, BaseViewHolder>(R.layout.item_home_business_content) {
            override fun convert(holder: BaseViewHolder, item: HomeVerticalModel) {
                // Page views are recycled, so all four cards are hidden first. setTabContent makes
                // visible only the cards this page fills, and an empty service list leaves the
                // page blank.
                holder.itemView._evt_cl_card_1.gone()
                holder.itemView._evt_cl_card_2.gone()
                holder.itemView._evt_cl_card_3.gone()
                holder.itemView._evt_cl_card_4.gone()

                val position = holder.position

                // A single service takes the whole page width.
                if (item.serviceList.size == 1) {
                    holder.itemView._evt_cl_card_1.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    setTabContent(holder.itemView._evt_cl_card_1, item.serviceList[0], color_FF6D1E, position)
                } else if (item.serviceList.size == 2) {
                    holder.itemView._evt_cl_card_1.layoutParams.width = itemWidthWhenTwo
                    val itemTwoLayoutParams =
                        holder.itemView._evt_cl_card_2.layoutParams as FrameLayout.LayoutParams
                    itemTwoLayoutParams.width = itemWidthWhenTwo
                    itemTwoLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    itemTwoLayoutParams.marginStart = itemTwoMarginStartWhenTwo
                    setTabContent(holder.itemView._evt_cl_card_1, item.serviceList[0], color_FF604C, position)
                    setTabContent(holder.itemView._evt_cl_card_2, item.serviceList[1], color_FF6D1E, position)
                } else if (item.serviceList.size == 3) {
                    holder.itemView._evt_cl_card_1.layoutParams.width = itemWidthWhenTwo
                    val itemTwoLayoutParams =
                        holder.itemView._evt_cl_card_2.layoutParams as FrameLayout.LayoutParams
                    itemTwoLayoutParams.width = itemWidthWhenTwo
                    itemTwoLayoutParams.height = itemTwoHeightWhenThreeAbove
                    itemTwoLayoutParams.marginStart = itemTwoMarginStartWhenTwo
                    val itemThreeLayoutParams =
                        holder.itemView._evt_cl_card_3.layoutParams as FrameLayout.LayoutParams
                    itemThreeLayoutParams.width = itemWidthWhenTwo
                    itemThreeLayoutParams.height = itemTwoHeightWhenThreeAbove
                    itemThreeLayoutParams.marginStart = itemTwoMarginStartWhenTwo
                    itemThreeLayoutParams.topMargin = itemThreeMarginTop
                    setTabContent(holder.itemView._evt_cl_card_1, item.serviceList[0], color_457CE0, position)
                    setTabContent(holder.itemView._evt_cl_card_2, item.serviceList[1], color_EC6608, position)
                    setTabContent(holder.itemView._evt_cl_card_3, item.serviceList[2], color_C98E27, position)
                } else if (item.serviceList.size >= 4) {
                    holder.itemView._evt_cl_card_1.layoutParams.width = itemOneWidthWhenThreeAbove
                    val itemTwoLayoutParams =
                        holder.itemView._evt_cl_card_2.layoutParams as FrameLayout.LayoutParams
                    itemTwoLayoutParams.width = itemTwoWidthWhenThreeAbove
                    itemTwoLayoutParams.height = itemTwoHeightWhenThreeAbove
                    itemTwoLayoutParams.marginStart = itemTwoMarginStartWhenThreeAbove
                    val itemThreeLayoutParams =
                        holder.itemView._evt_cl_card_3.layoutParams as FrameLayout.LayoutParams
                    itemThreeLayoutParams.width = itemWidthOfFour
                    itemThreeLayoutParams.height = itemTwoHeightWhenThreeAbove
                    itemThreeLayoutParams.marginStart = itemTwoMarginStartWhenThreeAbove
                    itemThreeLayoutParams.topMargin = itemThreeMarginTop

                    val itemFourLayoutParams =
                        holder.itemView._evt_cl_card_4.layoutParams as FrameLayout.LayoutParams
                    itemFourLayoutParams.width = itemWidthOfFour
                    itemFourLayoutParams.height = itemTwoHeightWhenThreeAbove
                    itemFourLayoutParams.marginStart = itemFourMarginStart
                    itemFourLayoutParams.topMargin = itemThreeMarginTop
                    setTabContent(holder.itemView._evt_cl_card_1, item.serviceList[0], color_FF6D1E, position)
                    setTabContent(holder.itemView._evt_cl_card_2, item.serviceList[1], color_C98E27, position)
                    setTabContent(holder.itemView._evt_cl_card_3, item.serviceList[2], color_457CE0, position)
                    setTabContent(holder.itemView._evt_cl_card_4, item.serviceList[3], color_EB6969, position)
                }
                // A recycled page already has its listeners, so card 1's listener stands in for
                // all four and they are attached only once.
                if (!holder.itemView._evt_cl_card_1.hasOnClickListeners()) {
                    holder.itemView._evt_cl_card_1.setOnClickListener(contextClickListener)
                    holder.itemView._evt_cl_card_2.setOnClickListener(contextClickListener)
                    holder.itemView._evt_cl_card_3.setOnClickListener(contextClickListener)
                    holder.itemView._evt_cl_card_4.setOnClickListener(contextClickListener)
                }
            }

            /**
             * Ties the holder's rcvLoopView to the pager's attach state: stopped when the page
             * adapter leaves the pager and restarted when it returns.
             */
            override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
                super.onDetachedFromRecyclerView(recyclerView)
                this@HomeBusinessViewHolder.dealStopLoop()
            }

            override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
                super.onAttachedToRecyclerView(recyclerView)
                this@HomeBusinessViewHolder.dealStartLoop()
            }
        }
    }

    /**
     * The pager is as tall as one full card (0.4836 of W), so single-column layouts fill it
     * exactly.
     */
    init {
        val height =
            (DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 38f)) * 0.4836f
        itemView.viewPager.layoutParams.height = height.toInt()
        itemView.recyclerView.setHasFixedSize(true)
        itemView.recyclerView.adapter = tabAdapter
        itemView.viewPager.adapter = contentAdapter
        itemView.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Exactly one tab is chosen at a time. The whole strip is refreshed so the previously
            // chosen tab loses its style.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter.data.forEach { it.chose = false }
                tabAdapter.data[position].chose = true
                tabAdapter.notifyDataSetChanged()
            }

            // Loops run only while the pager is idle
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    // Reuses the attach path, which restarts both loops only when data has been
                    // bound.
                    this@HomeBusinessViewHolder.onViewAttachedToWindow()
                } else {
                    this@HomeBusinessViewHolder.onViewDetachedFromWindow()
                }
            }
        })
    }

    /**
     * Fills one card. The card must hold an ImageView, a title, a subtitle and a LoopView as
     * children 0 to 3, in that order, or the casts fail.
     */
    private fun setTabContent(rootView: ConstraintLayout, item: HomeVerticalServiceModel, titleColor: Int, index: Int) {
        rootView.visible()
        // Tags the card for click tracking with the service code and the page index it sits on.
        ClickEventHelper.putFilter(rootView, "functionCode", item.serviceCode)
        ClickEventHelper.putFilter(rootView, "index", index.toString())
        val imageView = rootView.getChildAt(0) as ImageView
        val titleView = rootView.getChildAt(1) as TextView
        val subTitleView = rootView.getChildAt(2) as TextView
        val loopView = rootView.getChildAt(3) as LoopView
        titleView.text = item.serviceName
        subTitleView.text = item.serviceTitle
        titleView.setTextColor(titleColor)
        if (item.serviceTitle.isNullOrEmpty()) {
            subTitleView.gone()
        } else {
            subTitleView.visible()
        }
        // The stored model is what contextClickListener reads on tap.
        rootView.setTag(R.id.tag_object, item)
        ImageLoader.with(context).placeholder(R.drawable.group_placeholder_square).error(R.drawable.group_placeholder_square)
            .url(item.imageUrl)
            .into(imageView)

        // Without loop content the LoopView becomes invisible, not gone, so the card's layout
        // keeps its space, and its rotation is stopped.
        if (item.loopList.isNullOrEmpty()) {
            loopView.invisible()
            loopView.stopLoop()
        } else {
            loopView.visible()
            // The loop adapter is set once per LoopView. Later binds of the recycled card only
            // replace the data and restart the loop.
            if (!loopView.isInit()) {
                loopView.setAdapter(object :
                    LoopAdapter<HomeLoopModel>(context, R.layout.item_home_business_loop) {
                    override fun bindView(
                        itemView: View,
                        item: HomeLoopModel,
                        position: Int
                    ) {
                        itemView.findViewById<TextView>(R.id.textView).text = item.content
                        itemView.multiAvatarView.imgPools = imgPools
                        itemView.multiAvatarView.setData(item.avatarList)
                    }
                })
            }
            loopView.setData(item.loopList)
            loopView.startLoop()
        }
    }

    /**
     * Only new or changed data resets both adapters and returns to page 0. A rebind of equal data
     * only restarts the loops.
     */
    override fun onBind(data: MainHomeData.BusinessData, position: Int, payloads: List<Any>) {
        if (oldData == null || oldData != data) {
            oldData = data
            // Both adapters get the same list instance, so the chose flag set below is seen by the
            // tab strip.
            contentAdapter.setNewData(data.businessTabModel)
            data.businessTabModel.first().chose = true
            tabAdapter.setNewData(data.businessTabModel)
            // Jumps without animation, then schedules the first auto-advance 3000 ms later.
            itemView.viewPager.setCurrentItem(0, false)
            startLoop()
        } else {
            dealStartLoop()
            startLoop()
        }
    }

    /**
     * Acts only while rcvLoopView exists and is VISIBLE, so a hidden or invisible loop view is
     * never started. dealStopLoop applies the same check.
     */
    private fun dealStartLoop() {
        if (itemView.rcvLoopView != null && itemView.rcvLoopView.visibility == View.VISIBLE) {
            itemView.rcvLoopView.startLoop()
        }
    }

    private fun dealStopLoop() {
        if (itemView.rcvLoopView != null && itemView.rcvLoopView.visibility == View.VISIBLE) {
            itemView.rcvLoopView.stopLoop()
        }
    }

    /**
     * With bound data both loops resume. Before the first bind both are kept stopped.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        if (oldData != null) {
            dealStartLoop()
            startLoop()
        } else {
            pauseLoop()
            dealStopLoop()
        }

    }

    /**
     * Also called while the pager is being dragged or settling, so neither loop moves pages under
     * the user's finger.
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        pauseLoop()
        dealStopLoop()
    }

    // Advances to the next tab page and schedules the following step
    private val loopRunnable = Runnable {
        val data = tabAdapter.data
        // With zero or one page nothing moves and the chain ends here, since only this branch
        // reschedules.
        if (data.isNotEmpty() && tabAdapter.data.size > 1) {
            // Wraps from the last page back to the first: with 3 pages, page 2 goes to page 0. The
            // resulting onPageSelected updates the tab strip.
            itemView.viewPager.currentItem = (itemView.viewPager.currentItem + 1) % tabAdapter.data.size
            startLoop()
        }
    }

    /**
     * Cancelling first keeps a single pending step, so each call restarts the 3000 ms countdown
     * instead of adding a second timer.
     */
    private fun startLoop() {
        pauseLoop()
        handler.postDelayed(loopRunnable, 3000)
    }

    private fun pauseLoop() {
        handler.removeCallbacks(loopRunnable)
    }

    companion object {
        /**
         * Maps an absent or empty vertical list to null. Otherwise it returns the info's own list,
         * not a copy.
         */
        fun generate(homePageInfo: NewHomePageResult.NewHomePageInfo): MutableList<HomeVerticalModel>? {
            return if (homePageInfo.verticalList.isNullOrEmpty()) null else homePageInfo.verticalList
        }
    }

}
