/*
 * Price list response. getResult gives the ServicePrice rows, each holding a name String and a
 * price String. Only ServicePrice has setters, so rows can also be built or edited in code, not
 * only parsed.
 */
package com.pelreren.client3.report.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 维修服务价目表
 */
public class ReportServicePriceResult extends BaseResultModel {

    private List<ServicePrice> result;

    public List<ServicePrice> getResult() {
        return result;
    }

    public static class ServicePrice {
        private String serviceName;
        private String servicePrice;

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(String servicePrice) {
            this.servicePrice = servicePrice;
        }
    }
}
