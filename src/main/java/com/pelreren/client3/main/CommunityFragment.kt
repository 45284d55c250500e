/*
 * Builds and runs the community tab of the main screen. initView inflates the layout, attaches
 * four adapters to their RecyclerViews and wires up the publish menu and navigation clicks. It
 * then renders any cached home payload at once. initData posts the home request, stores the result
 * in MMKV under a key tied to the user's main project code and passes it through setData, which
 * reshapes list items and shows or hides each section. A second request, sent only for logged-in
 * users, decides whether the personal social group appears. The EventBus registration made in
 * initView is released in onDestroy.
 */
package com.pelreren.client3.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.disableTemp
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.httpPost
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.makeParams
import com.pelreren.base.extensions.obs
import com.pelreren.base.extensions.putValue
import com.pelreren.base.extensions.visible
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.main.model.MainConfig
import com.pelreren.client3.main.model.home.ActivityEnrollUserModel
import com.pelreren.client3.newcommunity.AllActivityInActivity
import com.pelreren.client3.newcommunity.AllTopicActivity
import com.pelreren.client3.newcommunity.CommunityActivity
import com.pelreren.client3.newcommunity.LeaveUnusedPublicActivity
import com.pelreren.client3.newcommunity.NeighbourhoodDetailActivity
import com.pelreren.client3.newcommunity.SendPublicTrendsActivity
import com.pelreren.client3.newcommunity.adapter.CommunityHomeActivityAdapter
import com.pelreren.client3.newcommunity.adapter.CommunityHomeIdleAdapter
import com.pelreren.client3.newcommunity.adapter.NeighbourhoodAdapter
import com.pelreren.client3.newcommunity.adapter.TopicAdapter
import com.pelreren.client3.newcommunity.model.CommunicatyEvent
import com.pelreren.client3.newcommunity.model.CommunityHomeResult
import com.pelreren.client3.newcommunity.model.TopicAndLeaveInfo
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.user.profile.MainUserInfoActivity
import com.pelreren.client3.util.MMKVUtil
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.community_fragment.view.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnRefreshListener so the SmartRefreshLayout can call onRefresh on pull-down, which
 * reloads through initData.
 */
class CommunityFragment(mContext: Context) : MainBaseView(mContext), OnRefreshListener {

    private lateinit var mTopicAdapter: TopicAdapter
    private lateinit var mCommunityHomeActivityAdapter: CommunityHomeActivityAdapter
    private lateinit var mCommunityHomeIdleAdapter: CommunityHomeIdleAdapter
    private lateinit var mNeighbourhoodAdapter: NeighbourhoodAdapter
    private val userVerifyUtil by lazyUnLock { UserVerifyUtil() }
    override fun initView(): View {
        // Inflated with a null parent, so the root's XML layout params are not applied here; the
        // view is detached from any existing parent before use.
        setRootView(LayoutInflater.from(mContext).inflate(R.layout.community_fragment, null))
        // EventBus rejects a second register of the same subscriber, so initView is expected to
        // run once per instance, balanced by onDestroy.
        EventBus.getDefault().register(this)
        mRootView.let {
            // All adapters start empty; setData later fills them through setNewData.
            mTopicAdapter = TopicAdapter(R.layout.community_id_topic_item, ArrayList())
            mCommunityHomeActivityAdapter = CommunityHomeActivityAdapter(R.layout.community_home_activity_item, ArrayList())
            mCommunityHomeIdleAdapter = CommunityHomeIdleAdapter(R.layout.community_home_idle_item, ArrayList())
            mNeighbourhoodAdapter = NeighbourhoodAdapter(R.layout.community_neighbour_item, "COMMUNITY")
            // Refresh is on and load-more is off. A pull triggers initData, and its onFinish block
            // stops the spinner.
            it.findViewById<SmartRefreshLayout>(R.id.maintab_refresh_Layout).setOnRefreshListener(this)
            it.findViewById<SmartRefreshLayout>(R.id.maintab_refresh_Layout).setEnableRefresh(true)
            it.findViewById<SmartRefreshLayout>(R.id.maintab_refresh_Layout).setEnableLoadMore(false)
            val statusBarParams =
                it.findViewById<TextView>(R.id.community_statusbar).layoutParams as ConstraintLayout.LayoutParams
            // Moves the status bar placeholder down by the height the application recorded, so
            // content starts below the system status bar.
            statusBarParams.topMargin = SelletorApplication.Instance().statusBarHeight

            val rvNeighbourhood = it.findViewById<RecyclerView>(R.id.rv_neighbour)
            rvNeighbourhood.adapter = mNeighbourhoodAdapter
            val rvTopic = it.findViewById<RecyclerView>(R.id.rv_topic)
            rvTopic.adapter = mTopicAdapter
            val rvActivity = it.findViewById<RecyclerView>(R.id.rv_activity)
            rvActivity.adapter = mCommunityHomeActivityAdapter
            val rvIdle = it.findViewById<RecyclerView>(R.id.rv_idle)
            rvIdle.adapter = mCommunityHomeIdleAdapter
            // Only items whose type equals "01" open the detail screen; taps on other types do
            // nothing. The adapter position is passed along with the topic id.
            mNeighbourhoodAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.data.get(position) as TopicAndLeaveInfo
                if (item.type == "01") {
                    NeighbourhoodDetailActivity.actionStart(
                        mContext as Activity,
                        item.topicId.toString(),
                        item.type,
                        position
                    )
                }
            }
        }
        (mRootView.parent as? ViewGroup)?.removeView(mRootView)
        initListener()

        // The cache is read for the current main project before any network call. When nothing is
        // stored for that key the value is null and the sections keep their initial layout.
        val dataCache = cacheCommunityData

        if (dataCache != null) {
            setData(dataCache)
        }
        // tv_publish and gp_publish act as a toggle: this shows the publish options, and view_t3
        // reverses it.
        mRootView.tv_publish.setOnClickListener {
            mRootView.tv_publish.gone()
            mRootView.gp_publish.visible()
        }

        mRootView.view_t3.setOnClickListener {
            mRootView.tv_publish.visible()
            mRootView.gp_publish.gone()
        }

        // Continues only when showVerifyInfoDialog returns true; its second argument reports
        // whether the user's nickname is empty. performClick on view_t3 folds the publish menu
        // back before the new screen opens.
        mRootView.ll_share_activity.setOnClickListener {
            if (UserVerifyUtil.showVerifyInfoDialog(
                    context,
                    TextUtils.isEmpty(SelletorApplication.Instance().userInfo.nickName)
                )
            ) {
                it.disableTemp()
                mRootView.view_t3.performClick()
                context.startActivity(Intent(context, SendPublicTrendsActivity::class.java))
            }

        }
        // Same verification-then-collapse flow as the share entry, but opens the idle-item
        // publishing screen.
        mRootView.ll_leave_idle.setOnClickListener {
            if (UserVerifyUtil.showVerifyInfoDialog(
                    context,
                    TextUtils.isEmpty(SelletorApplication.Instance().userInfo.nickName)
                )
            ) {
                it.disableTemp()
                mRootView.view_t3.performClick()
                context.startActivity(Intent(context, LeaveUnusedPublicActivity::class.java))
            }
        }
        return mRootView
    }


    /**
     * 集结号设置头像
     */
    internal fun setSocialClick() {
        ImageLoader.with(context).url(SelletorApplication.Instance().userInfo.headImgUrl)

        // Loads the current user's avatar, using checkUrlProfix to normalise the URL and
        // no_default_img both as placeholder and on error.
        val userInfo = SelletorApplication.Instance().userInfo
        val headImgUrl = userInfo.headImgUrl
        ImageLoader.with(mContext)
            .placeholder(R.mipmap.no_default_img)
            .error(R.mipmap.no_default_img)
            .url(StringUtil.checkUrlProfix(headImgUrl))
            .into(mRootView.iv_social_head)
        // Tapping the name opens the profile of the user captured when setSocialClick ran.
        mRootView.tv_social_name.setOnClickListener {
            MainUserInfoActivity.actionStart(context as Activity, userInfo.userId.toString())
        }
    }

    /**
     * Runs two requests in order inside one coroutine. The second starts only after the first has
     * been observed, and only for logged-in users.
     */
    override fun initData() {
        coroutine.launch {

            // The request is scoped by the user's main building, project and house codes.
            val oCommunity = httpPost<CommunityHomeResult.ResultBean>(
                MainConfig.URL_HOME_COMMUNITY,
                makeParams()
                    .putValue(
                        "buildingCode",
                        SelletorApplication.Instance().userInfo.mainBuildingCode
                    )
                    .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
                    .putValue("houseCode", SelletorApplication.Instance().userInfo.mainHouseCode)
            )

            oCommunity.obs {
                onSuccess {
                    // Caches before rendering so the next initView can show this payload without
                    // waiting for the network.
                    cacheCommunityData(it.result)
                    setData(it.result)
                }
                onFailed { errorMsg, _ ->
                    showToast(errorMsg)

                }
                // Runs after both success and failure, so the refresh spinner never stays open.
                onFinish {
                    mRootView.findViewById<SmartRefreshLayout>(R.id.maintab_refresh_Layout).finishRefresh()
                }
            }

            // Logged-out users never see the personal social group, and the second request is
            // skipped entirely.
            if (!SelletorApplication.isUserLogin()) {
                mRootView.gp_my_social.gone()
                return@launch
            }

            // Requests a single item (page 1, size 1) of the user's own published topics; only
            // whether the list is empty matters.
            val ownerTopic = httpPost<List<TopicAndLeaveInfo>>(
                "ghome/topicThird/getTopicList.do",
                makeParams()
                    .putValue("pageNo", 1)
                    .putValue("businessType", "MYPUBLISH")
                    .putValue("pageSize", 1)
                    .putValue("ownerUserId", SelletorApplication.Instance().userInfo.userId)
                    .putValue("projectCode", SelletorApplication.Instance().userInfo.mainProjectCode)
            )
            ownerTopic.obs {
                onSuccess {
                    // An empty result hides the group. Any result shows it and binds the avatar
                    // and name through setSocialClick.
                    if (it.result.isEmpty()) {
                        mRootView.gp_my_social.gone()
                    } else {
                        mRootView.gp_my_social.visible()
                        setSocialClick()
                    }
                }
                onFailed { errorMsg, _ ->
                    showToast(errorMsg)
                }
            }
        }
    }

    /**
     * Public reload entry for the host; identical to a pull-to-refresh.
     */
    fun update() {
        initData()
    }

    /**
     * Mutates the model in place before handing lists to adapters, so cached and fresh payloads go
     * through the same preparation.
     */
    internal fun setData(communityData: CommunityHomeResult.ResultBean) {
        communityData.neighborhoodList?.forEach {
            // Copies isFollow into follow and commentList into newCommentList. messageEventBus
            // later updates follow, not isFollow.
            it.follow = it.isFollow
            it.newCommentList = it.commentList
        }
        // 处理一下数据
        communityData.essenceList?.forEach {
            // Collects each user's avatar into a fresh watchAvatarList. Items with a null or empty
            // userList are left untouched.
            if (it.userList?.isNotEmpty() == true) {
                it.watchAvatarList = arrayListOf()
                it.userList.forEach { user ->
                    it.watchAvatarList.add(user.userAvatar)
                }
            }
        }

        // An empty or null topic list hides both the list and its view-all link. Otherwise the
        // list scrolls back to the top and shows at most 7 topics, e.g. 10 topics become the first
        // 7.
        if (communityData.essenceList.isNullOrEmpty()) {
            mRootView.rv_topic.gone()
            mRootView.tv_view_all_topic.gone()
        } else {
            mRootView.rv_topic.visible()
            mRootView.rv_topic.scrollToPosition(0)
            mRootView.tv_view_all_topic.visible()
            mTopicAdapter.setNewData(communityData.essenceList.take(7))
        }

        // Before rendering, each activity's watchAvatarList is rebuilt from enrollUserList
        // avatars, the same way as for topics.
        if (communityData.activityList.isNullOrEmpty()) {
            mRootView.iv_no_activity.visible()
            mRootView.rv_activity.gone()
        } else {
            mRootView.iv_no_activity.gone()
            mRootView.rv_activity.visible()
            communityData.activityList.forEach {
                if (it.enrollUserList?.isNotEmpty() == true) {
                    it.watchAvatarList = arrayListOf()
                    it.enrollUserList.forEach { safeUser: ActivityEnrollUserModel ->
                        it.watchAvatarList.add(safeUser.userAvatar)
                    }
                }
            }
            mCommunityHomeActivityAdapter.setNewData(communityData.activityList)
        }

        // Example: 0 idle items shows the placeholder and the send entry; 1 item shows the list
        // plus the send entry; 2 or more show the list and hide the send entry.
        if (communityData.idleList.isNullOrEmpty()) {
            mRootView.iv_no_idle.visible()
            mRootView.rl_send_idle.visible()
            mRootView.rv_idle.gone()
        } else {
            if (communityData.idleList.size == 1) {
                mRootView.rl_send_idle.visible()
                mRootView.rv_idle.visible()
                mRootView.iv_no_idle.gone()
                mCommunityHomeIdleAdapter.setNewData(communityData.idleList)
            } else {
                mRootView.rl_send_idle.gone()
                mRootView.rv_idle.visible()
                mRootView.iv_no_idle.gone()
                mCommunityHomeIdleAdapter.setNewData(communityData.idleList)
            }
        }

        // The neighbourhood title is hidden together with its list when there is no data.
        if (communityData.neighborhoodList.isNullOrEmpty()) {
            mRootView.rv_neighbour.gone()
            mRootView.tv_neighbor_title.gone()
        } else {
            mRootView.rv_neighbour.visible()
            mRootView.tv_neighbor_title.visible()
            mNeighbourhoodAdapter.setNewData(communityData.neighborhoodList)
        }
    }

    /**
     * Ignores the passed layout; initData finishes the refresh on the view it looks up itself.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }


    /**
     * Exposes the inflated root so the host can attach it; it is valid only after initView.
     */
    fun getView(): View {
        return mRootView
    }

    /**
     * Called when the hosting activity is destroyed, so the bus no longer holds this view.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Navigation-only clicks. Both community_text_idle and community_btn_leave open
     * CommunityActivity with the IDLE type.
     */
    private fun initListener() {
        mRootView.tv_view_all_topic.setOnClickListener {
            val intent = Intent(mContext, AllTopicActivity::class.java)
            mContext.startActivity(intent)
        }
        mRootView.community_text_neighbourhood.setOnClickListener {
            CommunityActivity.actionStart(mContext, CommunityActivity.CommunityType.NEIGHBOUR)
        }
        mRootView.community_text_activity.setOnClickListener {
            CommunityActivity.actionStart(mContext, CommunityActivity.CommunityType.ACTIVITY)
        }
        mRootView.community_text_activity_all.setOnClickListener {
            val intent = Intent(mContext, AllActivityInActivity::class.java)
            mContext.startActivity(intent)
        }
        mRootView.community_text_idle.setOnClickListener {
            CommunityActivity.actionStart(mContext, CommunityActivity.CommunityType.IDLE)
        }
        mRootView.community_btn_leave.setOnClickListener {
            CommunityActivity.actionStart(mContext, CommunityActivity.CommunityType.IDLE)
        }
        mRootView.community_text_community.setOnClickListener {
            CommunityActivity.actionStart(mContext, CommunityActivity.CommunityType.COMMUNITY)
        }
        // Opens the idle publishing screen only when checkVerifyInfo returns true.
        mRootView.rl_send_idle.setOnClickListener {
            if (checkVerifyInfo()) {
                val intent = Intent(mContext, LeaveUnusedPublicActivity::class.java)
                mContext.startActivity(intent)
            }
        }
    }

    /**
     * Delivered on the main thread, so the adapter can be changed and notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(event: CommunicatyEvent) {
        // Only the follow-status message is handled; any other msg value is ignored.
        when (event.msg) {
            //动态状态改变
            "NeighbourhoodDetailActivity_ChangeStatus" -> {
                mNeighbourhoodAdapter.data.forEach {
                    // Matches rows by comparing the topicId string with neighbourId and sets
                    // follow from event.comment. notifyDataSetChanged then redraws every row, not
                    // just the matched one.
                    if (it.topicId.toString() == event.neighbourId) {
                        it.follow = event.comment
                    }
                }
                mNeighbourhoodAdapter.notifyDataSetChanged()

            }
        }
    }


    companion object {
        /**
         * Prefix for the cache key; the user's main project code is appended, so each project
         * keeps its own cached payload.
         */
        private const val KEY_COMMUNITY_CACHE_DATA = "KEY_COMMUNITY_SAVE_DATA_6.4.4_vc_"
        private fun cacheKey() = KEY_COMMUNITY_CACHE_DATA + SelletorApplication.Instance().userInfo.mainProjectCode

        /**
         * Overwrites the project's cache entry with the parcelable payload; called after each
         * successful home request.
         */
        internal fun cacheCommunityData(data: CommunityHomeResult.ResultBean) {
            MMKVUtil.encodeParcel(cacheKey(), data)
        }

        /**
         * A getter with no backing field, so every read decodes from storage again under the key
         * for the current project; the result is nullable.
         */
        private val cacheCommunityData: CommunityHomeResult.ResultBean?
            get() {
                return MMKVUtil.decodeParcelable(cacheKey(), CommunityHomeResult.ResultBean::class.java)
            }
    }

}
