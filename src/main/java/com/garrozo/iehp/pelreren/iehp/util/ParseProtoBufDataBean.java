/*
 * Holds one parsed gateway message as a serializable tree. Header fields sit at the top, then a
 * list of first-layer nodes, each holding second-layer nodes, each holding third-layer nodes.
 * Every node keeps its attributes in a HashMap, and third-layer nodes also keep deviceSn. The
 * classes declare no serialVersionUID, so the stream version is computed from the class shape.
 * Changing ThirdLayerNode's fields can therefore make files saved by DeviceFileUtil unreadable,
 * and readObject then returns null.
 */
package com.garrozo.iehp.pelreren.iehp.util;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 网关协议解析结果：协议头和三层节点，每个节点只保留它的属性表
 */
public class ParseProtoBufDataBean implements Serializable {
    private int ID;
    /**
     * SN and errCode have setters but no getters.
     */
    private int SN;
    private String gwID;
    private int errCode;
    private List<FirstLayerNode> firstLayerNodes;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSN(int SN) {
        this.SN = SN;
    }

    public String getGwID() {
        return gwID;
    }

    public void setGwID(String gwID) {
        this.gwID = gwID;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public List<FirstLayerNode> getFirstLayerNodes() {
        return firstLayerNodes;
    }

    public void setFirstLayerNodes(List<FirstLayerNode> firstLayerNodes) {
        this.firstLayerNodes = firstLayerNodes;
    }

    public static class FirstLayerNode implements Serializable {
        /**
         * Values are typed Object, so serializing a node requires every value put in the map to be
         * Serializable.
         */
        private HashMap<String, Object> hashMap;
        private List<SecondLayerNode> secondLayerNodes;

        public HashMap<String, Object> getHashMap() {
            return hashMap;
        }

        public void setHashMap(HashMap<String, Object> hashMap) {
            this.hashMap = hashMap;
        }

        public List<SecondLayerNode> getSecondLayerNodes() {
            return secondLayerNodes;
        }

        public void setSecondLayerNodes(List<SecondLayerNode> secondLayerNodes) {
            this.secondLayerNodes = secondLayerNodes;
        }

        public static class SecondLayerNode implements Serializable {
            private HashMap<String, Object> hashMap;
            private List<ThirdLayerNode> thirdLayerNodes;

            public HashMap<String, Object> getHashMap() {
                return hashMap;
            }

            public void setHashMap(HashMap<String, Object> hashMap) {
                this.hashMap = hashMap;
            }

            public List<ThirdLayerNode> getThirdLayerNodes() {
                return thirdLayerNodes;
            }

            public void setThirdLayerNodes(List<ThirdLayerNode> thirdLayerNodes) {
                this.thirdLayerNodes = thirdLayerNodes;
            }

            public static class ThirdLayerNode implements Serializable {
                /**
                 * Keys and values are Strings only. That is why DeviceFileUtil can read these
                 * nodes back while allowing just ArrayList, HashMap and this class.
                 */
                private HashMap<String, String> hashMap;
                private String deviceSn;

                public HashMap<String, String> getHashMap() {
                    return hashMap;
                }

                public void setHashMap(HashMap<String, String> hashMap) {
                    this.hashMap = hashMap;
                }

                public String getDeviceSn() {
                    return deviceSn;
                }

                public void setDeviceSn(String deviceSn) {
                    this.deviceSn = deviceSn;
                }
            }
        }
    }
}
