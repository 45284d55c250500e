/*
 * Waits for a Wi-Fi connection, then starts UDP threads that send a query and scan, reporting back
 * through a caller's Handler. checkNetwork stores the activity and Handler and schedules a check
 * on an internal Handler, which retries every 5 seconds until Wi-Fi is active. getGatewayIpForUdp
 * then replaces any running receive, send and scan threads. resetData stops all three threads and
 * clears pending messages on both Handlers, which these calls share as state.
 */
package com.pelreren.iehp.smart.shkit.activity.my.wlancontrol;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;

import com.garrozo.iehp.pelreren.iehp.websocket.CreateProtocolBuf;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.GetUdpDataThread;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.ScanDeviceThread;
import com.pelreren.iehp.smart.shkit.activity.home.gateway.SendMsgThread;
import com.pelreren.iehp.smart.shlib.http.util.LogUtil;

/**
 * 操作UDP工具
 */
public class SendUdpUtil {

    private GetUdpDataThread receiveMsgThread;
    private SendMsgThread sendMsgThread;
    private ScanDeviceThread scanDeviceThread;
    private Activity activity;
    private Handler otherHandler;
    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates this object. Message 1 is the only case handled. Without Wi-Fi it schedules itself
     * again after 5000 ms, so the check repeats until Wi-Fi appears or resetData removes it.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    if (isWifi(activity)) {
                        LogUtil.e("有wifi网络-----------");
                        getGatewayIpForUdp(otherHandler);
                    }else{
                        LogUtil.e("检测到还没有wifi网络");
                        mHandler.sendEmptyMessageDelayed(1,5000);
                    }
                    break;
            }
        }
    };

    public void checkNetwork(Activity activity,Handler handler){
        this.activity=activity;
        this.otherHandler=handler;
        LogUtil.e("进入检测网络中");
        // The first check runs after 100 ms. activity must remain valid because every retry reads
        // it.
        mHandler.sendEmptyMessageDelayed(1,100);

    }

    /**
     * Stops the previous threads first, so a repeated start does not leave old ones looping. The
     * receiver is created before the sender because SendMsgThread takes it in its constructor.
     * sendMsg can only run once the sender exists.
     */
    private void getGatewayIpForUdp(Handler handler) {
        if(scanDeviceThread!=null){
            scanDeviceThread.setLoop(false);
        }
        if(sendMsgThread!=null){
            sendMsgThread.setSend(false);
        }
        if(receiveMsgThread!=null){
            receiveMsgThread.close();
        }
        receiveMsgThread = new GetUdpDataThread(handler, 1);
        sendMsgThread = new SendMsgThread(receiveMsgThread);
        sendMsgThread.setSend(true);
        sendMsgThread.start();

        scanDeviceThread = new ScanDeviceThread(handler, 10);
        receiveMsgThread.setReceive(true);
        receiveMsgThread.start();
        sendMsg();
        scanDeviceThread.setScan_dev_number(0);
        scanDeviceThread.setLoop(true);
        scanDeviceThread.start();
        // Message 8 reaches the caller's Handler 3 seconds after scanning starts, unless resetData
        // removes it first.
        handler.sendEmptyMessageDelayed(8, 3000);
    }

    /**
     * Requires getGatewayIpForUdp to have run, because sendMsgThread is only assigned there.
     */
    public void sendMsg() {
        byte[] temp = CreateProtocolBuf.createOnlyParentNodeProtocol(801,1,"",0,new String[]{"Device:version=4.8.3"});
        sendMsgThread.putMsg(temp);
    }

    //重置udp数据
    public void resetData(){
        if(scanDeviceThread!=null){
            scanDeviceThread.setLoop(false);
        }
        if(sendMsgThread!=null){
            sendMsgThread.setSend(false);
        }
        if(receiveMsgThread!=null){
            receiveMsgThread.close();
        }
        if(mHandler!=null){
            mHandler.removeMessages(1);
        }
        if(otherHandler!=null){
            otherHandler.removeMessages(8);
        }
    }

    /**
     * 判断wifi是否连接状态
     */
    private boolean isWifi(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        return activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
