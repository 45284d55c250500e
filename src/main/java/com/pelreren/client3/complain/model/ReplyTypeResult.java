/*
 * Lists the reply methods offered for a complaint, each a code and a name.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 投诉回复方式
 */
public class ReplyTypeResult extends BaseResultModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Both fields are strings and stay null when absent from the reply.
     */
    public static class ResultBean {
        private String codeX;//回复方式编码
        private String name;

        public String getCodeX() {
            return codeX;
        }

        public String getName() {
            return name;
        }
    }
}
