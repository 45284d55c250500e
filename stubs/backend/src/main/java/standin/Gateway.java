/*
 * Stand-in for the smart-home kit's LAN gateway (not a real gateway): a plain device that starts with
 * the stand-in backend, at a loopback address of its own (HOST, its address on the "LAN"). It answers
 * the kit's search (UDP 801 sent to the setting's host, port 6000) with its id and model (802, from the
 * collection "lanGateway"), and on its websocket (port 9090, where a gateway listens for local control;
 * in online mode the cloud's setting/getServerConfig gives the same address) the ProtocolBuf messages
 * the kit sends: 301 real-time data -> 302, the state of each device of the family that has this
 * gateway (from the backend's devices: online status and each attribute's last value), 315 heartbeat
 * -> 316, 401 control -> 402, any other request -> its answer with rtn=0; a device's new state, however
 * it was commanded (401 here or the cloud's operation/deviceControl), goes to every connection (kept in
 * the backend's devices). What it receives is kept in the collection "lanRequests"; a reboot
 * (setting/rebootGW) drops its connections.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class Gateway {
    /** The gateway's address on the "LAN" (not the setting's host, as a gateway is not the server). */
    static final String HOST = "127.0.0.2";
    /** Where the kit's search goes (GetUdpDataThread.PORT). */
    static final int SEARCH_PORT = 6000;
    /** Where a gateway takes local control (HomePageFragment connects there in local mode). */
    static final int PORT = 9090;
    /** A device's online status among its states. */
    private static final String ONLINE = "026FFF00DE0001";

    private final Backend backend;
    private final Server server;

    Gateway(Backend backend, String settingHost) throws IOException {
        this.backend = backend;
        DatagramSocket search = new DatagramSocket(null);
        search.setReuseAddress(true);
        search.bind(new InetSocketAddress(settingHost, SEARCH_PORT));
        DatagramSocket answers = new DatagramSocket(new InetSocketAddress(HOST, 0));
        Thread searched = new Thread(() -> {
            byte[] buffer = new byte[4096];
            while (true) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    search.receive(packet);
                    Message m = Message.read(java.util.Arrays.copyOf(packet.getData(), packet.getLength()));
                    if (m.id == 801) {
                        JsonObject me = me();
                        byte[] answer = Message.write(802, m.sn, Backend.str(me, "gatewayId"),
                                List.of(new Node("Device").attr("deviceModel", Backend.str(me, "deviceModel"))));
                        answers.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }, "stand-in gateway search");
        searched.setDaemon(true);
        searched.start();
        server = listen();
    }

    /** The websocket's port: 9090, or any free one when another run holds 9090. */
    int port() {
        return server.getPort();
    }

    /** A reboot: every connection drops, and the kit connects again. */
    void reboot() {
        for (WebSocket conn : server.getConnections()) {
            conn.close();
        }
    }

    private Server listen() throws IOException {
        for (int port : new int[] {PORT, 0}) {
            Server s = new Server(new InetSocketAddress(HOST, port));
            s.setReuseAddr(true);
            s.setDaemon(true);
            s.start();
            try {
                s.ready.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new java.io.InterruptedIOException();
            }
            if (s.started) {
                return s;
            }
        }
        throw new IllegalStateException("the stand-in gateway has no port");
    }

    /** A device's new state (commanded on the LAN or from the cloud), sent to every connection. */
    void changed(String deviceSn) {
        byte[] state = report(Backend.str(me(), "gatewayId"), deviceSn);
        if (state != null) {
            server.broadcast(state);
        }
    }

    private JsonObject me() {
        synchronized (backend) {
            return backend.data.get("lanGateway").get(0).getAsJsonObject();
        }
    }

    /** The answer to a request, or null; a control also sends the device's new state to every connection. */
    private byte[] answer(Message m) {
        Node first = m.nodes.isEmpty() ? new Node("") : m.nodes.get(0);
        synchronized (backend) {
            JsonObject logged = new JsonObject();
            logged.addProperty("id", m.id);
            logged.addProperty("gwId", m.gwId);
            first.attrs.forEach(logged::addProperty);
            backend.data.computeIfAbsent("lanRequests", k -> new JsonArray()).add(logged);
        }
        switch (m.id) {
            case 301:
                return report(m.gwId, null);
            case 315:
                return Message.write(316, m.sn, m.gwId, List.of(new Node("Heartbeat").attr("code", "0")));
            case 401:
                JsonObject control = new JsonObject();
                control.addProperty("deviceSn", first.attrs.get("deviceSN"));
                control.addProperty("basMeteId", first.attrs.get("basMeteId"));
                control.addProperty("value", first.attrs.get("value"));
                synchronized (backend) {
                    Specials.run(backend, "control", new JsonObject(), control);
                }
                return Message.write(402, m.sn, m.gwId, List.of(new Node(first.name).attr("rtn", "0")));
            default:
                // a request has an odd id, its answer the next one
                return m.id % 2 == 1 ? Message.write(m.id + 1, m.sn, m.gwId, List.of(new Node(first.name).attr("rtn", "0"))) : null;
        }
    }

    /**
     * 302: "Gw" with a "Dev" per device (this gateway itself first) holding "Mete" states, online
     * status first; only the device with serial {@code only} when given; null for a gateway no
     * family has.
     */
    private byte[] report(String gwId, String only) {
        Node gw = new Node("Gw").attr("id", gwId);
        synchronized (backend) {
            JsonObject family = null;
            for (JsonElement f : backend.data.get("families")) {
                if (Backend.same(gwId, String.valueOf(Backend.str(f.getAsJsonObject(), "gatewayId")))) {
                    family = f.getAsJsonObject();
                }
            }
            if (family == null) {
                return null;
            }
            if (only == null) {
                gw.children.add(new Node("Dev").attr("deviceSN", gwId).attr("deviceType", "32767")
                        .child(new Node("Mete").attr("id", ONLINE).attr("value", "1")));
            }
            for (JsonElement e : backend.data.get("devices")) {
                JsonObject d = e.getAsJsonObject();
                if (!Backend.same(String.valueOf(Backend.str(d, "familyId")), Backend.str(family, "familyId"))
                        || only != null && !only.equals(Backend.str(d, "deviceSn"))) {
                    continue;
                }
                String online = Backend.str(d, "onlineStatus");
                Node dev = new Node("Dev").attr("deviceSN", Backend.str(d, "deviceSn")).attr("deviceType", Backend.str(d, "deviceType"))
                        .child(new Node("Mete").attr("id", ONLINE).attr("value", online == null ? "1" : online.replaceAll("\\.0$", "")));
                JsonElement attributes = d.get("attribute");
                for (JsonElement a : attributes != null && attributes.isJsonArray() ? attributes.getAsJsonArray() : new JsonArray()) {
                    JsonElement value = a.getAsJsonObject().get("lastValue");
                    if (value != null && value.isJsonPrimitive() && value.getAsJsonPrimitive().isNumber()) {
                        dev.child(new Node("Mete").attr("id", Backend.str(a.getAsJsonObject(), "basMeteId")).attr("value", String.valueOf(value.getAsLong())));
                    }
                }
                gw.children.add(dev);
            }
        }
        return Message.write(302, 0, gwId, List.of(gw));
    }

    private final class Server extends WebSocketServer {
        final CountDownLatch ready = new CountDownLatch(1);
        volatile boolean started;

        Server(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started = true;
            ready.countDown();
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                // the port could not be had
                ready.countDown();
            }
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            byte[] bytes = new byte[message.remaining()];
            message.get(bytes);
            try {
                byte[] answer = answer(Message.read(bytes));
                if (answer != null) {
                    conn.send(answer);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        }
    }

    /** A node of a message: its name, attributes and child nodes. */
    static final class Node {
        String name;
        final Map<String, String> attrs = new LinkedHashMap<>();
        final List<Node> children = new ArrayList<>();

        Node(String name) {
            this.name = name;
        }

        Node attr(String name, String value) {
            attrs.put(name, value);
            return this;
        }

        Node child(Node node) {
            children.add(node);
            return this;
        }
    }

    /**
     * A ProtocolBuf message in protobuf wire format: Protocol {1 ID, 2 SN, 3 gwID, 4 errCode, 5 node
     * map}, node map {1 name, 2 node}, node {1 name, 2 attribute {1 name, 2 value}, 3 node map}.
     */
    static final class Message {
        int id;
        int sn;
        String gwId = "";
        final List<Node> nodes = new ArrayList<>();

        private interface Fields {
            void write(CodedOutputStream out) throws IOException;
        }

        static byte[] write(int id, int sn, String gwId, List<Node> nodes) {
            return bytes(out -> {
                out.writeInt32(1, id);
                out.writeInt32(2, sn);
                out.writeString(3, gwId == null ? "" : gwId);
                for (Node n : nodes) {
                    out.writeByteArray(5, map(n));
                }
            });
        }

        private static byte[] map(Node n) {
            return bytes(out -> {
                out.writeString(1, n.name);
                out.writeByteArray(2, bytes(node -> {
                    node.writeString(1, n.name);
                    for (Map.Entry<String, String> a : n.attrs.entrySet()) {
                        node.writeByteArray(2, bytes(attr -> {
                            attr.writeString(1, a.getKey());
                            attr.writeString(2, a.getValue() == null ? "" : a.getValue());
                        }));
                    }
                    for (Node c : n.children) {
                        node.writeByteArray(3, map(c));
                    }
                }));
            });
        }

        private static byte[] bytes(Fields fields) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                CodedOutputStream out = CodedOutputStream.newInstance(bytes);
                fields.write(out);
                out.flush();
                return bytes.toByteArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static Message read(byte[] data) throws IOException {
            Message m = new Message();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: m.id = in.readInt32(); break;
                    case 2: m.sn = in.readInt32(); break;
                    case 3: m.gwId = in.readString(); break;
                    case 5: m.nodes.addAll(readMap(in.readByteArray())); break;
                    default: in.skipField(tag);
                }
            }
            return m;
        }

        private static List<Node> readMap(byte[] data) throws IOException {
            List<Node> nodes = new ArrayList<>();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == 2) {
                    nodes.add(readNode(in.readByteArray()));
                } else {
                    in.skipField(tag);
                }
            }
            return nodes;
        }

        private static Node readNode(byte[] data) throws IOException {
            Node node = new Node("");
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: node.name = in.readString(); break;
                    case 2: {
                        CodedInputStream attr = CodedInputStream.newInstance(in.readByteArray());
                        String key = "";
                        String value = "";
                        for (int t = attr.readTag(); t != 0; t = attr.readTag()) {
                            if (WireFormat.getTagFieldNumber(t) == 1) {
                                key = attr.readString();
                            } else if (WireFormat.getTagFieldNumber(t) == 2) {
                                value = attr.readString();
                            } else {
                                attr.skipField(t);
                            }
                        }
                        node.attr(key, value);
                        break;
                    }
                    case 3: node.children.addAll(readMap(in.readByteArray())); break;
                    default: in.skipField(tag);
                }
            }
            return node;
        }
    }
}
