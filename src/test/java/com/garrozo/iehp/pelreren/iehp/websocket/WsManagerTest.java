package com.garrozo.iehp.pelreren.iehp.websocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;
import com.garrozo.iehp.pelreren.iehp.util.StringTool;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import gbap.server.im.proto.model.ProtocolBuf;

/** The LAN gateway protocol (job PL04): encode/decode round trip and a control request answered by a gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WsManagerTest {

    /** Stand-in gateway on this machine: answers a control request (401) with 402 and rtn=0. */
    static class Gateway extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile HashMap<String, Object> control;

        Gateway() {
            super(new InetSocketAddress("localhost", 0));
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            try {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                ParseProtoBufDataBean req = ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom(StringTool.parseBytes(bytes)));
                if (req.getID() == 401) {
                    control = req.getFirstLayerNodes().get(0).getHashMap();
                    conn.send(CreateProtocolBuf.createOnlyParentNodeProtocol(402, 1, req.getGwID(), 0, new String[]{"Control:rtn=0"}));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }
    }

    @Test
    public void threeLayerProtocolSurvivesEncodeAndDecode() throws Exception {
        byte[] bytes = CreateProtocolBuf.createExistGandsonNodeProtocol(302, 7, "GW01", 0,
                new String[]{"Gw:id=GW01$Dev:deviceSN=SN1,deviceType=48@Mete:id=0402,value=1&Mete:id=0403,value=0#Dev:deviceSN=SN2"});
        ParseProtoBufDataBean bean = ParseProtoBufData.getInstance().parseData(ProtocolBuf.Protocol.parseFrom(StringTool.parseBytes(bytes)));
        assertEquals(302, bean.getID());
        assertEquals("GW01", bean.getGwID());
        assertEquals("GW01", ParseProtoBufData.getInstance().getFirstLayerNodeAllValue(bean, 0).get("id"));
        assertEquals(2, bean.getFirstLayerNodes().get(0).getSecondLayerNodes().size());
        assertEquals("48", ParseProtoBufData.getInstance().getSecondLayerNodeAllValue(bean, 0, 0).get("deviceType"));
        assertEquals("SN2", ParseProtoBufData.getInstance().getSecondLayerNodeAllValue(bean, 0, 1).get("deviceSN"));
        assertEquals("0", ParseProtoBufData.getInstance().getThirdLayerNodeAllValue(bean, 0, 0, 1).get("value"));
    }

    @Test
    public void deviceControlIsAnsweredByTheGateway() throws Exception {
        Gateway gateway = new Gateway();
        gateway.start();
        assertTrue(gateway.started.await(5, TimeUnit.SECONDS));
        final boolean[] connected = {false};
        final int[] rtn = {-99};
        WsManager.WebSocketCallback callback = new WsManager.WebSocketCallback() {
            @Override
            public void connectSuccessCallback() {
                connected[0] = true;
            }

            @Override
            public void deviceControlCallback(int abCode, String reutrnData) {
                rtn[0] = abCode;
            }
        };
        WsManager ws = WsManager.getInstance();
        ws.init(RuntimeEnvironment.getApplication());
        ws.setConnectUrl("localhost", String.valueOf(gateway.getPort()));
        ws.setGatewayId("GW01");
        ws.setSendRealTimeData(false);
        try {
            ws.init(true, callback);
            // the socket's thread reports the connection, then sets the status
            await(() -> connected[0] && ws.getmStatus() != WsStatus.CONNECTING);
            assertEquals(WsStatus.CONNECT_SUCCESS, ws.getmStatus());
            ws.setDeviceControl("SN1", "04020501020001", 1, callback);
            await(() -> rtn[0] != -99);
            assertEquals(0, rtn[0]);
            assertEquals("SN1", gateway.control.get("deviceSN"));
            assertEquals("1", gateway.control.get("value"));
        } finally {
            ws.disconnect();
            gateway.stop();
        }
    }

    @Test
    public void reconnectsAfterTheGatewayDrops() throws Exception {
        Gateway gateway = new Gateway();
        gateway.start();
        assertTrue(gateway.started.await(5, TimeUnit.SECONDS));
        final int[] connects = {0};
        final int[] reconnectCount = {-1};
        WsManager.WebSocketCallback callback = new WsManager.WebSocketCallback() {
            @Override
            public void connectSuccessCallback() {
                connects[0]++;
            }

            @Override
            public void reconnectCallback(int count) {
                reconnectCount[0] = count;
            }
        };
        WsManager ws = WsManager.getInstance();
        ws.init(RuntimeEnvironment.getApplication());
        ws.setConnectUrl("localhost", String.valueOf(gateway.getPort()));
        ws.setGatewayId("GW01");
        ws.setSendRealTimeData(false);
        try {
            ws.init(true, callback);
            await(() -> connects[0] == 1);
            for (WebSocket conn : gateway.getConnections()) {
                conn.close();
            }
            await(() -> ws.getmStatus() == WsStatus.CONNECT_FAIL);
            assertEquals(0, reconnectCount[0]);
            // what the kit does on a network change or screen-on: retry after 3 s
            ws.reconnect();
            assertEquals(WsStatus.CONNECTING, ws.getmStatus());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            await(() -> connects[0] == 2 && ws.getmStatus() != WsStatus.CONNECTING);
            assertEquals(WsStatus.CONNECT_SUCCESS, ws.getmStatus());
        } finally {
            ws.disconnect();
            gateway.stop();
        }
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
