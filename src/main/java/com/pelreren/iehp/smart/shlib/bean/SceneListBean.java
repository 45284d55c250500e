/*
 * Carries, under data, banners, scenario templates, scenarios and an int total for one scene
 * listing. The data object and its scenario list can be replaced through setters; total is held
 * separately from the list and is not recomputed when the list changes.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class SceneListBean extends BaseBean {
    private SceneListBean.DataBean data;

    public SceneListBean.DataBean getData() {
        return data;
    }

    public void setData(SceneListBean.DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private List<CommonBanner> banners;
        private List<ScenarioTpl> scenarioTpls;
        private List<ScenariosBean> scenarios;
        private int total;

        public List<CommonBanner> getBanners() {
            return banners;
        }

        public List<ScenarioTpl> getScenarioTpls() {
            return scenarioTpls;
        }

        public List<ScenariosBean> getScenarios() {
            return scenarios;
        }

        public void setScenarios(List<ScenariosBean> scenarios) {
            this.scenarios = scenarios;
        }

        public int getTotal() {
            return total;
        }
    }
}
