/*
 * Wraps, under data, a list of Integer message type codes; the list holds boxed values, so an
 * entry can be null, and unboxing a null entry throws.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class UnreadMsgBean extends BaseBean {
    private UnreadMsgBean.DataBean data;

    public UnreadMsgBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<Integer> msgTypeList;

        public List<Integer> getMsgTypeList() {
            return msgTypeList;
        }
    }
}
