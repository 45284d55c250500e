package com.pelreren.client3.door.bluetooth.open

import com.clj.fastble.callback.BleScanCallback
import java.lang.ref.WeakReference

/**
 * The activity is held weakly, so weakActivity.get() may return null.
 */
internal abstract class WeakActivityScanCallBack(val weakActivity: WeakReference<BlueToothDoorQuickOpenActivity>) :
    BleScanCallback()
