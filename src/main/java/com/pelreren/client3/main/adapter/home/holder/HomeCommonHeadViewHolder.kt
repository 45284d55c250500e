/*
 * Holder for section header rows: binding shows the title and an optional state text. Taps on the
 * state text are routed by the bound header type, either opening a full list screen or, for
 * service recommendations, expanding or folding that section in place. Expand and fold edit the
 * holder's dataList directly and send fine-grained adapter notifications instead of going through
 * a diff. They also flip adapter.serviceRecommendOpen and switch the header text between OPEN and
 * CLOSE.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.ServiceTeamActivity
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.newcommunity.AllActivityInActivity
import com.pelreren.client3.newcommunity.AllTopicActivity

class HomeCommonHeadViewHolder(
    adapter: MainHomeAdapter,
    itemView: View
) : HomeViewHolder<MainHomeData.HeadData>(adapter, itemView) {
    /**
     * Section title strings and the state texts; OPEN and CLOSE are the only desc values the
     * recommendation toggle compares against.
     */
    companion object {
        const val SERVICE_HOT_ACTIVITY = "热门活动"
        const val SERVICE_HOT_TOPIC = "热门话题"
        const val SERVICE_TEAM = "服务团队"
        const val SERVICE_RECOMMEND = "服务推荐"
        const val LIFE_RECOMMEND = "生活精选"

        const val OPEN = "更多"
        const val CLOSE = "收起"
        const val DISABLE = ""
    }

    enum class HomeHeadType {
        VERTICAL_SERVICE,
        HOT_ACTIVITY,
        HOT_TOPIC,
        SERVICE_TEAM,
        SERVICE_RECOMMEND
    }

    /**
     * An empty desc hides the state text with invisible, so the title keeps its place in the
     * layout.
     */
    override fun onBind(data: MainHomeData.HeadData, position: Int, payloads: List<Any>) {
        itemView.findViewById<TextView>(R.id.tv_title).text = data.name
        if (data.desc.isEmpty()) {
            itemView.findViewById<TextView>(R.id.tv_state).invisible()
        } else {
            itemView.findViewById<TextView>(R.id.tv_state).visible()
            itemView.findViewById<TextView>(R.id.tv_state).text = data.desc
        }
    }

    init {
        itemView.findViewById<TextView>(R.id.tv_state).setOnClickListener {
            // headType is read from bindData at click time; VERTICAL_SERVICE falls into the empty
            // branch and does nothing.
            when (bindData.headType) {
                HomeHeadType.HOT_ACTIVITY -> {
                    context.startActivity(
                        Intent(
                            context,
                            AllActivityInActivity::class.java
                        )
                    )
                }
                HomeHeadType.HOT_TOPIC -> {
                    context.startActivity(
                        Intent(
                            context,
                            AllTopicActivity::class.java
                        )
                    )
                }
                HomeHeadType.SERVICE_TEAM -> {
                    context.startActivity(
                        Intent(
                            context,
                            ServiceTeamActivity::class.java
                        )
                    )
                }
                HomeHeadType.SERVICE_RECOMMEND -> {
                    //列表正在比对时不处理点击
                    if (adapter.diffing())return@setOnClickListener
                    // Only a desc equal to OPEN expands; any other text, CLOSE included, folds.
                    if (bindData.desc == OPEN) {
                        expandServiceRecommend()
                    } else {
                        foldServiceRecommend()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 展开服务推荐
     */
    private fun expandServiceRecommend() {
        // Needs at least one ServiceRecommendData in the list, or first throws, and needs the
        // HeadData directly before it, or the cast throws.
        adapter.serviceRecommendOpen = true
        val index = dataList.indexOf(dataList.first { it is MainHomeData.ServiceRecommendData })
        // The first nine recommendations always stay shown; extras go in right after them.
        val insertStart = index + 9
        (dataList[index - 1] as MainHomeData.HeadData).desc = CLOSE
        adapter.homePageInfo.lifeServiceList.let {
            // Each item is inserted at the same index from the last down to 9, so they end up in
            // ascending order: with 12 services, 11, then 10, then 9 go in, giving 9, 10, 11 after
            // the ninth item, and the range insert reports 3 items.
            for (p in it.size - 1 downTo 9) {
                dataList.add(
                    insertStart, MainHomeData.ServiceRecommendData(
                        it[p],
                        MainHomeData.LOCATION_OF_THREE[p % 3]
                    )
                )
            }
            adapter.notifyItemRangeInserted(insertStart, it.size - 9 )
        }
        adapter.notifyItemChanged(index - 1)
    }

    /**
     * 折叠服务推荐
     */
    private fun foldServiceRecommend() {
        adapter.serviceRecommendOpen = false
        val index = dataList.indexOf(dataList.first { it is MainHomeData.ServiceRecommendData })
        // p stays fixed because removeAt shifts the next item into it; removal stops at the first
        // row that is not a recommendation or at the end.
        var p = index + 9
        (dataList[index - 1] as MainHomeData.HeadData).desc = OPEN
        var removeNum = 0
        while (p < dataList.size) {
            if (dataList[p] is MainHomeData.ServiceRecommendData) {
                dataList.removeAt(p)
                removeNum++
            } else {
                break
            }
        }
        if (removeNum > 0) {
            // e.g. first recommendation at 5 with 12 in total: p is 14, three rows are removed and
            // reported as 14 to 16.
            adapter.notifyItemRangeRemoved(p, removeNum)
        }
        adapter.notifyItemChanged(index - 1)
    }


}
