/*
 * Runs a single apk download in the background and reports on it through a notification. On its
 * first start with a non-null intent, onStartCommand reads the "apkURL" extra, has
 * ApkFileUtil.createFile prepare a time-stamped temp file, builds the notification and starts the
 * download through CommonService. The download callbacks rename the temp file to its apk name and
 * post DOWN_OK or DOWN_ERROR to handler. The handler then passes the apk to the installer or shows
 * the failure, and stops the service. Progress uses notification id 102; the completion notice
 * uses id 109.
 */
package com.pelreren.iehp.smart.shkit.activity.my.update;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.pelreren.iehp.smart.shkit.R;
import com.pelreren.iehp.smart.shkit.activity.MainKitActivity;
import com.pelreren.iehp.smart.shkit.constant.ConstantUtil;
import com.pelreren.iehp.smart.shkit.util.DateTimeUtil;
import com.pelreren.iehp.smart.shkit.util.DeviceUtils;
import com.pelreren.iehp.smart.shlib.bean.FileFidBean;
import com.pelreren.iehp.smart.shlib.callback.FileFidCallBack;
import com.pelreren.iehp.smart.shlib.service.CommonService;

import java.io.File;

/**
 * 下载新版本服务
 */
public class UpdateService extends Service {
    private NotificationManager notificationManager;
    private Intent updateIntent;
    private PendingIntent pendingIntent;
    private NotificationCompat.Builder notification;
    /**
     * Message codes posted from the download callbacks to handler.
     */
    private static final int DOWN_OK = 1;
    private static final int DOWN_ERROR = 0;
    private static final int TIMEOUT = 10 * 1000;// 超时
    private String apkURL = "";
    /**
     * Stops the download from restarting when startService is called again while the service is
     * alive; the URL from any later start is ignored.
     */
    private boolean isFirstLoad = true;
    /**
     * The value -1 makes the first progress report always pass the 2-second throttle in
     * onProgress.
     */
    private long lastUpdateNotificationTime = -1L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no URL, so the service stops itself instead.
        if (null != intent) {
            if (isFirstLoad) {
                apkURL = intent.getStringExtra("apkURL");
                // Must run before createThread, which reads ApkFileUtil.updateDir and
                // updateTempFile.
                ApkFileUtil.createFile(DateTimeUtil.getTimeStamp());
                createNotification();
                createThread();
                isFirstLoad = false;
            }
        } else {
            stopSelf();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 开始下载
     */
    public void createThread() {
        // Downloads into updateDir under the temp file's name; the result arrives through the
        // callback, not as a return value.
        FileFidBean fileFidBean = new FileFidBean();
        fileFidBean.setUrl(apkURL);
        fileFidBean.setFilePath(ApkFileUtil.updateDir.getAbsolutePath());
        fileFidBean.setFileName(ApkFileUtil.updateTempFile.getName());
        CommonService.getInstance().downloadFile(this, fileFidBean, new FileFidCallBack() {
            @Override
            public void onSuccess(FileFidBean fileBean) {
                // Renames "<stamp>.apk_temp" to "<stamp>.apk" before DOWN_OK is handled, because
                // the handler looks for a file ending in ".apk".
                ApkFileUtil.renameFile(ApkFileUtil.updateTempFile);
                Message message = Message.obtain();
                message.what = DOWN_OK;//下载成功
                handler.sendMessage(message);
            }

            @Override
            public void onError(Context context, Exception error) {
                Message message = Message.obtain();
                message.what = DOWN_ERROR;//下载失败
                handler.sendMessage(message);
            }

            @Override
            public void onError(Context context, String errorStr) {
                Message message = Message.obtain();
                message.what = DOWN_ERROR;//下载失败
                handler.sendMessage(message);
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                Message message = Message.obtain();
                message.what = DOWN_ERROR;//下载失败
                handler.sendMessage(message);
            }

            @Override
            public void onProgress(int progress) {
                super.onProgress(progress);
                // Posts at most one update every 2000 ms but always lets 100 through so the bar
                // completes. Example: after a first report, further reports 0.8 s and 2.1 s later
                // give only one more post, the one at 2.1 s.
                if (progress == 100 || System.currentTimeMillis() - lastUpdateNotificationTime > 2000){
                    lastUpdateNotificationTime = System.currentTimeMillis();
                    setNotify(progress);
                }
            }
        });
    }

    /**
     * 创建通知
     */

    public void createNotification() {
        // Builds the shared builder that setNotify and handler later update; the channel id
        // "updateMessage" is passed straight to NotificationCompat.
        this.notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new NotificationCompat.Builder(this, "updateMessage");
        this.notification.setSmallIcon(R.drawable.icon_logo);// 设置图标
        this.notification.setWhen(System.currentTimeMillis());
        this.notification.setAutoCancel(true);
        this.notification.setOngoing(false); // ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式正在等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
        this.notification.setContentTitle(getString(R.string.mine_label_new_version_downloading)); // 设置标题
        this.notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_logo));
        // 设置图标

        updateIntent = new Intent();
        updateIntent.setClass(this, MainKitActivity.class);
        pendingIntent = PendingIntent.getActivity(this, 0, updateIntent,
                PendingIntent.FLAG_IMMUTABLE);// 设置pendingintent
        updateIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * Reposts under id 102, so each call replaces the previous progress notification instead of
     * adding a new one.
     */
    public void setNotify(int progress){
        this.notification.setContentTitle(getString(R.string.module_label_upgrade));
        this.notification.setContentText("下载：" + progress + "%");
        this.notification.setProgress(100, progress, false);
        notificationManager.notify(102, this.notification.getNotification());
    }

    /**
     * 处理下载结果
     */
    Handler handler = new Handler() {
        // The handler is built with the no-argument Handler constructor, so messages run on the
        // looper of the thread that created the service, not on the thread of the download
        // callback.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_OK:
                    lastUpdateNotificationTime = -1L;
                    Intent intent = new Intent();
                    String updateDir = ConstantUtil.APKPATH;
                    // Besides finding the apk, this call deletes stray files that are neither apk
                    // nor temp files; an empty result cancels the progress notification and skips
                    // the install.
                    String newFilename = ApkFileUtil.getFileNameFromDirectory(updateDir);
                    if (TextUtils.isEmpty(newFilename)) {
                        notificationManager.cancel(102);
                        break;
                    }

                    String filePath = updateDir + File.separator + newFilename;

                    try {
                        DeviceUtils.installAPK(UpdateService.this, new File(filePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The completion notice gets a PendingIntent for an empty Intent and is shown
                    // under id 109; after that the id 102 progress notice is cancelled.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this,
                            0, intent,
                            PendingIntent.FLAG_IMMUTABLE);
                    // setProgress(0, 0, false) removes the progress bar from the reused builder.
                    notification.setContentTitle(getString(R.string.module_label_upgrade))
                            .setContentText(getString(R.string.mine_popup_version_tap))
                            .setProgress(0, 0, false);
                    notification.setContentIntent(pendingIntent);
                    notificationManager.notify(109, notification.getNotification());
                    notificationManager.cancel(102);
                    stopSelf();
                    break;
                case DOWN_ERROR:
                    lastUpdateNotificationTime = -1L;
                    notification.setContentText(getString(R.string.mine_label_new_version_download_failed));
                    // Uses the same id as the progress notice, so the failure text replaces it in
                    // place.
                    notificationManager.notify(102, notification.getNotification());//这里的id是和进行中的id一个
                    stopSelf();
                    break;
                default:
                    // This class only posts DOWN_OK and DOWN_ERROR, so any other code just stops
                    // the service.
                    lastUpdateNotificationTime = -1L;
                    stopService(updateIntent);
                    stopSelf();
                    break;
            }
        }
    };

}
