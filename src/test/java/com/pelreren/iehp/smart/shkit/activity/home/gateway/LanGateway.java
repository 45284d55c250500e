package com.pelreren.iehp.smart.shkit.activity.home.gateway;

import com.garrozo.iehp.pelreren.iehp.websocket.CreateProtocolBuf;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Test stand-in for a gateway on the phone's LAN: answers the app's search broadcast (801) on the
 * gateway search port with its id (802, deviceModel 206).
 */
final class LanGateway implements AutoCloseable {

    private final DatagramSocket socket;

    LanGateway(String gatewayId) throws IOException {
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(GetUdpDataThread.PORT));
        Thread answering = new Thread(() -> {
            byte[] buffer = new byte[2048];
            while (!socket.isClosed()) {
                try {
                    DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                    socket.receive(request);
                    byte[] answer = CreateProtocolBuf.createOnlyParentNodeProtocol(802, 1, gatewayId, 0,
                            new String[]{"Device:deviceModel=206"});
                    socket.send(new DatagramPacket(answer, answer.length, request.getSocketAddress()));
                } catch (IOException closed) {
                    return;
                }
            }
        });
        answering.setDaemon(true);
        answering.start();
    }

    @Override
    public void close() {
        socket.close();
    }
}
