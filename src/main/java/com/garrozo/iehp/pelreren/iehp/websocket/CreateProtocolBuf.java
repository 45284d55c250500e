/*
 * Builds serialized ProtocolBuf.Protocol messages from compact strings that describe named nodes
 * with name=value attributes, nested up to three levels. Each public create...Protocol method
 * parses its strings into a CreateNode tree, either through parseOneLayerNodeString or
 * parseTwoLayerNodeString or, for three levels, by rewriting the lower part into two-layer syntax.
 * createProtocol then builds the protobuf message and returns StringTool.getBytes of its
 * serialized bytes. The two get...NodeString helpers join list items into the syntax that the two-
 * and three-layer methods read. The delimiters are ':' after a name, ',' between attributes, '='
 * inside one, '$' before children, '#' between siblings, and '@' and '&' at the third level.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

import com.garrozo.iehp.pelreren.iehp.util.StringTool;

import gbap.server.im.proto.model.ProtocolBuf;

import java.util.ArrayList;
import java.util.List;

public class CreateProtocolBuf {
    /**
     * ,
     */
    private static final String COMMA_STRING = ",";
    /**
     * :
     */
    private static final String COLON_STRING = ":";
    /**
     * $
     */
    private static final String DOLLAR_STRING = "$";

    /**
     * 通配$---\$
     */
    private static final String TRANSFERENCE_DOLLAR_STRING = "\\$";

    /**
     * #
     */
    private static final String WELL_STRING = "#";

    /**
     * =
     */
    private static final String EQUAL_STRING = "=";

    /**
     * @
     */
    private static final String MOUSE_STRING = "@";

    /**
     * [
     */
    private static final String LEFT_PARENTHESES_STRING = "[";

    /**
     * ]
     */
    private static final String RIGHT_PARENTHESES_STRING = "]";

    /**
     * &
     */
    private static final String AND_STRING = "&";

    /**
     * 返回没有节点的协议Bean(例如请求的时候将Protocol.ID和Protocol.SN和Protocol.gwID传入就OK)
     *
     * @param protocolID 命令ID
     * @param protocolSN 命令序列号
     * @param gwID       网关ID
     * @param errCode    错误码
     *
     * @return 返回没有节点的协议Bean
     */
    public static byte[] createNoNodeProtocol(int protocolID, int protocolSN, String gwID, int errCode) {
        // Passing null makes createProtocol skip all node handling, so the message carries only
        // ID, SN, gwID and errCode.
        return createProtocol(protocolID, protocolSN, gwID, errCode, null);
    }

    /**
     * 返回一层节点的协议Bean
     *
     * @param protocolID 命令ID
     * @param protocolSN 命令序列号
     * @param gwID       网关ID
     * @param errCode    错误码
     * @param stringList 字符串数值数组 当且仅当此组为 Name:a1=v1,a2=v2,-----,an=vn
     *
     * @return 返回有一层节点的协议Bean
     */
    public static byte[] createOnlyParentNodeProtocol(int protocolID, int protocolSN, String gwID, int errCode, String[] stringList) {
        // Each element must read like Name:a=1,b=2. A string without ':', or an attribute without
        // '=', makes the parser index past its split result and throw
        // ArrayIndexOutOfBoundsException.
        List<CreateNode> nodes = parseOneLayerNodeString(stringList);
        return createProtocol(protocolID, protocolSN, gwID, errCode, nodes);
    }

    /**
     * 传入实现的数据生成字符串
     *
     * @param stringList 指定列表
     *
     * @return 返回拼接后的字符串
     */
    public static String getExistChildrenNodeString(List<String> stringList) {
        // 规则为    父节点$子节点1#子节点2#...#子节点n
        StringBuilder stringBuilder = new StringBuilder();

        // The first item is the parent and must exist, since get(0) on an empty list throws. Every
        // later item is a child followed by '#'.
        stringBuilder.append(stringList.get(0));
        stringBuilder.append(DOLLAR_STRING);
        for (int i = 1; i < stringList.size(); i++) {
            stringBuilder.append(stringList.get(i)).append(WELL_STRING);
        }
        // Dropping the last character removes the trailing '#', or the '$' itself when the list
        // has one item. For example, ["P:a=1","C:b=2","D:c=3"] gives "P:a=1$C:b=2#D:c=3", while
        // ["P:a=1"] gives "P:a=1".
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    /**
     * 返回有两层节点的协议Bean
     *
     * @param protocolID 命令ID
     * @param protocolSN 命令序列号
     * @param gwID       网关ID
     * @param errCode    错误码
     * @param stringList 当且仅当此组为 Name:a1=v1,a2=v2,-----,an=vn$Name:a1=v1,a2=v2,-----,an=vn
     *
     * @return 返回有两层节点的协议Bean
     */
    public static byte[] createExistChildrenNodeProtocol(int protocolID, int protocolSN, String gwID, int errCode, String[] stringList) {
        // Each element is a head Name:attrs, optionally followed by '$' and '#'-separated children
        // that are built as leaves.
        List<CreateNode> nodes = parseTwoLayerNodeString(stringList);
        return createProtocol(protocolID, protocolSN, gwID, errCode, nodes);
    }

    /**
     * 传入实现的数据生成字符串
     *
     * @param stringList 指定列表
     *
     * @return 返回拼接后的字符串
     */
    public static String getExistGandsonNodeString(List<String> stringList) {
        // 规则为    祖父节点$父节点@子节点1&子节点2#父节点2, 中括号包裹的元素为子节点
        StringBuilder stringBuilder = new StringBuilder();

        // 首先获取第一个
        stringBuilder.append(stringList.get(0));
        // Unlike the two-layer helper, this one trims nothing at the end, so a one-item list
        // returns that item followed by '$'.
        stringBuilder.append(DOLLAR_STRING);
        // 处理中间的元素,不会是第一个,也不会是最后一个
        for (int i = 1; i < stringList.size() - 1; i++) {
            // Looking ahead at the next item picks the separator. A plain item before a bracketed
            // one opens a child group with '@', a bracketed item before another bracketed one is
            // followed by '&', and any item before a plain one closes its group with '#'.
            // Bracketed items lose their brackets.
            if (stringList.get(i + 1).startsWith(LEFT_PARENTHESES_STRING) && stringList.get(i + 1).endsWith(RIGHT_PARENTHESES_STRING)) {
                if (stringList.get(i).startsWith(LEFT_PARENTHESES_STRING) && stringList.get(i).endsWith(RIGHT_PARENTHESES_STRING)) {
                    stringBuilder.append(stringList.get(i).substring(1, stringList.get(i).length() - 1)).append(AND_STRING);
                } else {
                    stringBuilder.append(stringList.get(i)).append(MOUSE_STRING);
                }
            } else {
                // 下一个不是子节点,结束当前这一组
                if (stringList.get(i).startsWith(LEFT_PARENTHESES_STRING) && stringList.get(i).endsWith(RIGHT_PARENTHESES_STRING)) {
                    stringBuilder.append(stringList.get(i).substring(1, stringList.get(i).length() - 1));
                } else {
                    stringBuilder.append(stringList.get(i));
                }
                stringBuilder.append(WELL_STRING);
            }
        }
        // 对最后一个进行处理
        if (stringList.size() > 1 && stringList.get(stringList.size() - 1).startsWith(LEFT_PARENTHESES_STRING) && stringList.get(stringList.size() - 1).endsWith(RIGHT_PARENTHESES_STRING)) {
            stringBuilder.append(stringList.get(stringList.size() - 1).substring(1, stringList.get(stringList.size() - 1).length() - 1));
        } else if (stringList.size() > 1) {
            stringBuilder.append(stringList.get(stringList.size() - 1));
        }
        // The list ["G:a=1","P:b=2","[C1:c=3]","[C2:d=4]","P2:e=5"] is joined into
        // "G:a=1$P:b=2@C1:c=3&C2:d=4#P2:e=5".
        return stringBuilder.toString();
    }

    /**
     * 返回有三层节点的协议Bean
     *
     * @param protocolID 命令ID
     * @param protocolSN 命令序列号
     * @param gwID       网关ID
     * @param errCode    错误码
     * @param stringList 当且仅当此组为 祖父节点名称:属性1=值1,属性2=值2$父节点名称:属性1=值1,属性2=值2@子节点名称:属性1=值1,属性2=值2&子节点名称:属性1=值1,属性2=值2#父节点名称:属性1=值1
     *
     * @return 返回有三层节点的协议Bean
     */
    public static byte[] createExistGandsonNodeProtocol(int protocolID, int protocolSN, String gwID, int errCode, String[] stringList) {
        // Three-layer strings are parsed here directly. The grandparent head is read like a
        // two-layer head, and its '$' part is rewritten into two-layer syntax for
        // parseTwoLayerNodeString.
        List<CreateNode> nodes = new ArrayList<>();
        for (String string : stringList) {
            CreateNode createNode = new CreateNode();
            // 去除多余的空格
            string = string.replaceAll(" ", "");
            // split takes a regex, so the dollar is escaped; a bare '$' would only match the end
            // of input. Any part after a second '$' is ignored.
            String[] arry = string.split(TRANSFERENCE_DOLLAR_STRING);
            // 获得父节点部分
            String[] parentSetArray = arry[0].replaceAll(" ", "").split(COLON_STRING);
            createNode.setNodeName(parentSetArray[0]);
            createNode.setProtocolNodeAttribute(createProtocolNodeAttribute(parentSetArray[1].split(COMMA_STRING)));
            createNode.setExistChildrenNode(arry.length > 1);
            if (arry.length <= 1) {
                nodes.add(createNode);
            } else {
                arry[1] = arry[1].replaceAll(" ", "");
                // For "G:a=1$P:b=2@C1:c=3&C2:d=4#P2:e=5" this gives ["P:b=2@C1:c=3&C2:d=4",
                // "P2:e=5"], one entry per second-layer node.
                String[] impleCheldArry = arry[1].split(WELL_STRING);
                // 转换为两层节点的格式: @ -> $, & -> #
                for (int i = 0; i < impleCheldArry.length; i++) {
                    // The replacement is the escaped dollar because a bare '$' in a replacement
                    // string starts a group reference. The result holds a literal '$', which turns
                    // the first entry into "P:b=2$C1:c=3#C2:d=4".
                    impleCheldArry[i] = impleCheldArry[i].replaceAll(MOUSE_STRING, TRANSFERENCE_DOLLAR_STRING);
                    impleCheldArry[i] = impleCheldArry[i].replaceAll(AND_STRING, WELL_STRING);
                }
                // Parsing the rewritten entries as two layers gives P with leaf children C1 and
                // C2, and P2 with none.
                createNode.setCreateNodes(parseTwoLayerNodeString(impleCheldArry));
                nodes.add(createNode);
            }
        }
        return createProtocol(protocolID, protocolSN, gwID, errCode, nodes);
    }

    /**
     * 生成单层节点的集合
     *
     * @param stringList 生成字符串的列表 当且仅当此组为 Name:a1=v1,a2=v2,-----,an=vn
     *
     * @return 返回节点列表
     */
    private static List<CreateNode> parseOneLayerNodeString(String[] stringList) {
        // 解析每个单节点NODE
        List<CreateNode> dataList = new ArrayList<>();
        for (String string : stringList) {
            CreateNode node = new CreateNode();
            // 首先去除多余的空格
            string = string.replaceAll(" ", "");

            // The name is the text before the first ':'. The attribute text runs only up to the
            // next ':', if there is one.
            String[] arry = string.split(COLON_STRING);
            node.setNodeName(arry[0]);

            node.setProtocolNodeAttribute(createProtocolNodeAttribute(arry[1].split(COMMA_STRING)));
            // Leaves keep createNodes null; createProtocol reads children only when this flag is
            // true.
            node.setExistChildrenNode(false);
            dataList.add(node);
        }
        return dataList;
    }

    /**
     * 生成二层节点的集合
     *
     * @param stringList 生成字符串的列表 当且仅当此组为 Name:a1=v1,a2=v2,-----,an=vn$Name:a1=v1,a2=v2,-----,an=vn
     *
     * @return 返回节点列表
     */
    private static List<CreateNode> parseTwoLayerNodeString(String[] stringList) {
        List<CreateNode> gwCreatNodes = new ArrayList<>();
        for (String string : stringList) {
            CreateNode createNode = new CreateNode();
            // 首先去除多余的空格
            string = string.replaceAll(" ", "");
            String[] arry = string.split(TRANSFERENCE_DOLLAR_STRING);
            String[] subSetArry = arry[0].replaceAll(" ", "").split(COLON_STRING);
            createNode.setNodeName(subSetArry[0]);
            createNode.setProtocolNodeAttribute(createProtocolNodeAttribute(subSetArry[1].split(COMMA_STRING)));
            // A trailing '$' with nothing after it leaves a single split part, so such a node is
            // still a leaf.
            createNode.setExistChildrenNode(arry.length > 1);
            if (arry.length <= 1) {
                gwCreatNodes.add(createNode);
            } else {
                // Children are split on '#' and built as leaves. For example, "P:a=1$C:b=2#D:c=3"
                // yields P with children C and D, each carrying its own attributes.
                createNode.setCreateNodes(parseOneLayerNodeString(arry[1].replaceAll(" ", "").split(WELL_STRING)));
                gwCreatNodes.add(createNode);
            }
        }
        return gwCreatNodes;
    }

    /**
     * 创建BUFProtoc协议
     *
     * @param protocolID 协议ID
     * @param protocolSN 协议SN
     * @param gwID       网关ID
     * @param errCode    错误码
     * @param createNode 节点列表
     *
     * @return 返回Buf
     */
    private static byte[] createProtocol(int protocolID, int protocolSN, String gwID, int errCode, List<CreateNode> createNode) {
        ProtocolBuf.Protocol.Builder protocol = ProtocolBuf.Protocol.newBuilder();
        protocol.setID(protocolID).setSN(protocolSN).setGwID(gwID).setErrCode(errCode);
        // A null or empty list leaves only the four header fields set.
        if (createNode != null && createNode.size() > 0) {
            // 逐个添加节点
            for (int i = 0; i < createNode.size(); i++) {
                // 如果没有子节点
                if (!createNode.get(i).existChildrenNode) {
                    // A leaf is encoded as a ProtocolNodeMap named after the node, wrapping one
                    // ProtocolNode of the same name that carries its attributes.
                    protocol.addNode(createProtocolNodeMap(createNode.get(i).getNodeName(), createNode.get(i).getProtocolNodeAttribute()));
                } else {
                    // A parent becomes a ProtocolNode with its own attributes plus one
                    // ProtocolNodeMap per child. It is then wrapped in a map of the same name, so
                    // each level nests map, node, map, node.
                    ProtocolBuf.ProtocolNode.Builder gwByte = ProtocolBuf.ProtocolNode.newBuilder();
                    gwByte.setName(createNode.get(i).getNodeName());
                    for (int j = 0; j < createNode.get(i).getProtocolNodeAttribute().size(); j++) {
                        gwByte.addAttr(createNode.get(i).getProtocolNodeAttribute().get(j));
                    }
                    for (int j = 0; j < createNode.get(i).getCreateNodes().size(); j++) {
                        if (!createNode.get(i).getCreateNodes().get(j).existChildrenNode) {
                            gwByte.addNode(createProtocolNodeMap(createNode.get(i).getCreateNodes().get(j).getNodeName(), createNode.get(i).getCreateNodes().get(j).getProtocolNodeAttribute()));
                        } else {
                            ProtocolBuf.ProtocolNode.Builder nodeBuilder = ProtocolBuf.ProtocolNode.newBuilder();
                            nodeBuilder.setName(createNode.get(i).getCreateNodes().get(j).getNodeName());
                            for (int k = 0; k < createNode.get(i).getCreateNodes().get(j).getProtocolNodeAttribute().size(); k++) {
                                nodeBuilder.addAttr(createNode.get(i).getCreateNodes().get(j).getProtocolNodeAttribute().get(k));
                            }
                            // Grandchildren are always added as leaves, so anything nested below
                            // them in the CreateNode tree is not encoded.
                            for (int k = 0; k < createNode.get(i).getCreateNodes().get(j).getCreateNodes().size(); k++) {
                                nodeBuilder.addNode(createProtocolNodeMap(createNode.get(i).getCreateNodes().get(j).getCreateNodes().get(k).getNodeName(), createNode.get(i).getCreateNodes().get(j).getCreateNodes().get(k).getProtocolNodeAttribute()));
                            }
                            // A child with its own children is wrapped the same way as its parent:
                            // a map named after it that holds the built node.
                            gwByte.addNode(ProtocolBuf.ProtocolNodeMap.newBuilder().setName(createNode.get(i).getCreateNodes().get(j).getNodeName()).addNode(nodeBuilder));
                        }
                    }
                    protocol.addNode(ProtocolBuf.ProtocolNodeMap.newBuilder().setName(createNode.get(i).getNodeName()).addNode(gwByte));
                }
            }

            // Both branches return StringTool.getBytes of the serialized message; only the node
            // content differs.
            return StringTool.getBytes(protocol.build().toByteArray());
        } else {
            return StringTool.getBytes(protocol.build().toByteArray());
        }
    }

    /**
     * 生成属性
     *
     * @param attributeArray 属性字符串数组
     *
     * @return 返回属性列表
     */
    private static List<ProtocolBuf.ProtocolNodeAttribute> createProtocolNodeAttribute(String[] attributeArray) {
        List<ProtocolBuf.ProtocolNodeAttribute> list = new ArrayList<>();
        // Attribute order follows the input array, and repeated names stay as separate entries.
        List<Attribute> attributeList = getAttribute(attributeArray);
        for (int i = 0; i < attributeList.size(); i++) {
            ProtocolBuf.ProtocolNodeAttribute attribute = ProtocolBuf.ProtocolNodeAttribute.newBuilder().setName(attributeList.get(i).getName()).setValue(attributeList.get(i).getValue()).build();
            list.add(attribute);
        }
        return list;
    }

    /**
     * 解析 名称=值 形式的属性字符串
     *
     * @param arry 属性字符串数组
     *
     * @return 属性列表
     */
    private static List<Attribute> getAttribute(String[] arry) {
        List<Attribute> tempLoList = new ArrayList<>();
        // Callers pass String.split results, which are never empty. Empty text still gives [""],
        // whose lone element has no '=', so reading tempArry[1] throws
        // ArrayIndexOutOfBoundsException.
        if (arry != null && arry.length > 0) {
            for (String anArry : arry) {
                // Only the first "=" splits, so "a=" yields an empty value and "k=a=b" keeps
                // "a=b" as the value.
                String[] tempArry = anArry.split(EQUAL_STRING, 2);
                Attribute attribute = new Attribute();
                attribute.setName(tempArry[0]);
                attribute.setValue(tempArry[1]);
                tempLoList.add(attribute);
            }
        }

        return tempLoList;
    }

    /**
     * 创建节点bean
     *
     * @param nodeName                节点名称
     * @param protocolNodeAttributeBuf 属性列表
     *
     * @return 返回节点
     */
    private static ProtocolBuf.ProtocolNode createProtocolNode(String nodeName, List<ProtocolBuf.ProtocolNodeAttribute> protocolNodeAttributeBuf) {
        // Used only by createProtocolNodeMap; it adds attributes in list order.
        ProtocolBuf.ProtocolNode.Builder protocolNode = ProtocolBuf.ProtocolNode.newBuilder();
        protocolNode.setName(nodeName);
        for (int i = 0; i < protocolNodeAttributeBuf.size(); i++) {
            protocolNode.addAttr(protocolNodeAttributeBuf.get(i));
        }
        return protocolNode.build();
    }

    /**
     * 创建单个bean
     *
     * @param nodeName                节点名称
     * @param protocolNodeAttributeBuf 属性列表
     *
     * @return 返回节点
     */
    private static ProtocolBuf.ProtocolNodeMap createProtocolNodeMap(String nodeName, List<ProtocolBuf.ProtocolNodeAttribute> protocolNodeAttributeBuf) {
        // The same name is set on the map and on its single inner node, which is the shape
        // createProtocol also uses for parents.
        return ProtocolBuf.ProtocolNodeMap.newBuilder().setName(nodeName).addNode(createProtocolNode(nodeName, protocolNodeAttributeBuf)).build();
    }

    /**
     * Plain name/value pair, used only while parsing and before conversion to
     * ProtocolNodeAttribute.
     */
    static class Attribute {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * 生成节点
     */
    public static class CreateNode {
        /**
         * Set only when existChildrenNode is true; leaves keep it null.
         */
        private List<CreateNode> createNodes;
        private String nodeName;
        private List<ProtocolBuf.ProtocolNodeAttribute> protocolNodeAttribute;
        /**
         * createProtocol reads this directly to choose between leaf and parent encoding.
         */
        private boolean existChildrenNode;


        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public List<ProtocolBuf.ProtocolNodeAttribute> getProtocolNodeAttribute() {
            return protocolNodeAttribute;
        }

        public void setProtocolNodeAttribute(List<ProtocolBuf.ProtocolNodeAttribute> protocolNodeAttribute) {
            this.protocolNodeAttribute = protocolNodeAttribute;
        }

        public boolean isExistChildrenNode() {
            return existChildrenNode;
        }

        public void setExistChildrenNode(boolean existChildrenNode) {
            this.existChildrenNode = existChildrenNode;
        }

        public List<CreateNode> getCreateNodes() {
            return createNodes;
        }

        public void setCreateNodes(List<CreateNode> createNodes) {
            this.createNodes = createNodes;
        }
    }
}
