/*
 * Response model for a community's detail page. result holds banner addresses, the project and
 * city names, last month's work-order figures, the neighbour count and avatars, a list of
 * basic-info items and a list of convenience services. Every figure, including counts, the average
 * score and the rates, is kept as a string, so callers either show it as text or parse it
 * themselves. The nested classes expose getters only.
 */
package com.pelreren.client3.telephone.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 小区详情（api/ghome/community/getDetail.do）
 */
public class CommunityInfoResult extends BaseResultModel {

    private CommunityInfo result;

    public CommunityInfo getResult() {
        return result;
    }

    public static class CommunityInfo {
        /**
         * Banner image addresses as plain strings.
         */
        private List<String> banner;
        private ProjectBean project;
        private WorkorderBean workorder;
        private NeighborBean neighbor;
        /**
         * The items shown by CommunityBasicInfoAdapter.
         */
        private List<CommunityInfoBean> communityInfo;
        /**
         * The items shown by ConvenienceServicesAdapter.
         */
        private List<ConvenienceBean> convenience;

        public List<String> getBanner() {
            return banner;
        }

        public ProjectBean getProject() {
            return project;
        }

        public WorkorderBean getWorkorder() {
            return workorder;
        }

        public NeighborBean getNeighbor() {
            return neighbor;
        }

        public List<CommunityInfoBean> getCommunityInfo() {
            return communityInfo;
        }

        public List<ConvenienceBean> getConvenience() {
            return convenience;
        }

        /**
         * The project's name and its city's name, both as strings.
         */
        public static class ProjectBean {
            private String projectName;
            private String cityName;

            public String getProjectName() {
                return projectName;
            }

            public String getCityName() {
                return cityName;
            }
        }

        /** 上月报事：单数、综合评分、好/一般/差评占比 */
        public static class WorkorderBean {
            /**
             * All five values stay strings here; any numeric parsing happens in the caller, and a
             * non-numeric value fails there rather than in this class.
             */
            private String count;
            private String avg_score;
            private String rate_good;
            private String rate_ordinary;
            private String rate_bad;

            public String getCount() {
                return count;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public String getRate_good() {
                return rate_good;
            }

            public String getRate_ordinary() {
                return rate_ordinary;
            }

            public String getRate_bad() {
                return rate_bad;
            }
        }

        /** 认证本小区的住户数和头像 */
        public static class NeighborBean {
            private String count;
            /**
             * Avatar image addresses. The separate count string is not derived from this list, so
             * the two can differ.
             */
            private List<String> avatarList;

            public String getCount() {
                return count;
            }

            public List<String> getAvatarList() {
                return avatarList;
            }
        }

        /** 小区基本情况的一项 */
        public static class CommunityInfoBean {
            /**
             * type travels with the item, but CommunityBasicInfoAdapter reads only name and
             * content.
             */
            private String type;
            private String name;
            private String content;

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }

        /** 便民服务的一项：名称、电话 */
        public static class ConvenienceBean {
            private String name;
            /**
             * Shown beside the name by ConvenienceServicesAdapter, as plain text.
             */
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
