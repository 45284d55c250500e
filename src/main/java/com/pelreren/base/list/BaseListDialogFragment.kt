/*
 * A bottom dialog that shows a paged list, loading each page through the subclass's suspend
 * requestList and showing it in a RecyclerView inside a SmartRefreshLayout. initDialogView finds
 * the views, sizes the refresh layout, attaches the adapter and wires refresh and load more, then
 * autoRefresh starts the first load. requestData merges each successful page into dataList, which
 * the adapter shares. It also toggles the empty view and load more.
 */
package com.pelreren.base.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseTitleBottomDialogFragment
import com.pelreren.base.R
import com.pelreren.base.extensions.BaseResult
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.visible
import com.pelreren.lib3.view.baserecyclerview.BaseQuickAdapter
import com.pelreren.lib3.view.baserecyclerview.BaseViewHolder
import com.pelreren.lib3.view.util.DisplayUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.launch

abstract class BaseListDialogFragment<T, S : BaseResult<List<T>?>> : BaseTitleBottomDialogFragment() {
    protected var pageNo = 1
    /**
     * The adapter is built on this same list, so changes appear only after notifyDataSetChanged.
     */
    protected val dataList = mutableListOf<T>()
    protected lateinit var rv_content: RecyclerView
    protected lateinit var srf: SmartRefreshLayout
    protected lateinit var emptyLayout: View

    private val adapter by lazyUnLock {
        object : BaseQuickAdapter<T, BaseViewHolder>(itemLayoutId(), dataList) {
            override fun convert(holder: BaseViewHolder, item: T) {
                onBindItem(holder, item)
            }
        }
    }

    /**
     * Call only after initDialogView has assigned srf, since it is lateinit.
     */
    protected fun setRvHeight(dp: Int) {
        srf.layoutParams.height = DisplayUtil.dip2px(requireContext(), dp.toFloat())
    }

    @Suppress("UNCHECKED_CAST")
    override fun initDialogView() {
        // These must be assigned before the height and listeners below touch them.
        rv_content = recyclerView()
        srf = smartRefreshLayout()
        emptyLayout = emptyLayout()

        srf.layoutParams.height = DisplayUtil.dip2px(requireContext(), rvHeight().toFloat())
        rv_content.adapter = adapter
        srf.setOnRefreshListener {
            // Refresh always restarts from the first page and replaces the list.
            pageNo = 1
            requestData(pageNo, true)
        }
        srf.setOnLoadMoreListener {
            // The field is advanced before the request, so the next load more asks for the page
            // after this one unless this request fails.
            requestData(++pageNo, false)
        }
        srf.autoRefresh()
    }

    @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST")
    private fun requestData(pageNo: Int, isRefresh: Boolean) {
        launch {
            val result = requestList(pageNo, isRefresh)
            result.obs {
                onSuccess {
                    // With the default convertList, a null result becomes an empty page.
                    val list = convertList(it as S, isRefresh)
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(list)
                    // Emptiness is judged on the whole merged list, so an empty later page keeps
                    // earlier items.
                    if (dataList.isEmpty()) {
                        onEmpty()
                        emptyLayout.visible()
                    } else {
                        onNoEmpty()
                        emptyLayout.gone()
                    }
                    adapter.notifyDataSetChanged()
                    // Only a full page keeps load more on: 20 items enable it, 19 disable it.
                    srf.setEnableLoadMore(list.size >= PAGE_SIZE)
                    // Subclasses can force a single page whatever the size.
                    if (isOnePage())
                        srf.setEnableLoadMore(false)
                }
                // Only load more steps the page back, so a retry asks for the same page again.
                onFailed { errMsg, _ ->
                    if (!isRefresh) this@BaseListDialogFragment.pageNo--
                    showToast(errMsg)
                }
                // Both indicators are finished because the code does not track which one was
                // running.
                onFinish {
                    srf.finishRefresh()
                    srf.finishLoadMore()
                }
            }
        }
    }

    open fun recyclerView(): RecyclerView = mRootView.findViewById(R.id.rv_content)
    open fun smartRefreshLayout(): SmartRefreshLayout = mRootView.findViewById(R.id.srf)
    open fun emptyLayout(): View = mRootView.findViewById<ConstraintLayout>(R.id.cl_empty)
    abstract fun itemLayoutId(): Int
    abstract fun onBindItem(holder: BaseViewHolder, item: T)
    abstract suspend fun requestList(pageNo: Int, isRefresh: Boolean): S
    open fun convertList(result: S, isRefresh: Boolean): List<T> = result.result ?: mutableListOf<T>()
    open fun isOnePage() = false
    open fun rvHeight() = 350//不含标题栏
    open fun onEmpty() {}
    open fun onNoEmpty() {}
    override fun dialogLayoutId() = R.layout.dialog_list

    companion object {
        /**
         * Used here only as the full-page threshold; it is not passed to requestList.
         */
        const val PAGE_SIZE = 20
    }
}
