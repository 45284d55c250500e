/*
 * Runs as an invisible, zero-animation host for an infrared remote's control dialog, and lives
 * only as long as that dialog does. start() packs the InfraredInfoBean and a room id into the
 * intent. onCreate turns the bean into a device, passes it to ControlEnterHelper with this
 * activity's fragment manager, and then checks the first attached fragment. If that fragment is a
 * BaseInfraredControlDialogFragment, its dismissal schedules finish() through the shared handler
 * 300 ms later. If no fragment was attached, the activity finishes at once. onDestroy clears the
 * handler so a pending finish cannot run after destruction.
 */
package com.pelreren.iehp.smart.shkit.activity.home.device.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.pelreren.iehp.smart.shkit.activity.home.device.control.ControlEnterHelper
import com.pelreren.iehp.smart.shkit.activity.infrared.BaseInfraredControlDialogFragment
import com.pelreren.iehp.smart.shkit.base.swipe.Utils
import com.pelreren.iehp.smart.shkit.statusbar.CompatStatusBarActivity
import com.pelreren.iehp.smart.shlib.bean.InfraredInfoBean
import com.pelreren.iehp.smart.shlib.constants.DeviceType
import kotlin.math.abs

class InfraredEnterActivity : CompatStatusBarActivity() {

    /**
     * Shared by the dismiss listener, which posts the delayed finish, and by onDestroy, which
     * removes it.
     */
    val handler: Handler = Handler()

    companion object {
        @JvmStatic
        fun start(context: Context, infraredInfoBean: InfraredInfoBean, mRoomId: Long) {
            val intent = Intent(context, InfraredEnterActivity::class.java)
            intent.putExtra("GSH_KEY_INFRARED_INFO_BEAN", infraredInfoBean)
            intent.putExtra("GSH_KEY_ROOM_ID", mRoomId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off the enter animation; finish() does the same for the exit, so the host never
        // visibly appears or disappears.
        overridePendingTransition(0, 0)
        Utils.convertActivityToTranslucentCompat(this)
        super.onCreate(savedInstanceState)
        // An empty plain View is the content; everything the user sees comes from the dialog
        // fragment.
        val view = View(this)
        setContentView(view)
        setStatusBarPlaceVisible(false)
        // The safe cast gives null when the extra is absent or of another type, and the activity
        // then closes without opening anything.
        val infoBean = intent.getSerializableExtra("GSH_KEY_INFRARED_INFO_BEAN") as? InfraredInfoBean
        if (infoBean == null) {
            finish()
            return
        }
        val device = infoBean.copyToDevice()
        // Must run before the next line overwrites deviceType, because the original type survives
        // only as a non-positive model: type 7 gives model -7, and type -3 also gives -3.
        device.deviceModel = -abs(device.deviceType)
        device.deviceType = DeviceType.INFRARED
        device.disturbState = infoBean.remoteType
        ControlEnterHelper.enterControl(device, 0, null, this, supportFragmentManager)
        // Only index 0 is inspected, so the listener is attached only when the dialog is the first
        // fragment in the manager.
        if (supportFragmentManager.fragments.isNotEmpty()){
            val fragment = supportFragmentManager.fragments[0]
            if (fragment is BaseInfraredControlDialogFragment) {
                val dismissListener = object :  BaseInfraredControlDialogFragment.DismissListener{
                    override fun onDismiss() {
                        // Waits 300 ms after dismissal before closing the activity.
                        handler.postDelayed({
                            finish()
                        },300)
                    }
                }
                fragment.setDismissListener(dismissListener)
            }
        }else{
            finish()
        }
    }

    override fun useSwipeLayout(): Boolean {
        return false
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    // Back is ignored; the activity closes once the control dialog is dismissed.
    override fun onBackPressed() {
    }
}
