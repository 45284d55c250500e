/* Stand-in for Tencent Shadow's EnterCallback: what a plug-in manager tells its caller while it enters (not the real Shadow). */
package com.tencent.shadow.dynamic.host;

import android.view.View;

public interface EnterCallback {
    void onShowLoadingView(View view);

    void onCloseLoadingView();

    void onEnterComplete();
}
