/*
 * Response model for the grouped service list. result holds groups, each with a name and its
 * service entries, and each entry carries a name, type, icon and link address, a code, and two
 * gating strings. The ServiceItem constructor sets only a name and a type, so a group title can
 * sit in the same list as real services.
 */
package com.pelreren.client3.service.stickyhead;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 全部服务：按分组返回的服务列表
 */
public class ServiceItemResult extends BaseResultModel {

    private List<ServiceBean> result;

    public List<ServiceBean> getResult() {
        return result;
    }

    public static class ServiceBean {
        private String name;
        private List<ServiceItem> service;

        public String getName() {
            return name;
        }

        public List<ServiceItem> getService() {
            return service;
        }

        /**
         * 一项服务；分组标题行也用它表示（itemType 为标题类型）
         */
        public static class ServiceItem {
            private String name;
            private int itemType;
            private String newIconUrl;
            private String functionUrl;
            private String code;
            private String needVerify;
            /**
             * Kept as a string; nothing in this class parses or compares it.
             */
            private String androidMinVersion;

            /**
             * Leaves icon, link, code, verification and version fields null, which suits a row
             * that shows only a name.
             */
            public ServiceItem(String name, int itemType) {
                this.name = name;
                this.itemType = itemType;
            }

            public String getName() {
                return name;
            }

            public int getItemType() {
                return itemType;
            }

            public String getNewIconUrl() {
                return newIconUrl;
            }

            public String getFunctionUrl() {
                return functionUrl;
            }

            public String getCode() {
                return code;
            }

            public String getNeedVerify() {
                return needVerify;
            }

            public String getAndroidMinVersion() {
                return androidMinVersion;
            }
        }
    }
}
