package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 楼栋的楼层列表
 */
public class GetFloorsResult extends BaseResultModel {

    private List<GetFloors> result;

    public List<GetFloors> getResult() {
        return result;
    }

    public static class GetFloors {
        private String floor;

        public String getFloor() {
            return floor;
        }
    }
}
