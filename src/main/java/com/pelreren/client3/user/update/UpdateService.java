/*
 * Downloads the new APK in a started service and reports it through notifications: the first start
 * command reads the URL, prepares the temp file through FileUtil.createFile, builds the
 * notification and launches a worker thread. The thread streams the response into
 * FileUtil.updateTempFile, updating a progress notification with id 102 as it goes, then renames
 * the file and posts DOWN_OK, or posts DOWN_ERROR on an exception. The handler on the main thread
 * then tries to install the package, posts a completion notification with id 109 whose tap opens
 * the installer, and stops the service.
 */
package com.pelreren.client3.user.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelreren.client3.R;
import com.pelreren.client3.main.MainActivity;
import com.pelreren.lib3.util.DateTimeUtil;
import com.pelreren.lib3.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * 应用更新Service
 */

public class UpdateService extends Service {

    /**
     * One builder is reused for the progress, success and failure notifications.
     */
    private NotificationCompat.Builder notification;
    private Intent updateIntent;
    private PendingIntent pendingIntent;

    /**
     * Applied to both connect and read timeouts, in milliseconds.
     */
    private final static int TIMEOUT = 10 * 1000;// 超时
    private static final int DOWN_ERROR = 0;
    private static final int DOWN_OK = 6;

    private String app_name;

    private NotificationManager notificationManager;
    private int notification_id = 0;

    private String apkURL = "";//下载地址
    /**
     * Only the first start that carries an intent begins a download; later starts while the
     * service is alive are ignored.
     */
    private boolean isFirstLoad = true;

    // 线程向主线程发送类
    private Message message;

    @Override
    public int onStartCommand(final Intent intent, int flags, final int startId) {
        // A null intent carries no URL, so the service stops instead.
        if (intent != null) {
            if (isFirstLoad) {
                app_name = intent.getStringExtra("app_name");
                apkURL = intent.getStringExtra("apkURL");
                String timeStamp = DateTimeUtil.getTimeStamp();
                // 创建文件存放文件夹
                FileUtil.createFile(getApplicationContext(), timeStamp);

                // 创建状态栏通知
                createNotification();
                // 创建一个新的线程下载新版本
                createThread();
                isFirstLoad = false;
            }
        } else {
            stopSelf();
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    public void createThread() {
        // Used only for the duration log line after the download.
        final long beginTime = new Date().getTime();
        // One Message per thread, sent at most once: on success, on an exception, or not at all
        // when the download returned zero bytes, in which case the handler never runs.
        message = new Message();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Relies on FileUtil.createFile having set updateTempFile in onStartCommand.
                    long downloadSize = downloadUpdateFile(apkURL, FileUtil.updateTempFile.toString());
                    if (downloadSize > 0) {
                        // 下载成功
                        FileUtil.renameFile(FileUtil.updateTempFile);
                        message.what = DOWN_OK;
                        handler.sendMessage(message);
                    }

                    LogUtil.e("下载耗时：" + DateTimeUtil.dealTime(new Date().getTime() - beginTime));
                } catch (Exception e) {
                    e.printStackTrace();
                    message.what = DOWN_ERROR;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    public void createNotification() {
        notificationManager = (NotificationManager) this
                .getSystemService(NOTIFICATION_SERVICE);
        // "updateMessage" is the notification channel id; Android 8.0 and later show the
        // notification only when that channel exists.
        notification = new NotificationCompat.Builder(this, "updateMessage");
        //设置状态栏的通知图标
        notification.setSmallIcon(R.drawable.ic_launcher);
        notification.setWhen(System.currentTimeMillis()).setAutoCancel(true).setOngoing(false);
        //设置不能声音提醒
        notification.setSilent(true);
        notification.setContentTitle(getString(R.string.update_startDown));
        notification.setLargeIcon(BitmapFactory.decodeResource(
                this.getResources(), R.drawable.ic_launcher));

        updateIntent = new Intent();
        updateIntent.setClass(UpdateService.this, MainActivity.class);
        // This first PendingIntent is replaced in the DOWN_OK branch of the handler.
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent, PendingIntent.FLAG_IMMUTABLE);
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * downNum is a percentage; reusing id 102 means each call updates the same progress
     * notification.
     */
    public void setNotify(int downNum) {
        notification.setContentTitle(getString(R.string.app_name));
        notification.setContentText("下载：" + downNum + "%");
        notification.setProgress(100, downNum, false);
        notificationManager.notify(102, notification.getNotification());
        // The completion text is set on the builder after notify, so it appears only if the
        // notification is posted again.
        if (downNum == 100) {
            notification.setContentText("下载完成，点击安装");
        }
    }

    public long downloadUpdateFile(String down_url, String file) throws Exception {
        long totalDowSize = 0;
        LogUtil.d("下载新版本：" + down_url);
        URL url = new URL(down_url);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // 设置网络超时
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        // -1 when the server sends no length.
        long fileSize = conn.getContentLength();
        LogUtil.d("下载大小：" + fileSize);

        // Only 404 is rejected here; other error codes reach getInputStream, which throws for
        // them.
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = conn.getInputStream();

            // Opening with append false truncates any earlier content of the temp file.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int length;
            long downSize = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                fileOutputStream.write(buffer, 0, length);
                totalDowSize += length;
                // The first chunk shows 1%; after that the value rises by one whenever
                // 100*total/fileSize - 1 reaches it, e.g. with fileSize 1000 and 30 bytes read,
                // 100*30/1000 - 1 = 2 >= 1, so it becomes 2. It grows by at most one per read, so
                // the shown value can lag the real share.
                if (downSize == 0) {
                    downSize++;
                    setNotify((int) downSize);
                } else if ((100 * totalDowSize / fileSize - 1) >= downSize) {
                    downSize++;
                    setNotify((int) downSize);
                }
            }
        } finally {
            // Runs on success and on failure; exceptions still propagate to the thread's catch.
            conn.disconnect();
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        // Bytes actually written; createThread treats only a positive total as success.
        return totalDowSize;
    }

    /**
     * Created while the service is constructed on the main thread, so this code runs on the main
     * looper.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_OK:// 下载完成
                {
                    // Finds the package by scanning the folder rather than through
                    // FileUtil.updateFile; the scan also deletes other non-temp files.
                    String updatePath = getExternalFilesDir("apk").toString();
                    String apkName = FileUtil.getFileNameFromDirectory(updatePath);
                    // With no ".apk" found, the progress notification is removed and return skips
                    // stopSelf below, so the service keeps running.
                    if (TextUtils.isEmpty(apkName)) {
                        notificationManager.cancel(102);
                        return;
                    }
                    final String installFile = updatePath + File.separator + apkName;
                    try {
                        // Installation is attempted at once; a failure is only printed and the
                        // notification steps below still run.
                        ApkInstallUtils.install(UpdateService.this, new File(installFile));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 点击安装
                    ApkInstallUtils.setApplicationContext(getApplication());
                    Intent intent;
                    intent = ApkInstallUtils.getInstallAppIntent(new File(installFile));
                    // Falls back to opening MainActivity when no install intent could be built.
                    if (intent == null) {
                        intent = new Intent(getApplication(),
                                MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // FLAG_IMMUTABLE exists only from API 23, hence the version check.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this,
                            0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);

                    notification.setContentTitle(getString(R.string.app_name))
                            .setContentText(getString(R.string.updateSuccess)).setProgress(0, 0, false);

                    notification.setContentIntent(pendingIntent);
                    notificationManager.notify(109, notification.getNotification());

                    // 取消下载进度通知
                    notificationManager.cancel(102);
                    // The same intent is launched directly; a failure is swallowed, and the
                    // notification still carries the intent.
                    try {
                        startActivity(intent);
                    } catch (Exception ignored) {
                    }
                    break;
                }
                // Reuses id 102, replacing the progress notification with the failure text.
                case DOWN_ERROR: {
                    notification.setContentText(getString(R.string.update_downFail)).setProgress(0, 0, false);
                    notificationManager.notify(102, notification.getNotification());
                    break;
                }
                // Not reached by createThread, which sends only DOWN_OK and DOWN_ERROR.
                default: {
                    stopService(updateIntent);
                    break;
                }
            }
            // Reached after either handled outcome, so the service stops whether or not
            // installation succeeded.
            stopSelf();
        }
    };
}
