/*
 * Process-wide handler for uncaught exceptions. init stores the application context, remembers the
 * handler that was installed before and installs this singleton. On a crash, the stack trace is
 * written to a timestamped file in a crash folder of the cache directory, and the exception is
 * then passed to the previous handler.
 */
package com.pelreren.iehp.smart.shkit;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 调试包崩溃日志：未捕获的异常写入 应用缓存目录/crash/ 后交给系统默认处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();
    /**
     * Captured in init so that the earlier handling still runs after the log is written.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private Context mContext;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        // Saved before replacing it; calling init twice would save this instance itself as the
        // previous handler.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // mContext is set only by init, so the handler must be installed through init before it
        // can run.
        File dir = new File(mContext.getCacheDir(), "crash");
        // The result is ignored; if the folder cannot be made, opening the file fails and the
        // catch below handles it.
        dir.mkdirs();
        // The file name has second resolution, for example crash_ followed by fourteen digits for
        // year to seconds.
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(dir, "crash_" + time + ".log")))) {
            ex.printStackTrace(writer);
        } catch (Exception e) {
            // Failure to write is only logged, so the previous handler below still gets the
            // exception.
            Log.e(TAG, "save crash log failed", e);
        }
        // Null when no handler was installed before init; then the thread ends after only the log
        // is written.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
