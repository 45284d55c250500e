/*
 * Response model for one complaint's detail, read through getters only. result groups the
 * complaint order, the current handling step with its evaluation, past handling records that each
 * hold their own entries, and a task id. ComplaintEvaluateBean sits on the outer class but is
 * reached through ProcessListBean. Every nested object and list stays null until assigned, so
 * callers null-check each link of the chain.
 */
package com.pelreren.client3.complain.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 投诉详情
 */
public class ComplainDetailResult extends BaseResultModel {

    /**
     * Null until assigned; every read of the detail goes through it.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private ComplaintOrderBean complaintOrder;//投诉单
        private ProcessListBean processList;//当前处理进度
        private List<DealOrderBean> dealOrder;//处理记录
        /**
         * Kept beside complaintOrder rather than inside it, while processInstanceId lives on the
         * order; nothing here links the two.
         */
        private String taskId;

        public ComplaintOrderBean getComplaintOrder() {
            return complaintOrder;
        }

        public ProcessListBean getProcessList() {
            return processList;
        }

        public List<DealOrderBean> getDealOrder() {
            return dealOrder;
        }

        public String getTaskId() {
            return taskId;
        }

        public static class ComplaintOrderBean {
            private String status;
            private String content;
            private String complaintFirstTypeName;
            private String imgUrl;
            private String createDate;
            private String replyType;
            /**
             * An int, so a missing value reads as 0 rather than null, unlike the string fields
             * around it.
             */
            private int level;//投诉等级
            /**
             * isOver and isUrging are string codes, not booleans; compare them as text, as with
             * "00".
             */
            private String isOver;
            private String isUrging;//00:未催办
            private String urgDate;
            private String processInstanceId;

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getComplaintFirstTypeName() {
                return complaintFirstTypeName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getReplyType() {
                return replyType;
            }

            public int getLevel() {
                return level;
            }

            public String getIsOver() {
                return isOver;
            }

            public String getIsUrging() {
                return isUrging;
            }

            public String getUrgDate() {
                return urgDate;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }
        }

        public static class ProcessListBean {
            private String status;
            private String processContent;
            private String dellDate;
            private String dealPicture;
            /**
             * The rating attached to the current step; null when none is set, so check before
             * reading score or content.
             */
            private ComplaintEvaluateBean complaintEvaluate;

            public String getStatus() {
                return status;
            }

            public String getProcessContent() {
                return processContent;
            }

            public String getDellDate() {
                return dellDate;
            }

            public String getDealPicture() {
                return dealPicture;
            }

            public ComplaintEvaluateBean getComplaintEvaluate() {
                return complaintEvaluate;
            }
        }

        /**
         * One handling record. Reading all entries takes two loops: over dealOrder, then over each
         * record's list.
         */
        public static class DealOrderBean {
            private String dealPicture;//处理人头像
            /**
             * Entries of this record, each with a time, text and images; null if never assigned.
             */
            private List<ListBean> list;

            public String getDealPicture() {
                return dealPicture;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String createDate;
                private String content;
                private String imgUrl;

                public String getCreateDate() {
                    return createDate;
                }

                public String getContent() {
                    return content;
                }

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }

    /**
     * 投诉评价
     */
    public static class ComplaintEvaluateBean {
        /**
         * Held as a String, so parse it before any arithmetic: "4" must become 4.
         */
        private String score;
        private String content;

        public String getScore() {
            return score;
        }

        public String getContent() {
            return content;
        }
    }
}
