/*
 * List response for item-release applications. result is an ArrayList of OnLineWorkModel summary
 * rows. Each row is Serializable on its own, so a single row can be handed on without the whole
 * result.
 */
package com.pelreren.client3.articlerelease.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 物品放行申请列表结果
 */
public class OnLineWorkListResult extends BaseResultModel {

    /**
     * Declared as ArrayList rather than List, so it can go where an ArrayList is required; null
     * until assigned.
     */
    private ArrayList<OnLineWorkModel> result;

    public ArrayList<OnLineWorkModel> getResult() {
        return result;
    }

    public static class OnLineWorkModel implements Serializable {
        private String onlineWorkId;
        private String createDate;
        private String typeName;//放行类型
        private String contactor;//联系人
        private String relationType;//与业主关系
        private String userId;//申请人
        /**
         * The status codes carry a leading zero, so compare them as strings with equals; parsing
         * them to numbers loses the exact form.
         */
        private String status;//01待审核 02审核通过 03已放行 04已拒绝

        public String getOnlineWorkId() {
            return onlineWorkId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getContactor() {
            return contactor;
        }

        public String getRelationType() {
            return relationType;
        }

        public String getUserId() {
            return userId;
        }

        public String getStatus() {
            return status;
        }
    }
}
