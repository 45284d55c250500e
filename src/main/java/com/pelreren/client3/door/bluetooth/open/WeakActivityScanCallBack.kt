/*
 * A base FastBle scan callback that keeps its owner only through a WeakReference.
 */
package com.pelreren.client3.door.bluetooth.open

import com.clj.fastble.callback.BleScanCallback
import java.lang.ref.WeakReference

abstract class WeakActivityScanCallBack<T>(val weakActivity: WeakReference<T>) :
    BleScanCallback()
