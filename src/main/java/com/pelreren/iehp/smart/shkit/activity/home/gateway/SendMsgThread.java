/*
 * Worker thread that drains a queue of byte arrays into GetUdpDataThread.sendMsg, then waits on
 * its own monitor until more work arrives. putMsg and setSend lock the same monitor and call
 * notify to wake it. run holds that lock for its whole loop except while waiting, so putMsg blocks
 * while a batch is being sent.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 发送消息的线程，不断的把消息发出去
 */
public class SendMsgThread extends Thread{

    //用来存储消息的队列
    private Queue<byte[]> sendMsgQuene = new LinkedList<>();
    private boolean send=true;

    private GetUdpDataThread getInfoThread;
    public SendMsgThread(GetUdpDataThread gInfo) {
        this.getInfoThread = gInfo;
    }

    /**
     * 获取发送消息开关状态
     */
    public boolean isSend() {
        return send;
    }

    /**
     * 往队列中存储要发送的消息
     * @param msg 要发送的消息
     */
    public synchronized void putMsg(byte[] msg) {
        // Notifies only when the queue is empty, because run waits only after it has drained the
        // queue.
        if (sendMsgQuene.size () == 0) {
            this.notify ();
        }
        sendMsgQuene.offer (msg);
    }

    @Override
    public void run() {
        byte[] msg = null;
        synchronized (SendMsgThread.this) {
            while (send) {
                while (sendMsgQuene.size () > 0) {
                    msg =sendMsgQuene.poll();
                    // With a null receiver, each message is still polled and dropped.
                    if (getInfoThread!=null) {
                        getInfoThread.sendMsg(msg);
                    }

                }
                try {
                    // wait releases the lock, which lets putMsg and setSend get in.
                    this.wait ();
                } catch (InterruptedException e) {
                    e.printStackTrace ();
                }
            }
        }
    }

    /**
     * 改变发送消息的开关
     */
    public synchronized void setSend(boolean isSend) {
        // Once the thread wakes with send false, it leaves the loop without draining the queue
        // again.
        this.send = isSend;
        this.notify ();
    }
}
