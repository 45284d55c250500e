/*
 * Response wrapper whose result field holds a list of KeeperTeamModel entries next to whatever
 * BaseResultModel carries; the list stays null until set, and the getter returns it as stored.
 */
package com.pelreren.client3.myhousekeeper.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class KeeperTeamListResult extends BaseResultModel {


    /**
     * badNumber : 5
     * employeeAge : 29
     * goodNumber : 2
     * positionName : 测试工种
     * workYear : 1
     * workorderNumber : 7
     */

    private List<KeeperTeamModel> result;

    public List<KeeperTeamModel> getResult() {
        return result;
    }

    public void setResult(List<KeeperTeamModel> result) {
        this.result = result;
    }

}
