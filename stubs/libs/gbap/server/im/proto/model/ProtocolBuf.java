/*
 * Stand-in for the gateway/IM protobuf messages ProtocolBuf (not the original generated code):
 * hand-written messages in protobuf wire format (protobuf-java's coded streams). Field numbers:
 * Protocol {1 ID, 2 SN, 3 gwID, 4 errCode, 5 node: ProtocolNodeMap}, ProtocolNodeMap {1 name,
 * 2 node: ProtocolNode}, ProtocolNode {1 name, 2 attr: ProtocolNodeAttribute, 3 node:
 * ProtocolNodeMap}, ProtocolNodeAttribute {1 name, 2 value}.
 */
package gbap.server.im.proto.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtocolBuf {

    private ProtocolBuf() {
    }

    private interface Writer {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] encode(Writer writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            writer.write(out);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This skips null strings as well as empty ones, so a string field set to null is not written
     * at all.
     */
    private static void writeString(CodedOutputStream out, int field, String value) throws IOException {
        if (value != null && !value.isEmpty()) {
            out.writeString(field, value);
        }
    }

    public static final class Protocol {
        private final int id;
        private final int sn;
        private final String gwID;
        private final int errCode;
        private final List<ProtocolNodeMap> node;

        private Protocol(Builder b) {
            id = b.id;
            sn = b.sn;
            gwID = b.gwID;
            errCode = b.errCode;
            node = Collections.unmodifiableList(new ArrayList<>(b.node));
        }

        public int getID() {
            return id;
        }

        public int getSN() {
            return sn;
        }

        public String getGwID() {
            return gwID;
        }

        public int getErrCode() {
            return errCode;
        }

        public List<ProtocolNodeMap> getNodeList() {
            return node;
        }

        public byte[] toByteArray() {
            return encode(out -> {
                if (id != 0) out.writeInt32(1, id);
                if (sn != 0) out.writeInt32(2, sn);
                writeString(out, 3, gwID);
                if (errCode != 0) out.writeInt32(4, errCode);
                for (ProtocolNodeMap map : node) out.writeByteArray(5, map.toByteArray());
            });
        }

        public static Protocol parseFrom(byte[] data) throws InvalidProtocolBufferException {
            Builder b = newBuilder();
            try {
                CodedInputStream in = CodedInputStream.newInstance(data);
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (WireFormat.getTagFieldNumber(tag)) {
                        case 1: b.setID(in.readInt32()); break;
                        case 2: b.setSN(in.readInt32()); break;
                        case 3: b.setGwID(in.readString()); break;
                        case 4: b.setErrCode(in.readInt32()); break;
                        case 5: b.addNode(ProtocolNodeMap.parseFrom(in.readByteArray())); break;
                        default: in.skipField(tag);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return b.build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private int id;
            private int sn;
            private String gwID = "";
            private int errCode;
            private final List<ProtocolNodeMap> node = new ArrayList<>();

            public Builder setID(int value) {
                id = value;
                return this;
            }

            public Builder setSN(int value) {
                sn = value;
                return this;
            }

            /**
             * This accepts null, which getGwID then returns and toByteArray leaves out; a
             * generated protobuf-java builder throws NullPointerException when a string setter is
             * given null.
             */
            public Builder setGwID(String value) {
                gwID = value;
                return this;
            }

            public Builder setErrCode(int value) {
                errCode = value;
                return this;
            }

            /**
             * A null map is stored here and only fails later, when toByteArray reads it; generated
             * protobuf-java builders reject a null message at once with NullPointerException.
             */
            public Builder addNode(ProtocolNodeMap value) {
                node.add(value);
                return this;
            }

            public Builder addNode(ProtocolNodeMap.Builder value) {
                return addNode(value.build());
            }

            public Protocol build() {
                return new Protocol(this);
            }
        }
    }

    public static final class ProtocolNodeMap {
        private final String name;
        private final List<ProtocolNode> node;

        private ProtocolNodeMap(Builder b) {
            name = b.name;
            node = Collections.unmodifiableList(new ArrayList<>(b.node));
        }

        public String getName() {
            return name;
        }

        public List<ProtocolNode> getNodeList() {
            return node;
        }

        /**
         * This is package-private here, like parseFrom below, whereas every generated
         * protobuf-java message has a public toByteArray and a public static parseFrom.
         */
        byte[] toByteArray() {
            return encode(out -> {
                writeString(out, 1, name);
                for (ProtocolNode n : node) out.writeByteArray(2, n.toByteArray());
            });
        }

        /**
         * This throws plain IOException, and only Protocol.parseFrom turns it into
         * InvalidProtocolBufferException; a generated message's parseFrom throws
         * InvalidProtocolBufferException itself.
         */
        static ProtocolNodeMap parseFrom(byte[] data) throws IOException {
            Builder b = newBuilder();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: b.setName(in.readString()); break;
                    case 2: b.addNode(ProtocolNode.parseFrom(in.readByteArray())); break;
                    default: in.skipField(tag);
                }
            }
            return b.build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String name = "";
            private final List<ProtocolNode> node = new ArrayList<>();

            public Builder setName(String value) {
                name = value;
                return this;
            }

            public Builder addNode(ProtocolNode value) {
                node.add(value);
                return this;
            }

            public Builder addNode(ProtocolNode.Builder value) {
                return addNode(value.build());
            }

            public ProtocolNodeMap build() {
                return new ProtocolNodeMap(this);
            }
        }
    }

    public static final class ProtocolNode {
        private final String name;
        private final List<ProtocolNodeAttribute> attr;
        private final List<ProtocolNodeMap> node;

        private ProtocolNode(Builder b) {
            name = b.name;
            attr = Collections.unmodifiableList(new ArrayList<>(b.attr));
            node = Collections.unmodifiableList(new ArrayList<>(b.node));
        }

        public String getName() {
            return name;
        }

        public List<ProtocolNodeAttribute> getAttrList() {
            return attr;
        }

        public List<ProtocolNodeMap> getNodeList() {
            return node;
        }

        byte[] toByteArray() {
            return encode(out -> {
                writeString(out, 1, name);
                for (ProtocolNodeAttribute a : attr) out.writeByteArray(2, a.toByteArray());
                for (ProtocolNodeMap map : node) out.writeByteArray(3, map.toByteArray());
            });
        }

        static ProtocolNode parseFrom(byte[] data) throws IOException {
            Builder b = newBuilder();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: b.setName(in.readString()); break;
                    case 2: b.addAttr(ProtocolNodeAttribute.parseFrom(in.readByteArray())); break;
                    case 3: b.addNode(ProtocolNodeMap.parseFrom(in.readByteArray())); break;
                    default: in.skipField(tag);
                }
            }
            return b.build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String name = "";
            private final List<ProtocolNodeAttribute> attr = new ArrayList<>();
            private final List<ProtocolNodeMap> node = new ArrayList<>();

            /**
             * A null name is kept and then left out on encoding; a generated builder would throw
             * NullPointerException here.
             */
            public Builder setName(String value) {
                name = value;
                return this;
            }

            public Builder addAttr(ProtocolNodeAttribute value) {
                attr.add(value);
                return this;
            }

            public Builder addNode(ProtocolNodeMap value) {
                node.add(value);
                return this;
            }

            public Builder addNode(ProtocolNodeMap.Builder value) {
                return addNode(value.build());
            }

            public ProtocolNode build() {
                return new ProtocolNode(this);
            }
        }
    }

    public static final class ProtocolNodeAttribute {
        private final String name;
        private final String value;

        private ProtocolNodeAttribute(Builder b) {
            name = b.name;
            value = b.value;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        byte[] toByteArray() {
            return encode(out -> {
                writeString(out, 1, name);
                writeString(out, 2, value);
            });
        }

        static ProtocolNodeAttribute parseFrom(byte[] data) throws IOException {
            Builder b = newBuilder();
            CodedInputStream in = CodedInputStream.newInstance(data);
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                switch (WireFormat.getTagFieldNumber(tag)) {
                    case 1: b.setName(in.readString()); break;
                    case 2: b.setValue(in.readString()); break;
                    default: in.skipField(tag);
                }
            }
            return b.build();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String name = "";
            private String value = "";

            public Builder setName(String v) {
                name = v;
                return this;
            }

            /**
             * A null value is kept and then left out on encoding; a generated builder would throw
             * NullPointerException here.
             */
            public Builder setValue(String v) {
                value = v;
                return this;
            }

            public ProtocolNodeAttribute build() {
                return new ProtocolNodeAttribute(this);
            }
        }
    }
}
