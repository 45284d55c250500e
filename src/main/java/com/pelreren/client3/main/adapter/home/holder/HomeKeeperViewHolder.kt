/*
 * Binds the home feed card for the user's housekeeper: a circular avatar with a default image, the
 * name, a fixed description, and a WeChat QR icon shown only when the keeper has a wechat value.
 * One shared click listener sends each tap by view id to one of three actions: dialling the
 * keeper, opening the keeper detail screen, or opening the QR code screen. Two of these actions
 * also record an event through addBuryPoint. The init block sets the card's top margin and
 * attaches the listener once per holder, so onBind only refreshes the content.
 */
package com.pelreren.client3.main.adapter.home.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelreren.base.extensions.invisible
import com.pelreren.base.extensions.lazyUnLock
import com.pelreren.base.extensions.visible
import com.pelreren.client3.R
import com.pelreren.client3.burypoint.model.EventEnum
import com.pelreren.client3.main.adapter.home.MainHomeAdapter
import com.pelreren.client3.main.adapter.home.MainHomeData
import com.pelreren.client3.main.adapter.home.dialog.KeeperQrCodeActivity
import com.pelreren.client3.myhousekeeper.NewMyHouseKeeperActivity
import com.pelreren.lib3.util.DeviceUtils
import com.pelreren.lib3.util.StringUtil
import com.pelreren.lib3.view.imageloader.loader.ImageLoader

/**
 * @Desc Home - Qua gia
 */
class HomeKeeperViewHolder(adapter: MainHomeAdapter, itemView: View) :
    HomeViewHolder<MainHomeData.KeeperData>(adapter, itemView) {

    /**
     * Reads bindData when the tap happens rather than when the listener is created, so a recycled
     * holder always acts on the keeper it was bound to last.
     */
    private val clickListener = View.OnClickListener { v ->
        val keeper = bindData.keeper
        when (v.id) {
            R.id.iv_wx -> {
                // With no mobile number the tap does nothing, and no event is recorded.
                if (!TextUtils.isEmpty(keeper.mobile)) {
                    val intent = Intent(
                        Intent.ACTION_DIAL
                    )
                    // ACTION_DIAL with a tel: URI opens the dialer with the number filled in; it
                    // does not place the call itself.
                    val data = Uri.parse("tel:" + keeper.mobile)
                    intent.data = data
                    context.startActivity(intent)
                    addBuryPoint(EventEnum.EV_XJ_HJGJ, "","")
                }
            }
            R.id.clContainer -> {
                // Casts the holder's context to Activity, so this throws if the holder was built
                // from a non-Activity context.
                NewMyHouseKeeperActivity.actionStart(
                    context as Activity,
                    keeper.gridCode,
                    keeper.employeeId
                )
                addBuryPoint(EventEnum.EV_XJ_WDGJ, "","")
            }

            // Only reachable when wechat is non-empty, because onBind makes the icon invisible
            // otherwise, and invisible views get no taps.
            R.id.iv_wx_code -> {
                KeeperQrCodeActivity.start(v.context, keeper)
            }

        }
    }

    private val dp10 by lazyUnLock {
        // Converts 16dp to pixels on first use, which is the margin step in init.
        DeviceUtils.dip2px(context, 16F)
    }

    init {
        // A view without layout params gets match_parent width and wrap_content height.
        // The cast requires margin-capable params.
        val layoutParams = itemView.layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        (layoutParams as ViewGroup.MarginLayoutParams).topMargin = dp10
        // Setting the params back is needed when they were just created, because until then the
        // view has no params holding the margin.
        itemView.layoutParams = layoutParams
        itemView.findViewById<View>(R.id.iv_wx).setOnClickListener(clickListener)
        itemView.findViewById<View>(R.id.clContainer).setOnClickListener(clickListener)
        itemView.findViewById<View>(R.id.iv_wx_code).setOnClickListener(clickListener)
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(
        data: MainHomeData.KeeperData,
        position: Int,
        payloads: List<Any>
    ) {
        val keeper = data.keeper
        //头像
        ImageLoader.with(context)
            .url(StringUtil.checkUrlProfix(keeper.employeeAvatar))
            .placeholder(R.mipmap.ic_home_keeper_default)
            .error(R.mipmap.ic_home_keeper_default)
            .dontAnimate()
            .asCircle()
            .into(itemView.findViewById(R.id.iv_avatar))
        //名字
        itemView.findViewById<TextView>(R.id.tv_keeper_name).text = keeper.employeeName
        // The description is the same for every keeper; only the name comes from the data.
        itemView.findViewById<TextView>(R.id.tv_keeper_desc).text = "您的26°专属管家"
        if (data.keeper.wechat.isNullOrEmpty()) {
            // Uses invisible rather than gone, so the icon keeps its space and the rest of the
            // card does not shift between keepers.
            itemView.findViewById<ImageView>(R.id.iv_wx_code).invisible()
        } else {
            itemView.findViewById<ImageView>(R.id.iv_wx_code).visible()
        }
    }


}
