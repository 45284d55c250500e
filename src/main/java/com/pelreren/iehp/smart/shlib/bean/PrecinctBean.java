/*
 * Represents a three-level tree of precincts under data.list: each top-level entry holds child
 * entries, and each child holds grandchild entries, with every level carrying an id and a name.
 * Each level is its own class, so the depth is fixed at three.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class PrecinctBean extends BaseBean {
    private PrecinctBean.DataBean data;

    public PrecinctBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            /**
             * This child list is null when it was never set, and it may be empty for an entry
             * without children, so code walking the tree must check it before iterating.
             */
            private List<ChildPrecinctsBeanX> childPrecincts;
            private long precinctId;
            private String precinctName;

            public List<ChildPrecinctsBeanX> getChildPrecincts() {
                return childPrecincts;
            }

            public long getPrecinctId() {
                return precinctId;
            }

            public String getPrecinctName() {
                return precinctName;
            }

            public static class ChildPrecinctsBeanX implements Serializable {
                private List<ChildPrecinctsBean> childPrecincts;
                private long precinctId;
                private String precinctName;

                public List<ChildPrecinctsBean> getChildPrecincts() {
                    return childPrecincts;
                }

                public long getPrecinctId() {
                    return precinctId;
                }

                public String getPrecinctName() {
                    return precinctName;
                }

                public static class ChildPrecinctsBean implements Serializable {
                    /**
                     * The innermost level stores its id as an int, while the two outer levels use
                     * long, so code that handles ids from all three levels must widen this one.
                     */
                    private int precinctId;
                    private String precinctName;

                    public int getPrecinctId() {
                        return precinctId;
                    }

                    public String getPrecinctName() {
                        return precinctName;
                    }
                }
            }
        }
    }
}
