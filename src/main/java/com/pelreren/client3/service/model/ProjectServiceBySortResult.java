/*
 * Returns service categories, each holding its services. ProjectServiceModel also works as a row
 * in a flattened list: the three-argument constructor makes a category title row with sortName and
 * section, and the name constructor makes a plain row. ItemHeaderDecoration reads sortName and
 * section from whichever row is at the top.
 */
package com.pelreren.client3.service.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 按分类返回的社区服务列表
 */
public class ProjectServiceBySortResult extends BaseResultModel {

    private List<ProjectServiceBySortModel> result;

    public List<ProjectServiceBySortModel> getResult() {
        return result;
    }

    /**
     * 服务分类及其下的服务
     */
    public static class ProjectServiceBySortModel {
        private String name;
        private List<ProjectServiceModel> service;

        public String getName() {
            return name;
        }

        public List<ProjectServiceModel> getService() {
            return service;
        }
    }

    /**
     * 一项服务；列表中也用作分类标题（isTitle）和空白占位（名称为空）
     */
    public static class ProjectServiceModel {
        private String name;
        private String functionUrl;
        private String code;
        /**
         * needVerify and androidMinVersion are Strings. A version check needs parsing, because as
         * text "10" sorts before "9".
         */
        private String needVerify;
        private String androidMinVersion;
        private String iconUrl;
        /**
         * There is no setter, so this flag is fixed by the constructor used, or by reflection when
         * the row is parsed.
         */
        private boolean isTitle;
        private String sortName;
        private int section;

        /**
         * Title rows set only these three fields; name, functionUrl and the others stay null.
         */
        public ProjectServiceModel(boolean isTitle, String sortName, int section) {
            this.isTitle = isTitle;
            this.sortName = sortName;
            this.section = section;
        }

        /**
         * Leaves isTitle false, sortName null and section 0. Such a row reports section 0 unless
         * setSection is called, and no sticky header is drawn while it is at the top.
         */
        public ProjectServiceModel(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isTitle() {
            return isTitle;
        }

        public String getSortName() {
            return sortName;
        }

        public void setSortName(String sortName) {
            this.sortName = sortName;
        }

        public int getSection() {
            return section;
        }

        public void setSection(int section) {
            this.section = section;
        }
    }
}
