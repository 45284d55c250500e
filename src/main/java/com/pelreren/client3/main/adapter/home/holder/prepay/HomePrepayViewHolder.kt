package com.pelreren.client3.main.adapter.home.holder.prepay

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.load
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.PrepayIntroDialog
import com.pelreren.client3.main.adapter.home.holder.HomeViewHolder
import com.pelreren.client3.main.event.PrepayPrizeTabSwitchEvent
import com.pelreren.client3.main.model.NewHomePageResult
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.view.util.DisplayUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

private const val TYPE_PREPAY = 0

private const val TYPE_COUPON = 1

private const val TYPE_PRIZE = 2

private const val TYPE_INVITE = 3

class HomePrepayViewHolder(adapter: MainHomeAdapter, itemView: View) :
    HomeViewHolder<MainHomeData.PrePayData>(adapter, itemView) {
    /**
     * Tab views are indexed by page type 0–3. init tags each of the twelve title, subtitle and
     * image views with its index, so one listener serves them all.
     */
    private val tabList by lazyUnLock {
        arrayOf<TextView>(
            itemView.findViewById(R.id.tvTitle1),
            itemView.findViewById(R.id.tvTitle2),
            itemView.findViewById(R.id.tvTitle3),
            itemView.findViewById(R.id.tvTitle4)
        )
    }
    private val subTitleList by lazyUnLock {
        arrayOf<TextView>(
            itemView.findViewById(R.id.tvSubTitle1),
            itemView.findViewById(R.id.tvSubTitle2),
            itemView.findViewById(R.id.tvSubTitle3),
            itemView.findViewById(R.id.tvSubTitle4)
        )
    }
    private val tabImgList by lazyUnLock {
        arrayOf<ImageView>(
            itemView.findViewById(R.id.ivTitle1),
            itemView.findViewById(R.id.ivTitle2),
            itemView.findViewById(R.id.ivTitle3),
            itemView.findViewById(R.id.ivTitle4)
        )
    }
    /**
     * Header background for each type, which setSelect indexes by type. Types 0 and 3 share the
     * first drawable.
     */
    private val bgColorList by lazyUnLock {
        arrayOf<Int>(
            R.drawable.bg_prepay_1,
            R.drawable.bg_prepay_2,
            R.drawable.bg_prepay_3,
            R.drawable.bg_prepay_1
        )
    }
    /**
     * Header image URL for each pager position. onBind fills it in the same order as vpDataList
     * and stores a null URL as an empty string.
     */
    private val headBgList = mutableListOf<String>()

    /**
     * Last data bound. onBind returns early when new data equals it, so the pages and tab state
     * are left as they are.
     */
    private var oldData: MainHomeData.PrePayData? = null

    /**
     * Chosen page type. It stays -1 until a tab is tapped or onBind runs, and onBind reads it to
     * restore the selection after new data arrives.
     */
    var curChoseType = -1
    val vpDataList = mutableListOf<HomePrepayViewHolder.ItemData>()
    private val vpAdapter by lazyUnLock {
        object : RecyclerView.Adapter<BasePrepayVpViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): BasePrepayVpViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // View type is ItemData.type. The invite page reuses the pay layout, and any other
                // type throws.
                return when (viewType) {
                    0 -> PrepayPayVH(inflater.inflate(R.layout.item_home_prepay_pay, parent, false))
                    1 -> PrepayCouponVH(
                        inflater.inflate(
                            R.layout.item_home_prepay_coupon,
                            parent,
                            false
                        )
                    )
                    2 -> PrepayPrizeVH(inflater.inflate(R.layout.item_home_prepay_prize, parent, false))
                    3 -> PrepayInviteVH(inflater.inflate(R.layout.item_home_prepay_pay, parent, false))
                    else -> throw RuntimeException()
                }
            }

            override fun onBindViewHolder(holder: BasePrepayVpViewHolder, position: Int) =
                holder.onBind(position, vpDataList[position].data)

            override fun getItemCount(): Int = vpDataList.size

            override fun getItemViewType(position: Int): Int = vpDataList[position].type

            /**
             * Forwards attach and detach to the page holders; their hooks do nothing unless a
             * subclass overrides them.
             */
            override fun onViewAttachedToWindow(holder: BasePrepayVpViewHolder) {
                super.onViewAttachedToWindow(holder)
                holder.onViewAttachedToWindow()
            }

            override fun onViewDetachedFromWindow(holder: BasePrepayVpViewHolder) {
                super.onViewDetachedFromWindow(holder)
                holder.onViewDetachedFromWindow()
            }

        }
    }

    private val tabClickListener by lazyUnLock {
        View.OnClickListener {
            val tag = it.tag as Int
            // Acts only when the tapped tab is not the current page. The pager jumps without
            // smooth scrolling.
            if (itemView.findViewById<ViewPager2>(R.id.prepayVp).currentItem != tag) {
                setSelect(tag)
                curChoseType = tag
                itemView.findViewById<ViewPager2>(R.id.prepayVp).setCurrentItem(tag, false)
            }
        }
    }

    init {
        tabList.forEachIndexed { index, textView ->
            textView.tag = index
            textView.setOnClickListener(tabClickListener)
        }
        subTitleList.forEachIndexed { index, textView ->
            textView.tag = index
            textView.setOnClickListener(tabClickListener)
        }
        tabImgList.forEachIndexed { index, imageView ->
            imageView.tag = index
            imageView.setOnClickListener(tabClickListener)
        }

        // Worked example: a 1080px screen at density 3 loses 90px for 30dp, giving a width of 990
        // and a height of 990*363/343 = 1047.7, truncated to 1047.
        val width =
            DisplayUtil.getScreenWidth(act) - DisplayUtil.dip2px(act, 30f)
        val layoutParam = RecyclerView.LayoutParams(width, (width * 363 / 343f).toInt()).apply {
            topMargin = DisplayUtil.dip2px(act, 16f)
        }
        itemView.layoutParams = layoutParam

        itemView.findViewById<ViewPager2>(R.id.prepayVp).apply {
            // Swiping is off, so pages change only through tab clicks or onBind.
            isUserInputEnabled = false
            this.adapter = vpAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps position within the four tabs. The header image is read from
                    // headBgList at the same position, so that list must stay aligned with
                    // vpDataList.
                    if (position < tabList.size) {
                        tabList[position].performClick()
                        setSelect(vpDataList[position].type)
                        itemView.findViewById<ImageView>(R.id.ivHead).load(
                            headBgList[position],
                            R.color.holder,
                            R.color.holder
                        )
                    }
                }
            })
        }

        // Shows the notice in a dialog, or a toast when the notice is null or empty.
        itemView.findViewById<TextView>(R.id.tvIntro).setOnClickListener {
            it.disableTemp()
            if (bindData.prepay.notice.isNullOrEmpty()) {
                act.showToast("暂无活动说明")
            } else {
                PrepayIntroDialog.show(act, bindData.prepay.notice)
            }
        }
    }

    override fun onBind(data: MainHomeData.PrePayData, position: Int, payloads: List<Any>) {
        if (oldData!=null && oldData==data) return
        oldData = data

        // Both lists are cleared and refilled in page order 0–3, so each type sits at the position
        // equal to its value. setSelect and tabClickListener depend on that.
        vpDataList.clear()
        val preData = data.prepay
        tabImgList.forEach {
            it.gone()
        }
        headBgList.clear()

        // Header images follow page order: page 0 uses prizeBgImg, page 1 couponBgImg, page 2
        // lotteryBgImg and page 3 inviteBgImg.
        headBgList.add(preData.prizeBgImg ?: "")
        tabList[0].visible()
        subTitleList[0].visible()
        tabImgList[0].gone()
        vpDataList.add(ItemData(0, data))

        headBgList.add(preData.couponBgImg ?: "")
        tabList[1].visible()
        subTitleList[1].visible()
        tabImgList[1].gone()
        vpDataList.add(ItemData(1, data))

        headBgList.add(preData.lotteryBgImg ?: "")
        tabList[2].visible()
        subTitleList[2].visible()
        tabImgList[2].gone()
        vpDataList.add(ItemData(2, data))

        headBgList.add(preData.inviteBgImg ?: "")
        tabList[3].visible()
        subTitleList[3].visible()
        tabImgList[3].gone()
        vpDataList.add(ItemData(3, data))

        // Restore the previously chosen tab, falling back to the first one
        var selectIndex = 0
        // Example: if curChoseType is 1, the coupon page at index 1 is kept. With -1 or no match,
        // selectIndex stays 0.
        vpDataList.forEachIndexed { index, itemData ->
            if (itemData.type == curChoseType) selectIndex = index
        }
        curChoseType = selectIndex
        setSelect(vpDataList[selectIndex].type)
        // The lists are replaced wholesale, so the whole adapter is notified before the pager
        // jumps to the restored page.
        vpAdapter.notifyDataSetChanged()
        itemView.findViewById<ViewPager2>(R.id.prepayVp).setCurrentItem(selectIndex, false)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Registering is paired with unregistering on detach. EventBus rejects a second
        // registration of the same subscriber, so these calls must alternate.
        EventBus.getDefault().register(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Resets every tab to its unselected look, then highlights the tab for type. type is used as
     * an index, so it must be 0–3.
     */
    fun setSelect(type: Int) {
        tabList.forEachIndexed { index, view ->
            if (view.visibility != View.GONE) view.visible()
            tabImgList[index].gone()
            subTitleList[index].apply {
                setBackgroundResource(0)
                setTextColor(color_80848A)
            }
        }

        // The selected title hides its text and shows its image. Its subtitle gets the highlight
        // background and white text, and the top area takes that type's background.
        tabList[type].invisible()
        tabImgList[type].visible()
        subTitleList[type].apply {
            setBackgroundResource(R.drawable.bg_item_home_prepay_select)
            setTextColor(color_white)
        }
        itemView.findViewById<ConstraintLayout>(R.id.topCl).setBackgroundResource(bgColorList[type])
    }

    private val color_white by lazyUnLock {
        ContextCompat.getColor(
            act,
            R.color.white
        )
    }

    private val color_80848A by lazyUnLock {
        Color.parseColor("#80848A")
    }

    data class ItemData(
        val type: Int,
        val data: MainHomeData.PrePayData
    )

    @Subscribe
    fun onSwitchPrizeTab(event: PrepayPrizeTabSwitchEvent) {
        /**
         * Ignored until data has been bound. Clicking the third tab runs the same path as a user
         * tap.
         */
        if (oldData == null) return
        tabList[2].performClick()
    }

    companion object {
        @JvmStatic
        fun getPrepayResultUrl(
            act: BaseCoroutineActivity,
            prepayModel: NewHomePageResult.PrepayModel,
            isCoupon: Boolean
        ): String {
            val url = prepayModel.resultUrl ?: ""

            // The query holds type 01 for a coupon or 02 otherwise, the fixed __fs=1, the model
            // id, the status bar height converted to dp, and the encoded result image value.
            val params = buildString {
                append("type=")
                append(if (isCoupon) {
                    "01"
                } else {
                    "02"
                })
                append("&__fs=1")
                append("&id=${prepayModel.id}")
                val status = DisplayUtil.px2dip(act, DeviceUtils.getStatusBarHeight(act).toFloat())
                append("&status=$status")
                append("&imgs=")
                // Uri.encode escapes reserved characters, so the image value cannot split the
                // query string.
                val encodeUrl = Uri.encode(
                    if (isCoupon) {
                        prepayModel.couponResultImg ?: ""
                    } else {
                        prepayModel.lotteryResultImgs ?: ""
                    }
                )
                append(encodeUrl)
            }
            // Example: page?a=1 becomes page?a=1&type=01&…, while a bare page becomes
            // page?type=01&…. A null resultUrl gives a string that starts with ?.
            return if (url.contains("?")) {
                "$url&$params"
            } else {
                "$url?$params"
            }
        }
    }

}
