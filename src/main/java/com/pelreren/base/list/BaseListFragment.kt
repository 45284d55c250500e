/*
 * Shows a paged, pull-to-refresh list. init binds the views and routes both refresh and load-more
 * through requestData, which runs the subclass's suspend requestList in a coroutine and merges the
 * result into dataList, the list the adapter reads. Refresh resets pageNo to 1 and replaces the
 * list. Load-more first advances pageNo and undoes that on failure. Each onResume reloads page 1,
 * and the lateinit views must already be set by init at that point.
 */
package com.pelreren.base.list

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.BaseCoroutineFragment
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

abstract class BaseListFragment<T, S : BaseResult<List<T>?>> : BaseCoroutineFragment() {
    override fun layoutRes() = R.layout.base_fragment_list

    companion object {
        /**
         * A page with fewer items than this turns load-more off.
         */
        const val PAGE_SIZE = 20
    }

    protected lateinit var rv_content: RecyclerView
    protected lateinit var srf: SmartRefreshLayout
    protected lateinit var cl_empty: ConstraintLayout
    protected var pageNo = 1
    /**
     * The adapter reads this same list, so changing it in place and calling notifyDataSetChanged
     * updates the view.
     */
    protected val dataList = mutableListOf<T>()
    /**
     * The first access, in init, builds the adapter, and each item is bound through onBindItem.
     */
    protected val adapter by lazyUnLock {
        object : BaseQuickAdapter<T, BaseViewHolder>(itemLayoutId(), dataList) {
            override fun convert(holder: BaseViewHolder, item: T) {
                onBindItem(holder, item)
            }
        }
    }

    override fun init() {
        rv_content = mRootView.findViewById(R.id.rv_content)
        srf = mRootView.findViewById(R.id.srf)
        cl_empty = mRootView.findViewById(R.id.cl_empty)
        rv_content.adapter = adapter
        srf.setOnRefreshListener {
            pageNo = 1
            requestData(1, true)

        }
        srf.setOnLoadMoreListener {
            // Pre-increment stores the requested page before the call; after page 1, this requests
            // and stores 2.
            requestData(++pageNo, false)
        }
    }

    private fun requestData(pageNo: Int, isRefresh: Boolean) {
        launch {
            val result = requestList(pageNo, isRefresh)
            obs(result) {
                onSuccess {
                    val list = convertList(it, isRefresh)
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(list)
                    if (dataList.isEmpty()) {
                        cl_empty.visible()
                    } else {
                        cl_empty.gone()
                    }
                    adapter.notifyDataSetChanged()
                    // A full page of 20 keeps load-more on, and 19 turns it off; isOnePage can
                    // force it off.
                    srf.setEnableLoadMore(list.size >= PAGE_SIZE)
                    if (isOnePage()) {
                        srf.setEnableLoadMore(false)
                    }
                }
                // A failed load-more rolls pageNo back only if it still equals the failed page, so
                // page 3 failing leaves 2 and the next load-more retries 3.
                onFailed { errMsg, result ->
                    if (!isRefresh && this@BaseListFragment.pageNo == pageNo) {
                        this@BaseListFragment.pageNo = pageNo - 1
                    }
                    showToast(errMsg)
                }
                // Stops both animations after success or failure, whichever one is running.
                onFinish {
                    srf.finishRefresh()
                    srf.finishLoadMore()
                }
            }
        }
    }

    /**
     * A null result becomes empty, which on refresh shows the empty view.
     */
    open fun convertList(result: S, isRefresh: Boolean): List<T> {
        return result.result ?: mutableListOf()
    }

    /**
     * 只有  一页
     */
    open fun isOnePage() = false

    abstract fun itemLayoutId(): Int
    abstract fun onBindItem(holder: BaseViewHolder, item: T)
    abstract suspend fun requestList(pageNo: Int, isRefresh: Boolean): S

    /**
     * Discards earlier loaded pages and reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        pageNo = 1
        requestData(1, true)
    }
}
