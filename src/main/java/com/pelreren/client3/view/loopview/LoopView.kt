/*
 * Shows a horizontal list that scrolls continuously like a marquee. setAdapter must run before
 * setData, which copies the items into the given LoopAdapter and turns looping on when there are
 * at least two. An inner adapter reports an almost endless item count and forwards each position,
 * reduced modulo the item count, to that LoopAdapter. A main-thread Handler re-posts a runnable
 * every 16 ms that moves the list sideways while looping is on.
 */
package com.pelreren.client3.view.loopview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.lib3.view.util.DisplayUtil

class LoopView : FrameLayout {
    private val LOOP_DURATION = 16L
    private val rv: RecyclerView by lazyUnLock { RecyclerView(context) }
    private lateinit var adapter: LoopAdapter<*>
    private var sourceSize = 0
    var canLoop = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    private val loopHandler: Handler = Handler(Looper.getMainLooper())

    private var curIndex = 0
    private var curScrollX = 0
    /**
     * Scroll step for each tick: 1 dp converted to pixels.
     */
    private val dp3 by lazy { DisplayUtil.dip2px(context, 1f) }
    private val loopRun = Runnable {
        if (canLoop) {
            rv.scrollBy(dp3, 0)
        }
        // Reschedules through startLoop, which posts again only while canLoop holds. At 16 ms per
        // tick this gives about 60 steps a second.
        startLoop()

    }
    private val realAdapter: RecyclerView.Adapter<LoopViewHolder> by lazyUnLock {
        object : RecyclerView.Adapter<LoopViewHolder>() {

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoopViewHolder {
                return adapter.onCreateViewHolder(parent, viewType)
            }

            override fun onBindViewHolder(holder: LoopViewHolder, position: Int) {
                // Maps the endless position back into the data. For example, with 3 items,
                // position 7 maps to 1.
                adapter.onBindViewHolder(holder, position % sourceSize)
            }

            // A practically endless item count lets the list scroll in a loop
            override fun getItemCount(): Int {
                // When looping is off, the real size is shown and no items repeat.
                return if (canLoop) Integer.MAX_VALUE else sourceSize
            }


        }
    }
    private val layoutManager by lazy {
        object : LinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally(): Boolean {
                return true
            }
        }
    }

    init {
        rv.setHasFixedSize(true)

        rv.layoutManager = layoutManager
        addView(rv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        rv.adapter = realAdapter

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        })

    }

    var layoutId = 0

    fun setAdapter(adapter: LoopAdapter<*>) {
        this.adapter = adapter
    }

    /**
     * Needs setAdapter first because adapter is lateinit, and isInit reports whether it has run.
     * Items must match the adapter's element type because the cast is unchecked.
     */
    fun setData(dataList: List<Any>) {
        curScrollX = 0
        adapter.dataList.clear()
        (adapter.dataList as MutableList<Any>).addAll(dataList)
        sourceSize = dataList.size
        // With one item or none, looping is off and the list stays still.
        canLoop = dataList.size > 1
        realAdapter.notifyDataSetChanged()
    }

    fun startLoop() {
        // Removing any pending run first stops repeated calls from stacking several scrolling
        // runnables.
        stopLoop()
        if (canLoop) {
            loopHandler.postDelayed(loopRun, LOOP_DURATION)
        }
    }

    fun stopLoop() {
        loopHandler.removeCallbacks(loopRun)
    }

    fun isInit() = this::adapter.isInitialized

}
