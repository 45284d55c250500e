/*
 * Maps one page of garbage item search results: the total page count and the items on this page.
 * ResultsBean is Serializable so single items can be put in an Intent or Bundle, while the wrapper
 * classes cannot.
 */
package com.pelreren.client3.garbageclassify.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.List;

/**
 * 垃圾分类物品（分页）查询结果
 */
public class GarbageRelativeGoodsResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * This is an int, so it reads 0 when the response omits it. A loop that continues while
         * the current page is below pageCount stops at once in that case.
         */
        private int pageCount;//总页数
        /**
         * Holds only the current page. Callers that load more pages append to their own list.
         */
        private List<ResultsBean> results;

        public int getPageCount() {
            return pageCount;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        /**
         * Every field is a String, so serializing an item needs nothing more than implementing the
         * interface.
         */
        public static class ResultsBean implements Serializable {
            private String rubbishName;
            private String rubbishType;//01干垃圾 02湿垃圾 03有害垃圾 04可回收垃圾
            /**
             * Comes from the response alongside rubbishType. The name is not derived from the code
             * in this class.
             */
            private String rubbishTypeName;
            private String pushDesc;//投放要求

            public String getRubbishName() {
                return rubbishName;
            }

            public String getRubbishType() {
                return rubbishType;
            }

            public String getRubbishTypeName() {
                return rubbishTypeName;
            }

            public String getPushDesc() {
                return pushDesc;
            }
        }
    }
}
