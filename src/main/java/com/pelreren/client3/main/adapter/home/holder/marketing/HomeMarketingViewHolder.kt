/*
 * Shows a marketing card: a tab strip above a ViewPager2 with a news page (MSG) and a hot-selling
 * house page (HOUSE_SELL). onBind builds the tab list and vpDataList in the same order, so a tab
 * index is also a page index. Clicking a tab moves the pager, and onPageSelected marks the
 * matching tab and shows its tip. The page adapters receive this holder and read its lazily
 * computed sizes, colors, caches and vpDataList.
 */
package com.pelreren.client3.main.adapter.home.holder.marketing

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.util.WXLaunchProgram
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.holder.HomeViewHolder
import com.pelreren.client3.main.model.marketing.ComponentsModel
import com.pelreren.lib3.config.CommonLibConfig
import com.pelreren.lib3.view.util.DisplayUtil
import com.google.gson.Gson

private const val NO_HOT_MSG = "暂无热点"

class HomeMarketingViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<MainHomeData.MarketingData>(adapter, itemView) {
    /**
     * Holds the last bound data; onBind returns early when the new data is == to it.
     */
    private var oldData: MainHomeData.MarketingData? = null
    internal val dp6 by lazyUnLock {
        DisplayUtil.dip2px(context, 6f)
    }
    private val dp44 by lazyUnLock {
        DisplayUtil.dip2px(context, 44f)

    }
    /**
     * Page width is the screen width minus 56dp; for example, a 1080px screen at density 3 gives
     * 1080 - 168 = 912px.
     */
    internal val vpWidth by lazyUnLock {
        DisplayUtil.getScreenWidth(context) - DisplayUtil.dip2px(context, 56f)
    }
    /**
     * Keeps a 1.647 width-to-height ratio: 912 / 1.647 gives a height of about 553px.
     */
    internal val vpHeight by lazyUnLock {
        (vpWidth / 1.647f).toInt()
    }
    private val dp50_5 by lazyUnLock {
        DisplayUtil.dip2px(context, 50.5f)
    }
    private val dp48_5 by lazyUnLock {
        DisplayUtil.dip2px(context, 48.5f)
    }
    /**
     * The house image is the page height less 48.5dp, and its width keeps the 1.647 ratio; a 553px
     * page gives about 407px tall and 670px wide.
     */
    internal val houseSellImgHeight by lazyUnLock {
        vpHeight - dp48_5
    }

    internal val houseSellImgWidth by lazyUnLock {
        (houseSellImgHeight * 1.647).toInt()
    }
    /**
     * The news image is the page height less 44dp and 50.5dp, with width at a 1.7885 ratio; a
     * 553px page gives about 269px tall and 481px wide.
     */
    internal val msgImgHeight by lazyUnLock {
        vpHeight - dp44 - dp50_5
    }
    internal val msgImgWidth by lazyUnLock {
        (msgImgHeight * 1.7885f).toInt()
    }
    private val color_FF604C by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_FF604C)
    }
    internal val color_222222 by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_222222)
    }
    internal val color_white by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_white)
    }
    internal val color_959BA6 by lazy {
        ContextCompat.getColor(itemView.context, R.color.color_959BA6)
    }
    /**
     * Page data, refilled in each onBind; each index matches the same index in the tab list.
     */
    internal val vpDataList = ArrayList<Data>()
    internal val cacheViewList by lazyUnLock {
        mutableListOf<View>()
    }
    internal val tagViewCacheList = ArrayList<TextView>()
    internal val msgAdapter by lazyUnLock { MarketingMsgAdapter(this) }
    internal val gson = Gson()
    internal val houseSellAdapter by lazyUnLock { MarketingHouseSellAdapter(this) }

    private val tabAdapter by lazy {
        MarketingTabAdapter(this).apply {
            // Only moves the pager; the onPageSelected callback then updates the chosen tab and
            // the tip.
            setOnItemClickListener { adapter, view, position ->
                itemView.findViewById<ViewPager2>(R.id.vp).currentItem = position
            }
        }
    }
    private val contentAdapter by lazyUnLock {
        MarketingContentAdapter(this)
    }

    init {
        // The pager height is fixed at construction, so the size values resolve once, before any
        // bind.
        itemView.findViewById<ViewPager2>(R.id.vp).layoutParams.height = vpHeight
        itemView.findViewById<RecyclerView>(R.id.tabRecyclerView).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.tabRecyclerView).adapter = tabAdapter
        itemView.findViewById<ViewPager2>(R.id.vp).adapter = contentAdapter
        itemView.findViewById<ViewPager2>(R.id.vp).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // When the pager is idle the attach hook runs; while it is dragging or settling
                // the detach hook runs.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    onViewAttachedToWindow()
                } else {
                    onViewDetachedFromWindow()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // All tabs are cleared first, so exactly one tab is chosen. The position must
                // exist in the tab list, which relies on the tab and page lists staying aligned.
                tabAdapter.data.forEach {
                    it.chose = false
                }
                tabAdapter.data[position].chose = true
                tabAdapter.notifyDataSetChanged()
                itemView.findViewById<TextView>(R.id.tvPUnit).text = tabAdapter.data[position].tip
            }
        })
        // With at most two pages, both pages stay created.
        itemView.findViewById<ViewPager2>(R.id.vp).offscreenPageLimit = 2
    }

    internal fun jumpWxMp(model: ComponentsModel) {
        // String fields pass through gson.toJson, so quotes and escapes are valid JSON, while
        // relation_type is inserted raw. A null field becomes the quoted text "null" because
        // toString is called on it.
        val fields = "page/mainPage/pages/entry/main?page_type=outside&fields={" +
                "\"relation_type\":${model.relation_type},\"relation_name\":${gson.toJson(model.relation_name.toString())},\"relation_id\":${gson.toJson(model.relation_id.toString())},\"link_url\":\"\",\"params\":\"{}\",\"icon_url\":${gson.toJson(model.icon_url.toString())},\"title\":${gson.toJson(model.title.toString())},\"channel_app\":\"dichanwuye\"}"
        WXLaunchProgram.instence(SelletorApplication.Instance()).startWXMiniProgram(
            context,
            if (CommonLibConfig.isDebugRequestUrl) "gh_debug_mini_program_id" else "gh_release_mini_program_id",
            fields,
            if (CommonLibConfig.isDebugRequestUrl) 2 else 0)
    }
    internal fun getNoZeroPriceStr(p: Float): String {
        // Drops a zero fraction: 12.0f gives "12" and 12.5f gives "12.5".
        return if (p - p.toInt() == 0f) {
            "${p.toInt()}"
        } else {
            "$p"
        }
    }

    override fun onBind(data: MainHomeData.MarketingData, position: Int, payloads: List<Any>) {
        // Skipping equal data keeps the pager from jumping back to page 0 on every rebind.
        if (oldData != null && oldData == data) {
            return
        }
        oldData = data
        val list = ArrayList<TabModel>()
        vpDataList.clear()
        // Each tab and its page are appended together, news first and houses second.
        if (data.msg != null) {
            list.add(TabModel("示例资讯", "探索生活的可能性", false))
            vpDataList.add(Data(data.msg, null, VpType.MSG))
        }
        if (data.house != null) {
            list.add(TabModel("热销楼盘", "开启美好生活", false))
            vpDataList.add(Data(null, data.house, VpType.HOUSE_SELL))
        }
        // If both msg and house are null, the list is empty and first() throws
        // NoSuchElementException.
        list.first().chose = true
        tabAdapter.setNewData(list)
        itemView.findViewById<TextView>(R.id.tvPUnit).text = list.first().tip
        // The first tab and its tip are set here directly because setCurrentItem(0) may not call
        // onPageSelected when the pager is already on page 0.
        contentAdapter.notifyDataSetChanged()
        itemView.findViewById<ViewPager2>(R.id.vp).setCurrentItem(0, false)
    }
}
