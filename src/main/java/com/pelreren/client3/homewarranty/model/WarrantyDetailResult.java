/*
 * Models the response for a single warranty record and its handling history. The outer class adds
 * one WarrantyDetail to BaseResultModel. WarrantyDetail pairs a WarrantyInfo, the record itself,
 * with a list of ProcessList entries, each holding a status, notes, a log and a creation date.
 * Every field in the nested classes is a String and every method is a plain getter or setter, so
 * times, dates and status values come in and go out as unparsed text. Callers reach one entry
 * through getResult().getProcessList().get(i).
 */
package com.pelreren.client3.homewarranty.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

public class WarrantyDetailResult extends BaseResultModel {

    /**
     * Unlike WarrantyBillResult, the result here is one object rather than a list. It is null
     * until setResult runs, so callers must check it before reading through it.
     */
    private WarrantyDetail result;

    public WarrantyDetail getResult() {
        return result;
    }

    public void setResult(WarrantyDetail result) {
        this.result = result;
    }

    /**
     * Groups the two parts of the record; both start null and are filled only through their
     * setters.
     */
    public static class WarrantyDetail{
        private WarrantyInfo houseWarranty;
        /**
         * ProcessList is the element type despite its name, so each item here is one entry; the
         * getter returns this same list, not a copy.
         */
        private List<ProcessList> processList;

        public List<ProcessList> getProcessList() {
            return processList;
        }

        public void setProcessList(List<ProcessList> processList) {
            this.processList = processList;
        }

        public WarrantyInfo getHouseWarranty() {
            return houseWarranty;
        }

        public void setHouseWarranty(WarrantyInfo houseWarranty) {
            this.houseWarranty = houseWarranty;
        }

        /**
         * Repeats all nine fields of WarrantyBillResult.WarrantyBillInfo under the same names and
         * adds ten more for project, house, address, image, reporter, contact, estimated finish
         * and creation. It does not extend that class, so the two are kept in step by hand.
         */
        public static class WarrantyInfo {
            private String houseWarrantyId;
            private String houseWarrantyNo;
            private String projectCode;
            private String projectName;
            private String houseCode;
            private String address;
            private String content;
            /**
             * A single string; this class neither splits it nor checks its form.
             */
            private String imgUrl;
            private String warrantyTypeId;
            private String warrantyTypeName;
            /**
             * Free text with no enforced values. Each ProcessList entry carries its own separate
             * status.
             */
            private String status;
            private String reportUserName;
            private String contactor;
            /**
             * Stored as given, with no format check on the number.
             */
            private String contactMobile;
            /**
             * The begin, end and visit-time strings are independent; nothing here orders them or
             * requires one when another is present.
             */
            private String appointmentVisitBeginTime;
            private String appointmentVisitEndTime;
            private String appointmentVisitTime;
            /**
             * Text like the other times; no comparison with createDate or the appointment values
             * is made.
             */
            private String estimatedFinishTime;
            private String createDate;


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

            public String getProjectCode() {
                return projectCode;
            }

            public void setProjectCode(String projectCode) {
                this.projectCode = projectCode;
            }

            public String getProjectName() {
                return projectName;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public String getHouseCode() {
                return houseCode;
            }

            public void setHouseCode(String houseCode) {
                this.houseCode = houseCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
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

            public String getReportUserName() {
                return reportUserName;
            }

            public void setReportUserName(String reportUserName) {
                this.reportUserName = reportUserName;
            }

            public String getContactor() {
                return contactor;
            }

            public void setContactor(String contactor) {
                this.contactor = contactor;
            }

            public String getContactMobile() {
                return contactMobile;
            }

            public void setContactMobile(String contactMobile) {
                this.contactMobile = contactMobile;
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

            public String getEstimatedFinishTime() {
                return estimatedFinishTime;
            }

            public void setEstimatedFinishTime(String estimatedFinishTime) {
                this.estimatedFinishTime = estimatedFinishTime;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }

        /**
         * One entry of the history, named as a list. It repeats the record's houseWarrantyId and
         * houseWarrantyNo, so an entry can be tied to its WarrantyInfo on its own.
         */
        public static class ProcessList {
            private String houseWarrantyId;
            private String houseWarrantyNo;
            /**
             * The status at this entry, separate from WarrantyInfo.status; nothing here keeps the
             * two in step.
             */
            private String status;
            //处理描述
            private String dealNotes;
            /**
             * A second text field beside dealNotes; neither is required or checked for being
             * empty.
             */
            private String dealLog;
            //操作日期
            private String createDate;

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

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getDealNotes() {
                return dealNotes;
            }

            public void setDealNotes(String dealNotes) {
                this.dealNotes = dealNotes;
            }

            public String getDealLog() {
                return dealLog;
            }

            public void setDealLog(String dealLog) {
                this.dealLog = dealLog;
            }

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }
        }
    }


}
