/*
 * Models a response holding a list of warranty bills. Each nested WarrantyBillInfo is a flat
 * record of strings: the bill's id and number, its content, its warranty type id and name, a
 * status and three appointment-time values. Only getters and setters are defined, so no field is
 * validated, parsed or defaulted.
 */
package com.pelreren.client3.homewarranty.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class WarrantyBillResult extends BaseResultModel {


    /**
     * Stays null until setResult is called; getResult returns this same list reference, so changes
     * a caller makes to it show up here.
     */
    private List<WarrantyBillInfo> result;

    public List<WarrantyBillInfo> getResult() {
        return result;
    }

    public void setResult(List<WarrantyBillInfo> result) {
        this.result = result;
    }

    /**
     * Has the same nine fields as WarrantyDetailResult.WarrantyDetail.WarrantyInfo, but the two
     * classes are unrelated types, so a field added to one does not appear in the other.
     */
    public static class WarrantyBillInfo {
        private String houseWarrantyId;
        private String houseWarrantyNo;
        private String content;
        private String warrantyTypeId;
        private String warrantyTypeName;
        /**
         * Free text; no set of allowed values is enforced.
         */
        private String status;
        /**
         * Begin, end and the single visit time are stored independently; nothing checks that the
         * begin value comes before the end value.
         */
        private String appointmentVisitBeginTime;
        private String appointmentVisitEndTime;
        private String appointmentVisitTime;


        public String getHouseWarrantyId() {
            return houseWarrantyId;
        }

        public void setHouseWarrantyId(String houseWarrantyId) {
            this.houseWarrantyId = houseWarrantyId;
        }

        public String getHouseWarrantyNo() {
            return houseWarrantyNo;
        }

        public void setHouseWarrantyNo(String houseWarrantyNo) {
            this.houseWarrantyNo = houseWarrantyNo;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getWarrantyTypeId() {
            return warrantyTypeId;
        }

        public void setWarrantyTypeId(String warrantyTypeId) {
            this.warrantyTypeId = warrantyTypeId;
        }

        public String getWarrantyTypeName() {
            return warrantyTypeName;
        }

        public void setWarrantyTypeName(String warrantyTypeName) {
            this.warrantyTypeName = warrantyTypeName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAppointmentVisitBeginTime() {
            return appointmentVisitBeginTime;
        }

        public void setAppointmentVisitBeginTime(String appointmentVisitBeginTime) {
            this.appointmentVisitBeginTime = appointmentVisitBeginTime;
        }

        public String getAppointmentVisitEndTime() {
            return appointmentVisitEndTime;
        }

        public void setAppointmentVisitEndTime(String appointmentVisitEndTime) {
            this.appointmentVisitEndTime = appointmentVisitEndTime;
        }

        public String getAppointmentVisitTime() {
            return appointmentVisitTime;
        }

        public void setAppointmentVisitTime(String appointmentVisitTime) {
            this.appointmentVisitTime = appointmentVisitTime;
        }
    }

}
