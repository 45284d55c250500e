/*
 * Response whose data is a list of groups, each with a pyCh string and a list of brand entries.
 * Each entry has a name, an int brandId, a boolean spCity flag and its own pyCh, all with setters,
 * so entries can be built or edited in code; the group level is read-only. The two pyCh fields are
 * separate, and nothing here keeps them equal.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class KkBrandsBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<DataListBean> dataList;
        private String pyCh;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public String getPyCh() {
            return pyCh;
        }

        public static class DataListBean implements Serializable {
            private String name;
            private boolean spCity;
            private int brandId;
            private String pyCh;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSpCity() {
                return spCity;
            }

            public void setSpCity(boolean spCity) {
                this.spCity = spCity;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getPyCh() {
                return pyCh;
            }

            public void setPyCh(String pyCh) {
                this.pyCh = pyCh;
            }
        }
    }
}
