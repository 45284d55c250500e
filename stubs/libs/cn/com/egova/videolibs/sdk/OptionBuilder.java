/* Stand-in for the Egova video SDK's OptionBuilder: takes the intercom server and sets the SDK up (not the real SDK). */
package cn.com.egova.videolibs.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class OptionBuilder {

    private String httpServer;

    public OptionBuilder setHttpServer(String httpServer) {
        this.httpServer = httpServer;
        return this;
    }

    public void init(Context context) {
        VideoSDK.httpServer = httpServer;
        VideoSDK.mLiveWnd = new SurfaceView(context.getApplicationContext());
    }
}
