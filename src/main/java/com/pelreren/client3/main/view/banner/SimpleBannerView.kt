/*
 * Shows a list of image URLs as an auto-playing carousel that seems endless, built on a ViewPager2
 * with a row of page indicators along the bottom. setBanner gives the adapter each image repeated
 * 10000 times and starts in the middle. Every adapter position maps back to an image by position
 * modulo the image count, and the page callback jumps back to the middle when the first or last
 * position is reached. Auto play posts a runnable on a main-thread Handler every 2000 ms. The
 * playing flag, set by startAutoPlay and cleared by stopAutoPlay, decides whether touches pause
 * and resume it.
 */
package com.pelreren.client3.main.view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.pelreren.lib3.view.util.DisplayUtil
import kotlin.math.absoluteValue

/** **********************************************************************************************************
 * @Description:轮播图组件
 *
 *********************************************************************************************************
 */
class SimpleBannerView:FrameLayout {
    companion object {
        /**
         * Each image is repeated this many times in the adapter; with 3 images the adapter reports
         * 30000 pages.
         */
        private const val DATA_SIZE=10000

        /**
         * Starting page multiplier: 3 images start at page 15000, and 15000 % 3 = 0 shows the
         * first image.
         */
        private const val DATA_SIZE_HALF=5000

        /**
         * Delay in milliseconds between two automatic page changes.
         */
        private const val PLAY_DURATION=2000L
    }

    /***********************************************************
     * 图片列表
     */
    internal val dataList= mutableListOf<String>()
    /***********************************************************
     * 轮播的将数据大小设置很大,一定程度上也可以实现无限轮转效果
     * 目的是为了处理往右滑动到无轮播图滑动完的情况，此是在中间位置设置一批很大的数据，
     * 那么在此时，用户往左右滑也不怕滑到头没数据可滑
     */
    internal var dataSize=0
    /**
     * Last positionOffset reported while scrolling; non-zero means the pager is resting between
     * two pages.
     */
    private var offset=0f
    val vp by lazyUnLock { ViewPager2(context) }
    /**
     * Adapter whose item count is dataSize, not the image count, so every position resolves to an
     * image through the modulo in onBindViewHolder.
     */
    private  val vpAdapter by lazyUnLock{ object : RecyclerView.Adapter<VpViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VpViewHolder {

            val target= ImageView(context).apply {
                id= R.id._evt_img_banner
                ClickEventHelper.obs(this)
            }
            target.layoutParams=RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            target.scaleType=ImageView.ScaleType.FIT_XY
            // All pages share one click listener, which reads the page position back from the tag
            // set in onBindViewHolder.
            target.setOnClickListener(imgClickListener)
            return VpViewHolder(target)
        }
        override fun onBindViewHolder(holder: VpViewHolder, position: Int) {

            // Runs before the image load, so the listener may change the view before the image is
            // set.
            itemViewInitListener?.onItemViewInit(holder.itemView, position)

            // Stores the raw adapter position; imgClickListener reduces it modulo the image count.
            holder.itemView.setTag(R.id.img, position)

            // With 3 images, position 15004 loads dataList[15004 % 3] = dataList[1].
            ImageLoader.with(context)
                    .url(StringUtil.checkUrlProfix(dataList[position%dataList.size]))
                    .placeholder(R.drawable.icon_advert)
                    .error(R.drawable.icon_advert)
                    .dontAnimate()
                    .apply {
                        // imgRound of -1 leaves corners square; any other value is passed as the
                        // corner radius.
                        if (imgRound!=-1){
                            rectRoundCorner(imgRound)
                        }
                    }
                    .into(holder.itemView)
        }

        /**
         * dataSize is set by setBanner before notifyDataSetChanged, so the new count is seen on
         * rebind.
         */
        override fun getItemCount() = dataSize
    } }

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int)
            :super(context,attrs,defStyleAttr)

    var itemViewInitListener:ItemViewInitListener?=null

    /***********************************************************
     * 圆角
     */
    var imgRound=-1
    /***********************************************************
     * 点击事件
     */
    internal val imgClickListener=View.OnClickListener{
        // With 3 images, a click on page 15005 reports 15005 % 3 = 2.
        val index=(it.getTag(R.id.img) as Int)%dataList.size
        bannerClickListener?.onBannerClick(index)
    }
    var bannerClickListener:BannerClickListener?=null
    /***********************************************************
     * Indicator
     */
    //可缓存起来的indicator view
    private val cacheIndicatorViews= mutableListOf<View>()
    //当前可展示使用的indicator view
    private val usingIndicatorViews= mutableListOf<View>()
    //8dp
    internal val dp8 by lazyUnLock {
        DisplayUtil.dip2px(context, 8f)
    }
    private val dp5 by lazyUnLock {
        DisplayUtil.dip2px(context, 5f)
    }
    //indicator宽度
    internal val unselectIndicatorWidth by lazyUnLock { DisplayUtil.dip2px(context, 8.2f) }
    /**
     * The same as the unselected width, so changing selection only swaps the background drawable.
     */
    private val selectIndicatorWidth by lazyUnLock { unselectIndicatorWidth }
    private val indicatorHeight by lazyUnLock { DisplayUtil.dip2px(context, 3.5f) }
    private val indicatorGap by lazyUnLock { DisplayUtil.dip2px(context, 3.7f) }
    private val llIndicator by lazyUnLock {
        LinearLayout(context).apply {
            orientation=LinearLayout.HORIZONTAL
        }
    }

    /**
     * Centers the indicator row horizontally at the bottom, 8 dp above the bottom edge.
     */
    private val llIndicatorLp by lazyUnLock {
        FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity= Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            bottomMargin=dp8
        }
    }
    /***********************************************************
     * 轮播的处理
     */
    //当前是否在播放轮播图
    private var playing=false
    /**
     * Bound to the main looper, so the auto-play runnable changes pages on the UI thread.
     */
    private val playHandler=Handler(Looper.getMainLooper())
    private val playRunnable by lazyUnLock { Runnable {
        dealAutoScroll()
    } }

    init {
        addView(vp, -1, -1)
        // Keeps two pages on each side of the current one laid out and bound.
        vp.offscreenPageLimit=2
        vp.adapter=vpAdapter
        vp.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                //处理Indicator
                val index=position%dataList.size
                // Indicator i is highlighted when it equals the image index, not the adapter
                // position.
                usingIndicatorViews.forEachIndexed { i, view ->
                    view.setBackgroundResource(if (i==index)R.drawable.shape_indicator_on else R.drawable.shape_indicator_off)
                    val width=if (i==index)selectIndicatorWidth else unselectIndicatorWidth
                    // Skips reassigning layout params when the width already matches.
                    if (width!=view.layoutParams.width){
                        view.layoutParams=view.layoutParams.also {
                            it.width=width
                        }
                    }
                }
            }

            // Only acts once the pager rests exactly on a page, offset 0, and never with a single
            // image.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                offset=positionOffset
                if (positionOffset==0f&&dataSize!=1){
                    // Page 0 and page dataSize-1 are swapped for a middle page showing the same
                    // image. With 3 images, 0 maps to 15000 and 29999 maps to 15002, and 29999 % 3
                    // = 15002 % 3 = 2.
                    if (position==0){
                        vp.setCurrentItem(dataList.size*DATA_SIZE_HALF,false)
                    }else if(position==dataSize-1){
                        vp.setCurrentItem(dataList.size* DATA_SIZE_HALF+dataList.size-1,false)
                    }
                }
            }
        })
        ScrollSpeedManger.reflectLayoutManager(vp)
        //Indicator 初始化
        addView(llIndicator,llIndicatorLp)
    }

    internal fun dealAutoScroll(){
        if (dataSize==0)return
        // Wraps to 0 after the last page; with a single image this stays on 0.
        var index=(vp.currentItem+1)%dataSize
        // Animates only for a step of at most 2 pages; a wrap such as 29999 to 0 jumps without
        // animation.
        vp.setCurrentItem(index,
                (vp.currentItem-index).absoluteValue<=2)
        // Reschedules itself, so one call keeps the carousel turning until the callbacks are
        // removed.
        playHandler.postDelayed(playRunnable,PLAY_DURATION)
    }

    fun setBanner(imgList:MutableList<String>){
        // 4 images give 40000 pages; an empty list gives 0, and a single image is limited to one
        // page so it cannot be swiped.
        this.dataSize=imgList.size* DATA_SIZE
        if (imgList.size==1)this.dataSize=1
        // Copies the elements, so later changes to imgList do not reach the adapter.
        this.dataList.clear()
        this.dataList.addAll(imgList)
        //删除,添加indicator
        setIndicator()
        // Indicators are rebuilt before this and the move to the middle page, so the
        // onPageSelected this may trigger finds one indicator per image.
        this.vpAdapter.notifyDataSetChanged()
        // Starts in the middle so the user can swipe either way; 4 images start at page 20000,
        // which shows image 0.
        vp.setCurrentItem(imgList.size* DATA_SIZE_HALF,false)
        // An empty banner shows a fallback background; otherwise the background is cleared.
        if (dataSize==0){
            setBackgroundResource(R.drawable.shape_green_r8)
        }
        else{
            setBackgroundResource(0)
        }
    }

    private fun setIndicator(){
        // Moves every current indicator to the cache so it can be reused below instead of
        // recreated.
        usingIndicatorViews.forEach {
            cacheIndicatorViews.add(it)
        }
        usingIndicatorViews.clear()
        llIndicator.removeAllViews()
        //添加
        for (_in in 0 until dataList.size){
            // New indicators start at the unselected size with a left gap; cached ones keep the
            // params they already had.
            val tempView = if(cacheIndicatorViews.isEmpty()){
                View(context).apply {
                    layoutParams=LinearLayout.LayoutParams(unselectIndicatorWidth, indicatorHeight).apply {
                        leftMargin = indicatorGap
                    }
                }
            }
            else{
                cacheIndicatorViews.removeAt(0)
            }
            usingIndicatorViews.add(tempView)
            llIndicator.addView(tempView)
        }
        // A single image needs no indicator; invisible keeps the row's space in the layout.
        if (dataList.size==1){
            llIndicator.invisible()
        }
        else{
            llIndicator.visible()
        }
    }

    fun startAutoPlay(){
        // If stopped mid-swipe, snaps to the current page before playing.
        if (offset!=0f){
            vp.setCurrentItem(vp.currentItem,false)
        }
        playing=true
        autoPlay()
    }

    private fun autoPlay(){
        // Only reposts while playing, and clears pending posts first so one runnable is scheduled
        // at a time.
        if (playing){
            stopPlay()
            playHandler.postDelayed(playRunnable,PLAY_DURATION)
        }
    }

    fun stopAutoPlay(){
        playing=false
        // Clears the playing flag first, so later touch-up events no longer restart playback.
        playHandler.removeCallbacks(playRunnable)
        playHandler.removeCallbacksAndMessages(null)
    }

    private fun stopPlay(){
        // Does nothing when auto play is off, which keeps touch-down from affecting a stopped
        // banner.
        if (playing){
            playHandler.removeCallbacks(playRunnable)
            playHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Lifting, cancelling or leaving a touch resumes auto play, and touch-down pauses it; the
        // event is still passed on so the pager can be swiped.
        if (ev.action==MotionEvent.ACTION_CANCEL||ev.action==MotionEvent.ACTION_UP||ev.action==MotionEvent.ACTION_OUTSIDE) {
            autoPlay()
        }
        else if(ev.action==MotionEvent.ACTION_DOWN){
            stopPlay()
        }
        return super.dispatchTouchEvent(ev)
    }

    inner class VpViewHolder(itemView:View): RecyclerView.ViewHolder(itemView)

    interface  BannerClickListener{
        fun onBannerClick(pos:Int)
    }

    interface ItemViewInitListener{
        fun onItemViewInit(v:View,position:Int)
    }
}
