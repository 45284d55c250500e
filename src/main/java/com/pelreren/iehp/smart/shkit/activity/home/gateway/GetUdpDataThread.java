/*
 * Sends datagrams to TARGET on a chosen port and, on its own thread, receives replies on the same
 * socket. Each reply is posted as handler message what, with obj set to Object[]{byte[] data,
 * String senderIp}. getSocket creates the socket lazily, and sendMsg and run share it. close()
 * clears receive and closes the socket, which unblocks the pending receive. Call setReceive(true)
 * before start(), because run only loops while receive is true.
 */
package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import android.os.Handler;

import com.pelreren.lib3.config.CommonLibConfig;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URI;

/**
 * 局域网UDP收发线程：消息以广播发往网关端口，收到的回复以 {数据, 发送方IP} 交给 handler（what 由调用方指定）
 */
public class GetUdpDataThread extends Thread {

    //网关搜索端口
    public static final int PORT = 6000;
    //第三方授权端口
    public static final int AUTH_PORT = 6001;
    //广播地址；设置了服务器地址（community.server，指向本机）时发往该主机
    private static final String TARGET = CommonLibConfig.SERVER_SETTING != null
            ? URI.create(CommonLibConfig.SERVER_SETTING).getHost() : "255.255.255.255";

    private final Handler handler;
    private final int what;
    /**
     * Remote port for sendMsg, PORT (6000) unless another is given. The local socket binds to any
     * free port.
     */
    private final int port;
    private DatagramSocket socket;
    private volatile boolean receive;

    public GetUdpDataThread(Handler handler, int what) {
        this(handler, what, PORT);
    }

    public GetUdpDataThread(Handler handler, int what, int port) {
        this.handler = handler;
        this.what = what;
        this.port = port;
    }

    /**
     * Synchronized so that sendMsg on another thread and run share one socket. new
     * DatagramSocket() binds a free local port, and replies to sent packets arrive there.
     */
    private synchronized DatagramSocket getSocket() throws SocketException {
        if (socket == null) {
            socket = new DatagramSocket();
            socket.setBroadcast(true);
        }
        return socket;
    }

    public boolean isReceive() {
        return receive;
    }

    public void setReceive(boolean receive) {
        this.receive = receive;
    }

    /**
     * 广播一条消息
     */
    public void sendMsg(byte[] msg) {
        if (msg == null) {
            return;
        }
        try {
            getSocket().send(new DatagramPacket(msg, msg.length,
                    InetAddress.getByName(TARGET), port));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // Datagrams longer than 4096 bytes are cut to the buffer size.
        byte[] buffer = new byte[4096];
        while (receive) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                DatagramSocket s;
                // Checking receive under the same lock as close() keeps run from creating a new
                // socket after close has cleared it.
                synchronized (this) {
                    if (!receive) {
                        break;
                    }
                    s = getSocket();
                }
                s.receive(packet);
                byte[] data = new byte[packet.getLength()];
                // Copied because the next receive reuses buffer, while the message is handled
                // later on the handler's thread.
                System.arraycopy(packet.getData(), packet.getOffset(), data, 0, data.length);
                if (handler != null) {
                    handler.obtainMessage(what, new Object[]{data, packet.getAddress().getHostAddress()}).sendToTarget();
                }
            } catch (IOException e) {
                // close() 关闭 socket 时结束接收
                receive = false;
            }
        }
    }

    public synchronized void close() {
        receive = false;
        if (socket != null) {
            socket.close();
            socket = null;
        }
    }
}
