/*
 * Wires the open-door dialog's callbacks to the activity: closing finishes it, and trying again
 * either opens MyKeyTongTongActivity or restarts loading.
 */
package com.pelreren.client3.door.bluetooth.open

import android.content.Intent
import com.pelreren.client3.door.MyKeyTongTongActivity
import com.pelreren.client3.door.dialog.OpenDoorDialog

class OpenDoorDialogListener(
    private val activity: BlueToothDoorQuickOpenActivity,
    private val dialog: OpenDoorDialog
) : OpenDoorDialog.OpenDiglogDoorInterface {
    
    override fun openDiglogDoorLister() {
        activity.finish()
    }
    
    override fun openDoorAgan() {
        // Leaves for MyKeyTongTongActivity only when entered from OtherPage and showJumpToMyKeys()
        // is true.
        if (activity.fromPage == FromPage.OtherPage && activity.showJumpToMyKeys()) {
            dialog.startActivity(Intent(activity, MyKeyTongTongActivity::class.java))
            dialog.dismissAllowingStateLoss()
        } else {
            // Other cases, including SmartKeyPage and MyKeyPage, reload through initData.
            activity.initData()
        }
    }
}
