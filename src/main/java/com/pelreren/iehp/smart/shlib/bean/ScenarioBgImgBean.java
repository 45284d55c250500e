/*
 * Wraps, under data, a list of background images for scenarios, each pairing an int id with a
 * picture URL string. Getters return the stored objects themselves, so a caller that edits the
 * list edits the bean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class ScenarioBgImgBean extends BaseBean {
    private ScenarioBgImgBean.DataBean data;

    public ScenarioBgImgBean.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private int scenarioBgImgId;
            private String picUrl;

            public int getScenarioBgImgId() {
                return scenarioBgImgId;
            }

            public String getPicUrl() {
                return picUrl;
            }
        }
    }
}
