/*
 * Response with the service list one level down: getResult and then getServiceList give
 * ProjectService rows of code, name and price, all Strings. ProjectService is declared beside
 * ProjectServiceList rather than inside it. Either level can be null when the payload lacks it.
 */
package com.pelreren.client3.service.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 社区报事服务类型列表
 */
public class ProjectServiceListResult extends BaseResultModel {

    private ProjectServiceList result;

    public ProjectServiceList getResult() {
        return result;
    }

    public static class ProjectServiceList {
        private List<ProjectService> serviceList;

        public List<ProjectService> getServiceList() {
            return serviceList;
        }
    }

    public static class ProjectService {
        private String serviceCode;
        private String serviceName;
        private String price;

        public String getServiceCode() {
            return serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getPrice() {
            return price;
        }
    }
}
