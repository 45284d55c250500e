/*
 * Response wrapper whose data has two lists: IptvBrandDataBean entries, each a name and a brandId,
 * and SpDataBean groups, each with a pyCh string and a list of SpBean entries holding a name and
 * an spId. All four element types are static members of the outer class rather than of DataBean,
 * so they are referenced as KkSTBBean.SpBean and so on. Every field is read-only.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class KkSTBBean extends BaseBean {
    private KkSTBBean.DataBean data;

    public KkSTBBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<IptvBrandDataBean> iptvBrandDataList;
        private List<SpDataBean> spDataList;

        public List<IptvBrandDataBean> getIptvBrandDataList() {
            return iptvBrandDataList;
        }

        public List<SpDataBean> getSpDataList() {
            return spDataList;
        }
    }

    public static class IptvBrandDataBean implements Serializable {
        private String name;
        private int brandId;

        public String getName() {
            return name;
        }

        public int getBrandId() {
            return brandId;
        }
    }

    public static class SpDataBean implements Serializable {
        private String pyCh;
        private List<SpBean> dataList;

        public String getPyCh() {
            return pyCh;
        }

        public List<SpBean> getDataList() {
            return dataList;
        }
    }

    public static class SpBean implements Serializable {
        private String name;
        private int spId;

        public String getName() {
            return name;
        }

        public int getSpId() {
            return spId;
        }
    }
}
