/*
 * Holds three unrelated actions with no shared state: sharing a mini-program page through
 * ShareUtil after a verification check, opening a URL in PelreRenH5Activity, and posting a
 * PrepayPrizeTabSwitchEvent on the default EventBus.
 */
package com.pelreren.client3.main.adapter.home.util

import android.content.Context
import android.graphics.BitmapFactory
import com.pelreren.base.extensions.canJump
import com.pelreren.client3.SelletorApplication
import com.pelreren.client3.R
import com.pelreren.client3.h5.PelreRenH5Activity
import com.pelreren.client3.main.event.PrepayPrizeTabSwitchEvent
import com.pelreren.client3.user.model.UserVerifyUtil
import com.pelreren.client3.util.ShareUtil
import org.greenrobot.eventbus.EventBus

object PrepayRouter {

    fun sharePrepay(context: Context) {
        // When the check returns false, the method stops here and nothing is shared.
        if (!UserVerifyUtil.showVerifyInfoDialog(context)) return

        context.canJump {
            // The current user's id is added as the uid query value. For example, userId 42 ends
            // the path with uid=42.
            val path = "/package_one/pages/payHome/payHome?t=1&uid=" +
                SelletorApplication.Instance().userInfo.userId
            // The logo is decoded only when the canJump block runs.
            val bitmapLogo =
                BitmapFactory.decodeResource(context.resources, R.drawable.ic_prepay_share)

            ShareUtil.shareWxMp(
                context,
                mpId = "YOUR_MINI_PROGRAM_ID",
                mpPath = path,
                title = "优居管家@您抽全年物业费免单啦～",
                desc = "嘿嘿嘿",
                mpBitmap = bitmapLogo
            )
        }
    }

    /**
     * The url is forwarded to the H5 screen unchanged.
     */
    fun goEggPrize(context: Context, url: String) {
        PelreRenH5Activity.startH5Activity(context, url)
    }

    /**
     * Needs no context. The event carries no data and only notifies whichever EventBus subscriber
     * is registered for it.
     */
    fun goHomePrepayPrizeTab() {
        EventBus.getDefault().post(PrepayPrizeTabSwitchEvent())
    }
}
