/*
 * Groups five separately typed parts into one object: a scenario bundle (banners, scenario
 * templates and scenarios), a list of sensor entries, a list of sub-gateway entries, an automation
 * wrapper and one family device data block. Every field is a plain get/set pair that stores and
 * returns the reference as given, with no copying or defaults. Any part that was never set stays
 * null, so readers must check each part and each nested list before iterating. AllInfoBean carries
 * one instance as its data field.
 */
package com.pelreren.iehp.smart.shlib.bean.center.control;

import com.pelreren.iehp.smart.shlib.bean.CommonBanner;
import com.pelreren.iehp.smart.shlib.bean.FamilyDeviceListBean;
import com.pelreren.iehp.smart.shlib.bean.GatewayBean;
import com.pelreren.iehp.smart.shlib.bean.ScenarioTpl;
import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;
import com.pelreren.iehp.smart.shlib.bean.SensorIndexListBean;

import java.util.List;

public class AllInfo {

    private ScenarioRankBean scenarioRank;
    /**
     * Element type is the nested sensor entry of SensorIndexListBean, so a list taken from that
     * bean's data can be set here directly.
     */
    private List<SensorIndexListBean.DataBean.SensorListBean> sensorList;
    private List<GatewayBean.DataBean> subGWList;
    private AutomationBean automations;
    /**
     * A single DataBean from FamilyDeviceListBean, not a list, unlike the other parts.
     */
    private FamilyDeviceListBean.DataBean offlineFamilyRoomsBo;

    public ScenarioRankBean getScenarioRank() {
        return scenarioRank;
    }

    public void setScenarioRank(ScenarioRankBean scenarioRank) {
        this.scenarioRank = scenarioRank;
    }

    public List<SensorIndexListBean.DataBean.SensorListBean> getSensorList() {
        return sensorList;
    }

    public void setSensorList(List<SensorIndexListBean.DataBean.SensorListBean> sensorList) {
        this.sensorList = sensorList;
    }

    public List<GatewayBean.DataBean> getSubGWList() {
        return subGWList;
    }

    public void setSubGWList(List<GatewayBean.DataBean> subGWList) {
        this.subGWList = subGWList;
    }

    public AutomationBean getAutomations() {
        return automations;
    }

    public void setAutomations(AutomationBean automations) {
        this.automations = automations;
    }

    public FamilyDeviceListBean.DataBean getOfflineFamilyRoomsBo() {
        return offlineFamilyRoomsBo;
    }

    public void setOfflineFamilyRoomsBo(FamilyDeviceListBean.DataBean offlineFamilyRoomsBo) {
        this.offlineFamilyRoomsBo = offlineFamilyRoomsBo;
    }

    /**
     * Its only field is a list of AutomationBean itself, so each entry can hold its own
     * automationList, and the nesting has no fixed depth.
     */
    public static class AutomationBean {
        private List<AutomationBean> automationList;

        public List<AutomationBean> getAutomationList() {
            return automationList;
        }

        public void setAutomationList(List<AutomationBean> automationList) {
            this.automationList = automationList;
        }
    }

    /**
     * Holds three independent lists; nothing here ties their lengths or orders together, and each
     * can be null on its own.
     */
    public static class ScenarioRankBean{

        private List<CommonBanner> banners;

        private List<ScenarioTpl> scenarioTpls;

        private List<ScenariosBean> scenarios;

        public List<CommonBanner> getBanners() {
            return banners;
        }

        public void setBanners(List<CommonBanner> banners) {
            this.banners = banners;
        }

        public List<ScenarioTpl> getScenarioTpls() {
            return scenarioTpls;
        }

        public void setScenarioTpls(List<ScenarioTpl> scenarioTpls) {
            this.scenarioTpls = scenarioTpls;
        }

        public List<ScenariosBean> getScenarios() {
            return scenarios;
        }

        public void setScenarios(List<com.pelreren.iehp.smart.shlib.bean.ScenariosBean> scenarios) {
            this.scenarios = scenarios;
        }

    }
}
