/*
 * Binds a home-feed social card that shows two horizontal lists: second-hand items ("unused") and
 * neighbour posts. onBind copies the card's data into two lists owned by the holder, and two
 * lazily built anonymous adapters read those lists directly. Each adapter fills any positions the
 * data does not cover with an empty placeholder at position 0 or an "add" entry after that, whose
 * click shows a verification check before opening a publish screen. The init block wires the
 * header links to CommunityActivity and attaches both adapters, so they exist before the first
 * onBind calls notifyDataSetChanged on them.
 */
package com.pelreren.client3.main.adapter.home.holder.social

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.gone
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.model.home.HomeIdleModel
import com.pelreren.client3.newcommunity.CommunityActivity
import com.pelreren.client3.newcommunity.LeaveUnusedDetailActivity
import com.pelreren.client3.newcommunity.LeaveUnusedPublicActivity
import com.pelreren.client3.newcommunity.NeighbourhoodDetailActivity
import com.pelreren.client3.newcommunity.SendPublicTrendsActivity
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.util.eventUtil.ClickEventHelper
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.CustomRoundAngleImageView
import com.pelreren.client3.main.view.rv.RecyclerViewAtViewPager2
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

/**
 * View type for the neighbour slot at position 0 when there are no neighbour posts.
 */
private const val TYPE_EMPTY = 0

/**
 * View type for a trailing slot past the last neighbour post, which opens the publish screen.
 */
private const val TYPE_ADD = 1

/**
 * View type for a position backed by an entry in neighbourList.
 */
private const val TYPE_CONTENT = 2

class SocialCommunityVH(rootView: View) : BaseSocialVpViewHolder(rootView) {

    private val userVerifyUtil by lazyUnLock { UserVerifyUtil() }

    /**
     * Holds the data the two adapters read by position. onBind refills these lists in place, so
     * the adapters never keep their own copies.
     */
    private val neighbourList = ArrayList<HomeIdleModel>()
    private val unusedList = ArrayList<HomeIdleModel>()



    /**
     * Replaces each list's contents and then notifies its adapter. Notifying after the refill
     * matters because both adapters compute counts and read items from these lists when they
     * rebind.
     */
    override fun onBind(position: Int, data: MainHomeData.SocialData) {

        unusedList.clear()
        unusedList.addAll(data.communityData.unuseList)
        unusedAdapter.notifyDataSetChanged()

        neighbourList.clear()
        neighbourList.addAll(data.communityData.neighbourList)
        neighbourAdapter.notifyDataSetChanged()
    }



    private val neighbourAdapter by lazy {
        object : RecyclerView.Adapter<CommunityVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityVH {
                // Each slot type inflates its own layout: EMPTY uses people2, CONTENT uses people,
                // and every other type, in practice ADD, uses people1.
                val layoutId = when (viewType) {
                    TYPE_EMPTY -> {
                        R.layout.item_home_vp_social_community_neighbour_people2
                    }
                    TYPE_CONTENT -> {
                        R.layout.item_home_vp_social_community_neighbour_people
                    }
                    else -> {
                        R.layout.item_home_vp_social_community_neighbour_people1
                    }
                }
                return CommunityVH(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))
            }

            override fun onBindViewHolder(holder: CommunityVH, position: Int) {
                when(getItemViewType(position)){
                    TYPE_CONTENT ->{
                        val neighbourData = neighbourList[position]

                        // Tags the item view with the post's topicId under the key "pId" for
                        // ClickEventHelper.
                        ClickEventHelper.putParam(holder.itemView, "pId", neighbourData.topicId)

                        holder.itemView.findViewById<TextView>(R.id.tvDesc).text = neighbourData.nickName
                        holder.itemView.findViewById<ImageView>(R.id.ivPortrait).apply {
                            ImageLoader.with(holder.itemView.context)
                                .url(StringUtil.checkUrlProfix(neighbourData.avatarUrl))
                                .asCircle()
                                .placeholder(R.mipmap.ic_default_portrait)
                                .error(R.mipmap.ic_default_portrait)
                                .dontAnimate()
                                .scale(1)
                                .into(this)
                        }
                        // The content line is hidden when a post has no text, so a recycled view
                        // cannot keep showing the previous post's text.
                        if(neighbourData.content.isNullOrEmpty()) {
                            holder.itemView.findViewById<TextView>(R.id.tv_content).gone()
                        }else {
                            holder.itemView.findViewById<TextView>(R.id.tv_content).text = neighbourData.content
                            holder.itemView.findViewById<TextView>(R.id.tv_content).visible()
                        }
                        // imgUrl is a comma-separated list of image URLs. A null or empty result
                        // hides the whole image strip.
                        val spitList = StringUtil.spitString(neighbourData.imgUrl, ",")
                        if (spitList.isNullOrEmpty()) {
                            holder.itemView.findViewById<HorizontalScrollView>(R.id.hsv).gone()
                        } else {
                            holder.itemView.findViewById<HorizontalScrollView>(R.id.hsv).visible()

                            // The four thumbnails are reset first, because a recycled view may
                            // still show extras from an earlier post. loadImgUrl then shows only
                            // the ones that have a URL. For example, "a,b" leaves img_1 and img_2
                            // visible and img_3 and img_4 gone. URLs after the fourth are not
                            // shown.
                            holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_1).visible()
                            holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_2).gone()
                            holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_3).gone()
                            holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_4).gone()


                            // Shows and loads img only when the list has an entry at pos.
                            // Otherwise the view keeps the gone state set just above.
                            fun loadImgUrl(imgList: List<String>, img: ImageView, pos: Int) {
                                if (pos < imgList.size) {
                                    img.visible()
                                    ImageLoader.with(img.context)
                                        .url(imgList[pos])
                                        .placeholder(R.mipmap.ic_default_present_small)
                                        .error(R.mipmap.ic_default_present_small)
                                        .dontAnimate()
                                        .scale(1)
                                        .into(img)
                                }
                            }

                            loadImgUrl(spitList, holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_1), 0)
                            loadImgUrl(spitList, holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_2), 1)
                            loadImgUrl(spitList, holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_3), 2)
                            loadImgUrl(spitList, holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img_4), 3)
                        }

                        holder.itemView.setOnClickListener {
                            // Assumes the item's context is an Activity, because the detail screen
                            // is started from an Activity. The -1 is passed through as is.
                            val activity = it.context as Activity
                            NeighbourhoodDetailActivity.actionStart(activity, neighbourData.topicId, neighbourData.type, -1)
                        }
                    }
                    TYPE_ADD ->{
                        holder.itemView.setOnClickListener {
                            // The publish screen opens only when showVerifyInfoDialog returns
                            // true. Otherwise the click does nothing more here.
                            if (UserVerifyUtil.showVerifyInfoDialog(it.context)) {
                                it.context.startActivity(Intent(it.context, SendPublicTrendsActivity::class.java))
                            }
                        }
                    }
                    // The empty slot only shows its layout. It binds no data and no click.
                    TYPE_EMPTY ->{

                    }
                }
            }

            // Always at least two slots: an empty placeholder and an "add" entry
            override fun getItemCount(): Int {
                return if (neighbourList.size >= 2) {
                    neighbourList.size
                } else {
                    2
                }
            }

            /**
             * Positions inside the list are content. Any padding slot is EMPTY at position 0 and
             * ADD after that. Traced with getItemCount: 0 posts gives EMPTY then ADD, 1 post gives
             * CONTENT then ADD, and 3 posts give three CONTENT slots with no ADD entry.
             */
            override fun getItemViewType(position: Int): Int {
                return if (position < neighbourList.size) {
                    TYPE_CONTENT
                } else {
                    if (position == 0){
                        TYPE_EMPTY
                    }else{
                        TYPE_ADD
                    }
                }
            }
        }
    }

    /**
     * Always shows exactly two cells built from one layout. Each bind picks which section of that
     * layout to show.
     */
    private val unusedAdapter by lazy {
        object : RecyclerView.Adapter<CommunityVH>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityVH {
                return CommunityVH(LayoutInflater.from(parent.context).inflate(R.layout.item_home_vp_social_community_unused_people, parent, false))
            }

            override fun onBindViewHolder(holder: CommunityVH, position: Int) {
                // All three sections are hidden before one is shown. Recycled cells can arrive
                // with any of them visible.
                holder.itemView.findViewById<Group>(R.id.gp_content).gone()
                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_goto).gone()
                holder.itemView.findViewById<ImageView>(R.id.img_empty).gone()

                if (position < unusedList.size) {
                    holder.itemView.findViewById<Group>(R.id.gp_content).visible()
                    val unusedData = unusedList[position]
                    // Shows the first URL of the comma-separated imgUrl, or loads "" when
                    // splitting returns null.
                    ImageLoader.with(holder.itemView.context)
                        .placeholder(com.pelreren.base.R.mipmap.ic_default_place)
                        .error(com.pelreren.base.R.mipmap.ic_default_place)
                        .url(StringUtil.spitString(unusedData.imgUrl, ",")?.get(0) ?: "")
                        .into(holder.itemView.findViewById<CustomRoundAngleImageView>(R.id.img0))

                    holder.itemView.findViewById<TextView>(R.id.tvDesc).text = unusedData.content
                    holder.itemView.findViewById<TextView>(R.id.tvPrice).text = unusedData.ldlePrice

                    // Type "01" gets one tag background and label. Every other type, including
                    // null, gets the other pair.
                    if (unusedData.type == "01") {
                        holder.itemView.findViewById<TextView>(R.id.tvTip)
                            .setBackgroundResource(R.mipmap.ic_public_unused)
                        holder.itemView.findViewById<TextView>(R.id.tvTip).text = "社区"
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tvTip)
                            .setBackgroundResource(R.mipmap.ic_public_prefer)
                        holder.itemView.findViewById<TextView>(R.id.tvTip).text = "同城"
                    }

                    // The listener stays on the item view after the cell is rebound to a padding
                    // position, and padding positions set no replacement. Checking at click time
                    // that the content group is still visible stops a stale click from opening an
                    // old item.
                    holder.itemView.setOnClickListener {
                        val groupVisibility = holder.itemView.findViewById<Group>(R.id.gp_content).visibility
                        if (groupVisibility == View.VISIBLE) {
                            val activity = it.context as Activity
                            // topicId + "" passes the id to actionStart as a string.
                            LeaveUnusedDetailActivity.actionStart(
                                activity,
                                unusedData.topicId + "",
                                unusedData.type,
                                -1
                            )
                        }
                    }
                } else {

                    // With no data in the list, position 0 shows the empty image and position 1
                    // shows the publish entry. With one item, only position 1 shows the publish
                    // entry.
                    if (position == 0) {
                        holder.itemView.findViewById<ImageView>(R.id.img_empty).visible()
                    } else {
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_goto).visible()
                        // As with the neighbour "add" slot, LeaveUnusedPublicActivity starts only
                        // after showVerifyInfoDialog returns true.
                        holder.itemView.findViewById<ConstraintLayout>(R.id.cl_goto).setOnClickListener {
                            if (UserVerifyUtil.showVerifyInfoDialog(it.context)) {
                                val intent = Intent(it.context, LeaveUnusedPublicActivity::class.java)
                                it.context.startActivity(intent)
                            }
                        }
                    }
                }
            }

            /**
             * The count is fixed at two whatever the list size, so at most the first two unused
             * items are ever shown.
             */
            override fun getItemCount(): Int {
                return 2
            }
        }
    }

    init {

        // The two header links open CommunityActivity, one on the IDLE tab and one on the
        // NEIGHBOUR tab.
        rootView.findViewById<TextView>(R.id.tvToUnusedDetail).setOnClickListener {
            CommunityActivity.actionStart(
                it.context,
                CommunityActivity.CommunityType.IDLE
            )
        }
        rootView.findViewById<TextView>(R.id.tvToNeighbourDetail).setOnClickListener {
            CommunityActivity.actionStart(
                it.context,
                CommunityActivity.CommunityType.NEIGHBOUR
            )
        }
        // Reading each lazy adapter here builds it during construction, before onBind can notify
        // it.
        rootView.findViewById<RecyclerView>(R.id.rvUnunsedList).adapter = unusedAdapter

        rootView.findViewById<RecyclerViewAtViewPager2>(R.id.rvNeighbourList).adapter = neighbourAdapter

    }


}
