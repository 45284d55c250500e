/*
 * Holds a list of TuyaCommonBean commands; unlike the response beans here, it does not extend
 * BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.util.List;

public class TuyaCommands {
    private List<TuyaCommonBean> commands;

    public List<TuyaCommonBean> getCommands() {
        return commands;
    }

    public void setCommands(List<TuyaCommonBean> commands) {
        this.commands = commands;
    }

}
