/* Stand-in for the Lope SDK's ILopeStateListener (not the real SDK). */
package com.lope.smartlife.sdk;

import com.lope.smartlife.frame.model.Access;
import com.lope.smartlife.frame.model.Lock;

import java.util.List;

public interface ILopeStateListener {
    void onInitSuccess();

    void onInitFail();

    void onScanning();

    void onScanFail(int errorCode);

    void onScanDetectedImmediately(Lock lock);

    void onScanDetectedTogether(List<Lock> list);

    void onConnected();

    void onDisconnected();

    void onOpenSuccess();

    void onOpenFailed(int errorCode);

    void onSetLockSetSuccess();

    void onSetLockSetFail();

    void onTagAccessNotify(List<Access> accesses);
}
