/*
 * Process-wide holder for the Application, set by init, and for a lazily created "ps" directory
 * under the app's files dir where plugin files are saved.
 */
package com.base.baselib;

import android.app.Application;
import android.content.Context;

import java.io.File;

public class BaseTools {

    private static final BaseTools instance = new BaseTools();

    private BaseTools() {

    }

    public static BaseTools getInstance() {
        return instance;
    }

    private static Application mApplication;

    public void init(Context context) {
       mApplication = (Application) context.getApplicationContext();
    }

    public Context getApplicationContext(){
        return mApplication;
    }

    private static File pluginSaveFileDir;

    /**
     * init must have run first, because the app context supplies getFilesDir; the directory is
     * then cached in the static field.
     */
    public static File getPluginSaveFileDir() {
        if (pluginSaveFileDir == null) {
            pluginSaveFileDir = new File(BaseTools.getInstance().getApplicationContext().getFilesDir(), "ps");
            if (!pluginSaveFileDir.exists()) {
                pluginSaveFileDir.mkdirs();
            }
        }
        return pluginSaveFileDir;
    }

}
