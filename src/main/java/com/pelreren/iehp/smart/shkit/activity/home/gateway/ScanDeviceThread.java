/*
 * Runs a timer for a scan. With the default 60 seconds it sends message 2 at seconds 3, 6 … 60
 * (twenty in all), then message 3. setLoop(false) or an interrupt stops it without sending message
 * 3. setScan_dev_number moves the count, so setting it to 0 restarts the full time.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.os.Handler;

/**
 * 搜索计时线程：每秒计数一次，每3秒发消息2（刷新搜索结果），到达搜索时长后发消息3（搜索结束）
 */
public class ScanDeviceThread extends Thread {

    //设备搜索默认时长（秒）
    private static final int DEFAULT_SCAN_TIME = 60;
    //刷新搜索结果的间隔（秒）
    private static final int REFRESH_INTERVAL = 3;

    private final Handler handler;
    private final int scanTime;
    //已搜索的秒数
    private volatile int scan_dev_number;
    private volatile boolean loop = true;

    public ScanDeviceThread(Handler handler) {
        this(handler, DEFAULT_SCAN_TIME);
    }

    public ScanDeviceThread(Handler handler, int scanTime) {
        this.handler = handler;
        this.scanTime = scanTime;
    }

    public boolean isLoop() {
        return loop;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setScan_dev_number(int scan_dev_number) {
        this.scan_dev_number = scan_dev_number;
    }

    @Override
    public void run() {
        // A count already at or past scanTime skips the loop and, with loop still true, sends only
        // message 3.
        while (loop && scan_dev_number < scanTime) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            scan_dev_number++;
            if (!loop) {
                return;
            }
            if (scan_dev_number % REFRESH_INTERVAL == 0) {
                handler.sendEmptyMessage(2);
            }
        }
        // 停止搜索（setLoop(false)）时不再通知
        if (loop) {
            handler.sendEmptyMessage(3);
        }
    }
}
