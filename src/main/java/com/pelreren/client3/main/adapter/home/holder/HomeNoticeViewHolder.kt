package com.pelreren.client3.main.adapter.home.holder

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.anno.AnnoDetailActivity
import com.pelreren.client3.anno.AnnoListActivity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData.NoticeData
import com.pelreren.client3.main.adapter.home.view.LayoutMainHomeNoticeView
import com.pelreren.client3.main.model.NewHomePageResult.AnnoListBean
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.view.UPMarqueeView
import com.pelreren.lib3.view.util.DisplayUtil

/**
 * 公告 holder
 */
class HomeNoticeViewHolder(adapter: MainHomeAdapter, itemView: View) : HomeViewHolder<NoticeData>(adapter, itemView) {
    /**
     * Compared with the incoming data before rebuilding the marquee pages.
     */
    private var oldData: NoticeData? = null

    /**
     * 重要、紧急
     */
    private val color_FF604C by lazyUnLock { Color.parseColor("#FF604C") }

    /**
     * 一般、提示
     */
    private val color_62676F by lazyUnLock { Color.parseColor("#62676F") }

    /**
     * 活动
     */
    private val color_6B9EFF by lazyUnLock { Color.parseColor("#6B9EFF") }

    /**
     * 宣传及其他
     */
    private val color_89CC5B by lazyUnLock { Color.parseColor("#89CC5B") }
    /**
     * 缓存View的list
     */
    private val cacheViewList: MutableList<View> by lazyUnLock {
        // Pages taken off the marquee on a rebind are kept here and reused before any new page
        // layout is generated.
        mutableListOf<View>()
    }

    init {
        // Full width and wrapped height, with a 10dp gap above the card.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = DisplayUtil.dip2px(context, 10f)
        }
        // The "more" link is set once here because it does not depend on the bound data.
        itemView.findViewById<TextView>(R.id.tvMore).setOnClickListener {
            val intent = Intent(context, AnnoListActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBind(data: NoticeData, position: Int, payloads: List<Any>) {
        // A null or empty list shows the empty text. The marquee is made invisible rather than
        // gone, so the card keeps its height, and flipping stops.
        if (data.noticeList == null || data.noticeList.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_no_data).visible()
            itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).invisible()
            itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).stopFlipping()
            return
        }


        if (oldData != null && oldData == data) {
            itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).startFlipping()
            return
        }

        itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).visible()
        itemView.findViewById<TextView>(R.id.tv_no_data).gone()
        /**
         * 第一步清理所有动画
         */
        for (i in 0 until itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).childCount) {
            // Current pages are collected for reuse, so a rebind does not inflate a fresh layout
            // per page.
            cacheViewList.add(itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).getChildAt(i))
        }
        cacheViewList.forEach {
            // Reused pages may still hold a flip animation from the previous run.
            it.clearAnimation()
        }

        itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).stopFlipping()
        /**
         * 第二部 因为公告头会展示两条公告，所以把数据封装成数组，一个position展示两条相邻的公告数据
         */
        val views = mutableListOf<View>()
        val list = mutableListOf<NoticeCombine>()
        var index = 0
        // Notices are paired two per page. For example, 5 notices give pages (0,1), (2,3) and (4,
        // none).
        while (index < data.noticeList.size) {
            // The hard cast throws if an element is not an AnnoListBean.
            val noticeCombine = NoticeCombine(data.noticeList[index] as AnnoListBean, null)
            index++
            if (index < data.noticeList.size) {
                noticeCombine.two = data.noticeList[index] as AnnoListBean
                index++
            }
            list.add(noticeCombine)
        }

        /**
         * 第三部 封装数据
         */
        for (notice in list) {
            val view: View
            // Cached pages are taken from the front, and a page is generated only when the cache
            // runs out.
            if (cacheViewList.isEmpty()) {
                view = LayoutMainHomeNoticeView.generate(context)
            } else {
                view = cacheViewList.removeAt(0)
            }

            val tvContent1 = view.findViewById<TextView>(R.id.tvContent1)
            val tvState1 = view.findViewById<TextView>(R.id.tvState1)
            val ivUnRead1 = view.findViewById<ImageView>(R.id.ivUnRead1)
            val tvContent2 = view.findViewById<TextView>(R.id.tvContent2)
            val tvState2 = view.findViewById<TextView>(R.id.tvState2)
            val ivUnRead2 = view.findViewById<ImageView>(R.id.ivUnRead2)
            val gp2 = view.findViewById<View>(R.id.gp2)
            // The first slot gets no group view, so it is never hidden; the second slot hides its
            // group when its notice is null.
            setNotice(notice.one, null, tvState1, tvContent1, ivUnRead1)
            setNotice(notice.two, gp2, tvState2, tvContent2, ivUnRead2)
            views.add(view)
        }
        itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).setViews(views)

    }


    private fun setNotice(item: AnnoListBean?, gp2: View?, tvState: TextView, tvContent: TextView, ivUnRead: ImageView) {
        if (item == null) {
            gp2?.gone()
            return
        }

        if (gp2 != null)
            gp2.visible()
        val annoTypeString = getAnnoTypeString(item.type)


        // "02"–"05" are styled as important, "01"/"08" as normal, and "06" as activity. Every
        // other type, including unknown ones, gets the prompt style.
        if (item.type == "02" || item.type == "03" || item.type == "04" || item.type == "05") {
            tvState.setBackgroundResource(R.drawable.bg_main_notice_important)
            tvState.setTextColor(color_FF604C)
        } else if (item.type == "01" || item.type == "08") {

            tvState.setBackgroundResource(R.drawable.bg_main_notice_normal)
            tvState.setTextColor(color_62676F)
        } else if (item.type == "06" /*活动*/) {
            tvState.setBackgroundResource(R.drawable.bg_main_notice_act)
            tvState.setTextColor(color_6B9EFF)
        } else {

            tvState.setBackgroundResource(R.drawable.bg_main_notice_prompt)
            tvState.setTextColor(color_89CC5B)
        }
        // Only "01" counts as read; any other value, including null, shows the unread dot.
        if ("01" == item.isRead) {
            ivUnRead.invisible()
        } else {
            ivUnRead.visible()
        }

        tvState.text = annoTypeString
        tvContent.text = item.textContent

        ClickEventHelper.putParam(tvContent, "pId", item.annoId)
        tvContent.setOnClickListener {
            val intent = Intent()
            intent.putExtra("id", item.annoId)
            intent.setClass(context, AnnoDetailActivity::class.java)
            context.startActivity(intent)
            // This marks only the in-memory bean, so a rebind with the same bean keeps the dot
            // hidden.
            item.isRead = "01"
            ivUnRead.invisible()
        }
    }

    /**
     * 当view移除的时候
     */
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Flipping is paused while off screen and resumed in onViewAttachedToWindow.
        if (itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).visibility == View.VISIBLE && itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).isFlipping) {
            itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).stopFlipping()
        }
    }

    /**
     * 当view展示的时候
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Only a visible marquee is restarted, so the empty state stays stopped.
        if (itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).visibility == View.VISIBLE && !itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).isFlipping) {
            itemView.findViewById<UPMarqueeView>(R.id.up_marquee_view).startFlipping()
        }
    }

    /**
     * 根据公告类型返回标签文字，未知类型返回空串
     */
    private fun getAnnoTypeString(type: String): String {
        when (type) {
            "01" -> return "一般"
            "02" -> return "重要"
            "03" -> return "紧急"
            "04" -> return "重要"
            "05" -> return "紧急"
            "06" -> return "活动"
            "07" -> return "宣传"
            "08" -> return "提示"
        }
        // An unknown type yields an empty label, while its tag still gets the prompt colors.
        return ""
    }
}
