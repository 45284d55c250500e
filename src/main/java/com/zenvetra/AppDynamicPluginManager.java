/*
 * Routes each Shadow plugin-manager entry request by fromId. Most fixed ids call CommonManager
 * query methods, id 1003 goes to the service manager, and any unmatched id falls through to the
 * activity manager. Lifecycle calls are forwarded to both sub-managers, activity first. A
 * CountDownLatch lets one thread block in waitPrepareBase until another calls finishPrepareBase,
 * and resetPrepareBase arms a new latch for the next cycle.
 */
package com.zenvetra;

import android.content.Context;
import android.os.Bundle;

import com.syvito.calback.CommonDecodeCameraInfoCallBack;
import com.syvito.calback.CommonDeviceStateCallBack;
import com.syvito.calback.CommonLinkageDefaultParamCallBack;
import com.syvito.calback.CommonManagerUpdateCallBack;
import com.syvito.calback.CommonSensorStateCallBack;
import com.syvito.calback.CommonShouldUsePluginCallBack;
import com.syvito.calback.GetStateCallBack;
import com.syvito.calback.ManagerUpdateStateCallBack;
import com.syvito.common.GetState;
import com.zenvetra.common.DeviceModelUtils;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;
import com.tencent.shadow.dynamic.host.EnterCallback;
import com.tencent.shadow.dynamic.host.PluginManagerImpl;

import java.util.concurrent.CountDownLatch;

public class AppDynamicPluginManager implements PluginManagerImpl {
    //初始化时就上锁，直到 finishPrepareBase 被调用才放行 waitPrepareBase
    private CountDownLatch basePrepareLock = new CountDownLatch(1);
    private ActivityDynamicManager activityDynamicManager;
    private ServiceDynamicManager serviceDynamicManager;

    /**
     * Held as Object and cast to GetState on use; stays null until the first 2005 request.
     */
    private Object getState = null;

    /**
     * Both sub-managers get the same context and a reference back to this manager.
     */
    public AppDynamicPluginManager(Context context) {
        activityDynamicManager = new ActivityDynamicManager(context, this);
        serviceDynamicManager = new ServiceDynamicManager(context, this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        activityDynamicManager.onCreate(bundle);
        serviceDynamicManager.onCreate(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        activityDynamicManager.onSaveInstanceState(bundle);
        serviceDynamicManager.onSaveInstanceState(bundle);
    }

    @Override
    public void onDestroy() {
        activityDynamicManager.onDestroy();
        serviceDynamicManager.onDestroy();
    }


    /**
     * Each branch casts callback to the interface its handler expects, so the caller must pass a
     * matching type. A mismatch throws ClassCastException, which, like any other Exception here,
     * is only logged and never reaches the caller. Ids are tested in order and the first match
     * wins.
     */
    @Override
    public void enter(final Context context, long fromId, Bundle bundle, final EnterCallback callback) {
        try {
            if (fromId == 2001L) {
                CommonManager.INSTANCE.getDeviceState(bundle, (CommonDeviceStateCallBack) callback);
            } else if (fromId == 2002L) {
                CommonManager.INSTANCE.generateDefaultLinkageParam(bundle, (CommonLinkageDefaultParamCallBack) callback);
            } else if (fromId == 2003L) {
                CommonManager.INSTANCE.getSensorState(bundle, (CommonSensorStateCallBack) callback);
            } else if (fromId == 1003L) {
                serviceDynamicManager.enter(context, fromId, bundle, callback);
            } else if (fromId == 2004L) {
                CommonManager.INSTANCE.getVirtualExt(bundle, (CommonDeviceStateCallBack) callback);
            } else if (fromId == 1007L) {
                ((ManagerUpdateStateCallBack) callback).managerUpdateState(CommonManager.INSTANCE.updateState());
            } else if (fromId == 444) {
                // Uses neither bundle nor callback; it only calls kill on the activity manager.
                activityDynamicManager.kill();
            } else if (fromId == 1010L) {
               CommonManager.INSTANCE.tryUpdateManager((CommonManagerUpdateCallBack) callback);
            } else if (fromId == 3000L) {
                CommonManager.isWifiDevice(bundle, (CommonShouldUsePluginCallBack) callback);
            } else if (fromId == 3001L) {
                CommonManager.isSensorDevice(bundle, (CommonShouldUsePluginCallBack) callback);
            } else if (fromId == 2006L) {
                CommonManager.isSupportCamera(bundle, (CommonShouldUsePluginCallBack) callback);
            } else if (fromId == 2008L) {
                CommonManager.isYsCamera(bundle, (CommonShouldUsePluginCallBack) callback);
            } else if (fromId == 2007L) {
                CommonManager.decodeDeviceInfo(bundle, (CommonDecodeCameraInfoCallBack) callback);
            } else if (fromId == 2005L) {
                // The GetState is built on first use, and the same instance is handed to every
                // later 2005 request.
                initGetState();
                ((GetStateCallBack) callback).stateImpl((GetState) getState);
            } else {
                activityDynamicManager.enter(context, fromId, bundle, callback);
            }
        } catch (Exception e) {
            LogUtil.e("f manager err " + e.getMessage());
        }
    }

    /**
     * Swaps in a fresh latch because a CountDownLatch cannot be re-armed once it reaches zero; a
     * thread already blocked in waitPrepareBase keeps waiting on the previous latch.
     */
    public void resetPrepareBase() {
        basePrepareLock = new CountDownLatch(1);

    }

    /**
     * Returns at once if the current latch was already counted down.
     */
    public void waitPrepareBase() {
        try {
            basePrepareLock.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can see it; the method then returns even
            // if preparation has not finished.
            Thread.currentThread().interrupt();
            e.printStackTrace();
        }
    }

    /**
     * Releases every thread waiting on the current latch; further calls have no effect.
     */
    public void finishPrepareBase() {
        basePrepareLock.countDown();
    }

    private void initGetState(){
        if(getState == null){
            // The method reference serves as the GetState implementation, so GetState must be a
            // functional interface matching deviceParams.
            getState = (GetState) DeviceModelUtils::deviceParams ;
        }
    }
}
