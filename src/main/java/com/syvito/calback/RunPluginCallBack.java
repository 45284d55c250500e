/*
 * Abstract plugin-run listener that can absorb other listeners into sameCallBack and fans each
 * event out to them. Each call* method first runs this instance's abstract hook unless it is
 * cancelled, then recurses into every non-cancelled merged callback in list order, so nested
 * merges are reached depth-first. callShouldRestart differs: at most one non-cancelled callback in
 * the tree runs shouldRestart, and the other reachable ones receive RESULT_ERR_RESTARTING instead.
 */
package com.syvito.calback;

import android.os.Bundle;
import android.view.View;

import com.base.baselib.model.PluginConfigModel;
import com.syvito.bean.StartPluginResultType;
import com.tencent.shadow.dynamic.host.EnterCallback;

import java.util.ArrayList;

public abstract class RunPluginCallBack implements EnterCallback {
    public static final int TYPE_DOWNLOAD = 0;
    public static final int TYPE_EXECUTE = 1;
    public static final int TYPE_REQUEST_INFO = 2;

    /**
     * The getter returns this live list, so entries added through it receive every later event.
     * While the list is empty, each call* method reaches only this instance.
     */
    private ArrayList<RunInfo> sameCallBack = new ArrayList<>();
    /**
     * Once set by cancel(), the flag is never cleared. A cancelled callback skips its own hooks
     * but still forwards to its merged list; a parent, however, skips a cancelled child entirely,
     * which cuts off that child's merged callbacks too.
     */
    private boolean canceled = false;

    public ArrayList<RunInfo> getSameCallBack() {
        return sameCallBack;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void cancel() {
        canceled = true;
    }

    /**
     * Pairs a merged callback with the bundle of its own request.
     */
    public static class RunInfo {
        Bundle bundle;
        RunPluginCallBack callBack;

        public RunInfo(Bundle bundle, RunPluginCallBack callBack) {
            this.bundle = bundle;
            this.callBack = callBack;
        }
    }

    /**
     * Example: A is cancelled and holds merged [B cancelled, C, D]. B is skipped;
     * C.callShouldRestart runs C.shouldRestart and sends the error to C's own list; D gets
     * RESULT_ERR_RESTARTING. If every entry is cancelled, nothing restarts and no error is sent.
     */
    public final void callShouldRestart(PluginConfigModel plugin) {
        //只让第一个未取消的cb执行重启，其余未取消的cb收到正在重启的错误
        if (!canceled) {
            shouldRestart(plugin);
            for (int index = 0; index < sameCallBack.size(); index++) {
                RunPluginCallBack callBack = sameCallBack.get(index).callBack;
                if (!callBack.isCanceled()) {
                    callBack.callOnError(0, "", StartPluginResultType.RESULT_ERR_RESTARTING);
                }
            }
        } else {
            boolean started = false;
            for (int index = 0; index < sameCallBack.size(); index++) {
                RunPluginCallBack callBack = sameCallBack.get(index).callBack;
                if (!callBack.isCanceled()) {
                    if (started) {
                        callBack.callOnError(0, "", StartPluginResultType.RESULT_ERR_RESTARTING);
                    } else {
                        // The chosen callback restarts and its own merged list gets the error.
                        callBack.callShouldRestart(plugin);
                        started = true;
                    }
                }
            }
        }
    }

    /**
     * callOnSuccess, callOnError and callOnShowLoading follow the same forwarding pattern: own
     * hook first unless cancelled, then each live merged callback in order.
     */
    public final void callProgress(PluginConfigModel plugin, int current, int total) {
        if (!canceled) {
            onProgress(plugin, current, total);
        }
        for (int index = 0; index < sameCallBack.size(); index++) {
            RunPluginCallBack callBack = sameCallBack.get(index).callBack;
            if (!callBack.isCanceled()) {
                callBack.callProgress(plugin, current, total);
            }
        }
    }

    public final void callOnSuccess(PluginConfigModel plugin) {
        if (!canceled) {
            onSuccess(plugin);
        }
        for (int index = 0; index < sameCallBack.size(); index++) {
            RunPluginCallBack callBack = sameCallBack.get(index).callBack;
            if (!callBack.isCanceled()) {
                callBack.callOnSuccess(plugin);
            }
        }
    }

    /**
     * This is also the path for the restart error, for which callShouldRestart passes errorType 0
     * and an empty description.
     */
    public final void callOnError(int errorType, String errorDesc, StartPluginResultType type) {
        if (!canceled) {
            onError(errorType, errorDesc, type);
        }
        for (int index = 0; index < sameCallBack.size(); index++) {
            RunPluginCallBack callBack = sameCallBack.get(index).callBack;
            if (!callBack.isCanceled()) {
                callBack.callOnError(errorType, errorDesc, type);
            }
        }
    }

    public final void callOnShowLoading(PluginConfigModel plugin) {
        if (!canceled) {
            onShowLoading(plugin);
        }
        for (int index = 0; index < sameCallBack.size(); index++) {
            RunPluginCallBack callBack = sameCallBack.get(index).callBack;
            if (!callBack.isCanceled()) {
                callBack.callOnShowLoading(plugin);
            }
        }
    }

    public abstract void onShowLoading(PluginConfigModel plugin);

    //进度回调
    public abstract void onProgress(PluginConfigModel plugin, int currentLen, int totalLen);

    //错误回调 code：错误类型 msg：错误描述
    public abstract void onError(int code, String msg, StartPluginResultType type);

    //plugin:更新后的信息
    public abstract void onSuccess(PluginConfigModel plugin);

    //需要重启管理器
    public abstract void shouldRestart(PluginConfigModel plugin);

    @Override
    public void onShowLoadingView(View view) {

    }

    @Override
    public void onCloseLoadingView() {

    }

    @Override
    public void onEnterComplete() {

    }
}
