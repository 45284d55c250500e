/*
 * Wraps the praise list from the server. getResult and then getPraiseList reach the entries, and
 * either one can be null when the payload lacks it.
 */
package com.pelreren.client3.praise.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 我的表扬列表结果
 */
public class PraiseListResult extends BaseResultModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PraiseListBean> praiseList;

        public List<PraiseListBean> getPraiseList() {
            return praiseList;
        }

        public static class PraiseListBean {
            /**
             * content and createDate are public fields with no getters, so callers read them
             * directly; only longImgUrl is private and read through a getter.
             */
            public String content;//表扬内容
            public String createDate;//yyyy-MM-dd HH:mm:ss
            private String longImgUrl;//表扬长图

            public String getLongImgUrl() {
                return longImgUrl;
            }
        }
    }
}
