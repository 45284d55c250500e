/*
 * Plain bean for the login request sent to the external app. GhomeLoginSDK fills it with the app
 * id, the service name from LoginConstants, the caller's process name and the data type. It then
 * serializes the bean with Gson into the intent's data URI.
 */
package com.service.ghomeloginsdklibrary;

public class GhomeLoginIntentDataModel {
    public String appId;
    public String servicePath;   //LoginConstants.serverName
    public String packageName;
    /**
     * Gson uses the field name as the JSON key, so renaming this field changes the key in the
     * serialized request.
     */
    public String dataTyep; //数据类型 "baseInfo",  //基本版
    // "superInfo",  //超级版
    // "tactfulInfo",  //简洁版


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getServicePath() {
        return servicePath;
    }

    public void setServicePath(String servicePath) {
        this.servicePath = servicePath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDataTyep() {
        return dataTyep;
    }

    public void setDataTyep(String dataTyep) {
        this.dataTyep = dataTyep;
    }
}
