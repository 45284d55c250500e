/*
 * Base activity for a paged list. Subclasses supply the item layout, row binding and a suspend
 * request, and the activity wires an adapter over the shared dataList plus refresh and load-more
 * listeners that both go through requestData. initView must run first: it sets the content view
 * before any lazy view is resolved, calls init(), then starts an automatic refresh for page 1.
 * Each result either replaces or extends dataList, toggles the empty layout and decides whether
 * load-more stays enabled.
 */
package com.pelreren.base.list

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.pelreren.base.BaseCoroutineActivity
import com.pelreren.base.R
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.visible
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlinx.coroutines.launch

/**
 * @Description 基础的列表
 */
abstract class BaseListActivity<T, S : BaseResult<List<T>?>> : BaseCoroutineActivity() {

    /**
     * Page of the latest request: reset to 1 on refresh, incremented before load-more, and rolled
     * back when a load-more fails so the next attempt asks for the same page.
     */
    protected var pageNo: Int = 1
    open fun makeRootView(): View = findViewById<ConstraintLayout>(R.id.cl_root)
    /**
     * Lazy so findViewById runs only after setContentView in initView has set the layout.
     */
    protected val rootLayout by lazy { makeRootView() }
    open fun makeRv(): RecyclerView = findViewById<RecyclerView>(R.id.rv_content)
    protected val rvContent by lazy { makeRv() }
    open fun makeSrf(): SmartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.srf)
    protected val mSrf by lazy { makeSrf() }
    open fun makeEmptyLayout(): View = findViewById<ConstraintLayout>(R.id.cl_empty)
    protected val emptyLayout by lazy { makeEmptyLayout() }

    open fun layoutRes() = R.layout.activity_base_list
    abstract fun itemLayoutId(): Int
    abstract suspend fun requestList(pageNo: Int, isRefresh: Boolean): S
    abstract fun init()
    abstract fun onBindItem(holder: BaseViewHolder, item: T)

    open fun isOnePage() = false

    open fun pageSize() = 20

    protected val dataList = mutableListOf<T>()
    /**
     * The adapter is built over dataList itself, so editing dataList and then calling
     * notifyDataSetChanged changes what is shown; convert hands each row to onBindItem.
     */
    protected val adapter: BaseQuickAdapter<T, BaseViewHolder> by lazyUnLock {
        object : BaseQuickAdapter<T, BaseViewHolder>(
            itemLayoutId(),
            dataList
        ) {
            override fun convert(holder: BaseViewHolder, item: T) {
                onBindItem(holder, item)
            }
        }
    }

    override fun initView() {
        setContentView(layoutRes())
        rvContent.adapter = adapter
        mSrf.setOnRefreshListener {
            pageNo = 1
            requestData(pageNo, true)
        }
        mSrf.setOnLoadMoreListener {
            pageNo++
            requestData(pageNo, false)
        }
        init()
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // pull-to-refresh.
        mSrf.autoRefresh()
    }

    private fun requestData(pageNo: Int, isRefresh: Boolean) {
        launch {
            requestList(pageNo, isRefresh).obs {
                onSuccess {
                    val list = convertList(it, isRefresh)
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(list)
                    if (dataList.isEmpty()) {
                        emptyLayout.visible()
                    } else {
                        emptyLayout.gone()
                    }
                    adapter.notifyDataSetChanged()
                    // A full page keeps load-more on. For example, with pageSize 20, 20 items
                    // leave it enabled and 13 items mark the last page; isOnePage then forces it
                    // off regardless.
                    mSrf.setEnableLoadMore(list.size >= pageSize())
                    if (isOnePage()) {
                        mSrf.setEnableLoadMore(false)
                    }
                }
                onFailed { errMsg, _ ->
                    if (!isRefresh && this@BaseListActivity.pageNo > 1) {
                        this@BaseListActivity.pageNo--
                    }
                    showToast(errMsg)
                }
                // Ends both indicators, since either refresh or load-more may have started this
                // request.
                onFinish {
                    mSrf.finishRefresh()
                    mSrf.finishLoadMore()
                }
            }
        }
    }

    fun setEmptyTip(emptyTip: String) {
        findViewById<TextView>(R.id.tvEmpty).text = emptyTip
    }

    /**
     * A null result becomes an empty list, so a refresh that returns null shows the empty layout.
     */
    open fun convertList(result: S, isRefresh: Boolean): List<T> {
        return result.result ?: mutableListOf()
    }

}
