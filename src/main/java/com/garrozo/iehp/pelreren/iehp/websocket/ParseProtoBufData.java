/*
 * Converts a ProtocolBuf.Protocol into a ParseProtoBufDataBean, copying the header fields and
 * turning the node tree into nested lists of attribute maps, one list per depth. parseData starts
 * the work. It calls parseFirstLayerNodeData, which calls parseSecondLayerNodeData for each top
 * node, which in turn calls parseThirdLayerNodeData. At every depth the ProtocolNodeMap wrappers
 * are flattened away and node names are dropped, leaving only attribute name-to-value maps. The
 * get...LayerNodeAllValue methods read those maps back by zero-based positions. The class has no
 * instance fields, so the instance from getInstance carries no state.
 */
package com.garrozo.iehp.pelreren.iehp.websocket;

import com.garrozo.iehp.pelreren.iehp.util.ParseProtoBufDataBean;

import gbap.server.im.proto.model.ProtocolBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ParseProtoBufData {
    private static ParseProtoBufData parseProtoBufData;

    /**
     * Lazily creates the shared instance on first call. It checks for null again after taking the
     * class lock, so a caller that waited on the lock reuses an instance made in the meantime.
     */
    public static ParseProtoBufData getInstance() {
        if (parseProtoBufData == null) {
            synchronized (ParseProtoBufData.class) {
                if (parseProtoBufData == null) {
                    parseProtoBufData = new ParseProtoBufData();
                }
            }
        }
        return parseProtoBufData;
    }

    /**
     * 获取第一层节点的属性或键值对
     *
     * @param parseProtoBufDataBean 要解析的数据
     * @param firstLayerNodePosition    第几个第一层节点位置
     * @return 第一层节点的全部属性及其值
     */
    public HashMap<String, Object> getFirstLayerNodeAllValue(ParseProtoBufDataBean parseProtoBufDataBean, int firstLayerNodePosition) {
        // Positions index the nodes of a bean built by parseData and count nodes after flattening,
        // not ProtocolNodeMap entries. Values are attribute strings typed as Object.
        return  parseProtoBufDataBean.getFirstLayerNodes().get(firstLayerNodePosition).getHashMap();
    }

    /**
     * 获取第二层节点的属性或键值对
     *
     * @param parseProtoBufDataBean 要解析的数据
     * @param firstLayerNodePosition    第一层节点的第几个
     * @param secondLayerNodePosition   第一层节点中第二层节点的第几个
     * @return 第二层节点的全部属性及其值
     */
    public HashMap<String, Object> getSecondLayerNodeAllValue(ParseProtoBufDataBean parseProtoBufDataBean, int firstLayerNodePosition, int secondLayerNodePosition) {
        // The second position counts within the chosen first-layer node's own flattened children,
        // starting again at zero for each first-layer node.
        return  parseProtoBufDataBean.getFirstLayerNodes().get(firstLayerNodePosition).getSecondLayerNodes().get(secondLayerNodePosition).getHashMap();
    }

    /**
     * 获取第三层节点的属性或键值对
     *
     * @param parseProtoBufDataBean 要解析的数据
     * @param firstLayerNodePosition    第一层节点的第几个
     * @param secondLayerNodePosition   第一层节点中第二层节点的第几个
     * @param thirdLayerNodePosition    第二层节点中第三层节点的第几个
     * @return 第三层节点的全部属性及其值
     */
    public HashMap<String, String> getThirdLayerNodeAllValue(ParseProtoBufDataBean parseProtoBufDataBean, int firstLayerNodePosition, int secondLayerNodePosition, int thirdLayerNodePosition) {
        // Third-layer maps are typed String to String, unlike the Object-valued maps of the two
        // upper layers.
        return parseProtoBufDataBean.getFirstLayerNodes().get(firstLayerNodePosition).getSecondLayerNodes().get(secondLayerNodePosition).getThirdLayerNodes().get(thirdLayerNodePosition).getHashMap();
    }


    /**
     * 开始解析数据
     *
     * @param protocolInfo 要解析的数据
     * @return 解析后的数据
     */
    public ParseProtoBufDataBean parseData(Object protocolInfo) {

        // The argument must be a ProtocolBuf.Protocol; any other type throws ClassCastException at
        // this cast.
        ProtocolBuf.Protocol protocolInfo1 = (ProtocolBuf.Protocol) protocolInfo;
        ParseProtoBufDataBean parseProtoBufDataBean = new ParseProtoBufDataBean();
        parseProtoBufDataBean.setID(protocolInfo1.getID());
        parseProtoBufDataBean.setSN(protocolInfo1.getSN());
        parseProtoBufDataBean.setGwID(protocolInfo1.getGwID());
        parseProtoBufDataBean.setErrCode(protocolInfo1.getErrCode());

        List<ParseProtoBufDataBean.FirstLayerNode> firstLayerNodes = new ArrayList<>();
        // The empty list is filled in place and returned, so firstLayerNodes and firstLayerNode
        // are the same list.
        List<ParseProtoBufDataBean.FirstLayerNode> firstLayerNode = parseFirstLayerNodeData(protocolInfo1.getNodeList() , firstLayerNodes);
        parseProtoBufDataBean.setFirstLayerNodes(firstLayerNode);
        return parseProtoBufDataBean;
    }

    /**
     * 解析第一层数据
     * @param protocolInfoList  要解析的数据
     * @param firstLayerNodes   解析后生成的类存放的集合
     * @return  存放类的集合
     */
    private List<ParseProtoBufDataBean.FirstLayerNode> parseFirstLayerNodeData(List<ProtocolBuf.ProtocolNodeMap> protocolInfoList, List<ParseProtoBufDataBean.FirstLayerNode> firstLayerNodes) {

        //遍历protocolInfoList
        for (int i = 0; i < protocolInfoList.size(); i++) {
//            第一层
            for (int j = 0; j < protocolInfoList.get(i).getNodeList().size(); j++) {
                // Every ProtocolNode inside every ProtocolNodeMap becomes its own entry. For
                // example, maps holding 2 and 1 nodes give positions 0 and 1 from the first map
                // and 2 from the second. Messages built by CreateProtocolBuf put one node in each
                // map, so there the positions follow the order of the nodes it was given.
                ParseProtoBufDataBean.FirstLayerNode firstLayerNode = new ParseProtoBufDataBean.FirstLayerNode();

                //第一层节点的属性及属性的值的hashmap
                HashMap<String, Object> attributeAndValueMap = new HashMap<>();

                //第一层节点的属性列表
                List<ProtocolBuf.ProtocolNodeAttribute> firstLayerAttributes = protocolInfoList.get(i).getNodeList().get(j).getAttrList();
                //遍历第一层节点的属性
                for (int k = 0; k < firstLayerAttributes.size(); k++) {
                    //属性名称
                    String firstAttributeName = firstLayerAttributes.get(k).getName();
                    //属性的值
                    String firstAttributeValue = firstLayerAttributes.get(k).getValue();
                    // A repeated attribute name keeps only its last value, since put replaces the
                    // earlier entry.
                    attributeAndValueMap.put(firstAttributeName, firstAttributeValue);
                }

//                第一层的属性和属性值综合的hashMap放入实现节点中
                firstLayerNode.setHashMap(attributeAndValueMap);

//                第一层节点下面还有第二层节点
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> secondLayerNodes = new ArrayList<>();
                // The node's child maps are flattened the same way into a new list. A node without
                // children gets an empty list, never null.
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> secondLayerNode = parseSecondLayerNodeData(protocolInfoList.get(i).getNodeList().get(j).getNodeList() , secondLayerNodes);
                firstLayerNode.setSecondLayerNodes(secondLayerNode);

                //将第一层节点东西，包括其下面的第二层节点存入firstLayerNodes；
                firstLayerNodes.add(firstLayerNode);
            }
        }
        return firstLayerNodes;
    }

    /**
     * 解析第二层数据
     * @param protocolInfoList  要解析的数据
     * @param secondLayerNodes   解析后生成的类存放的集合
     * @return  存放类的集合
     */
    private List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> parseSecondLayerNodeData(List<ProtocolBuf.ProtocolNodeMap> protocolInfoList, List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode> secondLayerNodes) {

        //遍历protocolInfoList
        for (int i = 0; i < protocolInfoList.size(); i++) {
//            第二层
            for (int j = 0; j < protocolInfoList.get(i).getNodeList().size(); j++) {

                ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode secondLayerNode = new ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode();
                HashMap<String, Object> attributeAndValueMap = new HashMap<>();
                //第二层节点的属性列表
                List<ProtocolBuf.ProtocolNodeAttribute> secondLayerAttributes = protocolInfoList.get(i).getNodeList().get(j).getAttrList();
//                遍历第二层节点的属性
                for (int k = 0; k < secondLayerAttributes.size(); k++) {
                    //属性名称
                    String secondAttributeName = secondLayerAttributes.get(k).getName();
                    //属性的值
                    String secondAttributeValue = secondLayerAttributes.get(k).getValue();
                    // Repeated attribute names overwrite here just as in the first layer.
                    attributeAndValueMap.put(secondAttributeName, secondAttributeValue);
                }

//                第二层的属性和属性值综合的hashMap放入实现节点中
                secondLayerNode.setHashMap(attributeAndValueMap);

//                解析第二层节点下的第三层节点
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes = new ArrayList<>();
                // Each second-layer node gets its own new list, so the third-layer entries of
                // siblings stay apart.
                List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNode = parseThirdLayerNodeData(protocolInfoList.get(i).getNodeList().get(j).getNodeList(),thirdLayerNodes);
                secondLayerNode.setThirdLayerNodes(thirdLayerNode);
                secondLayerNodes.add(secondLayerNode);

            }
        }
        return secondLayerNodes;
    }

    /**
     * 解析第三层数据
     * @param protocolInfoList  要解析的数据
     * @param thirdLayerNodes   解析后生成的类存放的集合
     * @return  存放类的集合
     */
    private List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> parseThirdLayerNodeData(List<ProtocolBuf.ProtocolNodeMap> protocolInfoList, List<ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode> thirdLayerNodes) {

        //遍历protocolInfoList
        for (int i = 0; i < protocolInfoList.size(); i++) {
//            第三层，有可能会进行多次遍历
            for (int j = 0; j < protocolInfoList.get(i).getNodeList().size(); j++) {

                ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode thirdLayerNode = new ParseProtoBufDataBean.FirstLayerNode.SecondLayerNode.ThirdLayerNode();
                // This map type is what the third-layer getter returns, so values come back as
                // String without a cast.
                HashMap<String, String> attributeAndValueMap = new HashMap<>();
                //第三层节点的属性列表
                List<ProtocolBuf.ProtocolNodeAttribute> thirdLayerAttributes = protocolInfoList.get(i).getNodeList().get(j).getAttrList();
//                遍历第三层节点的属性
                for (int k = 0; k < thirdLayerAttributes.size(); k++) {
                    //属性名称
                    String thirdAttributeName = thirdLayerAttributes.get(k).getName();
                    //属性的值
                    String thirdAttributeValue = thirdLayerAttributes.get(k).getValue();
                    // Only attributes are read here; the third-layer node's name is not stored.
                    attributeAndValueMap.put(thirdAttributeName, thirdAttributeValue);
                }

//                第三层的属性和属性值综合的hashMap放入实现节点中
                thirdLayerNode.setHashMap(attributeAndValueMap);

//                此处应无第四层节点，否则还应进行递归
                thirdLayerNodes.add(thirdLayerNode);

            }
        }
        // An empty input list leaves the passed list empty and returns it as is.
        return thirdLayerNodes;
    }
}
