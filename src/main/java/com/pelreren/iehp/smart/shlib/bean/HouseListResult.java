/*
 * Response whose data is a list of HouseInfo entries directly, each with a relation type, house
 * name and userHouseId, all kept as strings. Every field is read-only here.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class HouseListResult extends BaseBean {
    private List<HouseInfo> data;

    public List<HouseInfo> getData() {
        return data;
    }

    public static class HouseInfo implements Serializable {
        private String relationType;
        private String houseName;
        private String userHouseId;

        public String getRelationType() {
            return relationType;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getUserHouseId() {
            return userHouseId;
        }
    }
}
