/*
 * Reply listing houses next to the BaseResultModel fields. Each house has an entity id, a short
 * name, a code and a selection flag.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class GetHouseResult extends BaseResultModel {

    private List<HouseModel> result;

    public List<HouseModel> getResult() {
        return result;
    }

    public void setResult(List<HouseModel> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so each house is tied to an enclosing GetHouseResult.
     */
    public class HouseModel {
        private String entityId;
        private String shortName;
        private String code;
        /**
         * Defaults to false and changes only through setSelcet.
         */
        private boolean isSelcet;// 是否选中。

        public boolean isSelcet() {
            return isSelcet;
        }

        public void setSelcet(boolean selcet) {
            isSelcet = selcet;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getEntityId() {
            return entityId;
        }

        public void setEntityId(String entityId) {
            this.entityId = entityId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }


}
