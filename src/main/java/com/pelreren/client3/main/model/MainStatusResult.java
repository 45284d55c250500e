/*
 * A response model whose result holds three status strings, which the field comments describe as
 * the housekeeper chat, the service robot and the life-store tab item.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

public class MainStatusResult extends BaseResultModel {

    private MainStatusInfo result;

    public MainStatusInfo getResult() {
        return result;
    }

    public void setResult(MainStatusInfo result) {
        this.result = result;
    }

    /**
     * Being non-static, each MainStatusInfo holds a reference to a MainStatusResult and can be
     * created only through one, as in result.new MainStatusInfo().
     */
    public class MainStatusInfo {

        //管家人员的状态
        private String chatWithHousekeeper;
        //服务机器人的状态
        private String serviceRobot;
        //生活馆Tab Item的状态
        private String lifeTabStatus;

        public String getChatWithHousekeeper() {
            return chatWithHousekeeper;
        }

        public void setChatWithHousekeeper(String chatWithHousekeeper) {
            this.chatWithHousekeeper = chatWithHousekeeper;
        }

        public String getServiceRobot() {
            return serviceRobot;
        }

        public void setServiceRobot(String serviceRobot) {
            this.serviceRobot = serviceRobot;
        }

        public String getLifeTabStatus() {
            return lifeTabStatus;
        }

        public void setLifeTabStatus(String lifeTabStatus) {
            this.lifeTabStatus = lifeTabStatus;
        }
    }

}
