/*
 * Abstract callback for a plugin update. Subclasses implement onUpdateSuc, which receives the
 * updated model, and onUpdateFailed, which receives a reason; the EnterCallback hooks stay empty
 * unless overridden.
 */
package com.syvito.calback;

import android.view.View;

import com.base.baselib.model.PluginConfigModel;
import com.tencent.shadow.dynamic.host.EnterCallback;

public abstract class PluginUpdateCallBack implements EnterCallback {
    public abstract void onUpdateSuc(PluginConfigModel plugin);
    public abstract void onUpdateFailed(String reason);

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
