/*
 * Maps the home screen's random garbage item list. Each item carries a name, a type name and a
 * type code string.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 首页随机垃圾分类物品
 */
public class HomeRandomGarbageResult extends BaseResultModel {

    /**
     * Null rather than empty when the response has no result.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String rubbishName;
        private String rubbishTypeName;
        /**
         * Compared as a string, so "1" does not match "01".
         */
        private String rubbishType;//"01".."04"

        public String getRubbishName() {
            return rubbishName;
        }

        public String getRubbishTypeName() {
            return rubbishTypeName;
        }

        public String getRubbishType() {
            return rubbishType;
        }
    }
}
