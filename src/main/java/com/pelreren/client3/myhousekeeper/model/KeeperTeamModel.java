/*
 * Plain data holder for one team member's profile and work counts, with each field read and
 * written through its own getter and setter and no checks, conversion or derived values.
 */
package com.pelreren.client3.myhousekeeper.model;

public class KeeperTeamModel {

    /**
     * badNumber : 0
     * employeeAge : 26
     * employeeAvatar :
     * goodNumber : 0
     * workYear : 1
     * workorderNumber : 0
     * userEvaluateType : NORMAL
     */

    private int badNumber;
    /**
     * The int fields default to 0 when never set, so an absent value looks the same as a real zero
     * count, age or year.
     */
    private int employeeAge;
    private String positionName;
    private int goodNumber;
    private int workYear;
    private int workorderNumber;
    /**
     * The String fields stay null until set, so callers must handle null as well as any empty
     * value.
     */
    private String employeeAvatar;
    private String employeeId;
    private String employeeMobile;
    private String employeeName;
    private String userEvaluateType;

    /**
     * Returns the evaluate type exactly as stored; no set of allowed values is checked here, so
     * any string passed to the setter comes back unchanged.
     */
    public String getUserEvaluateType() {
        return userEvaluateType;
    }

    public void setUserEvaluateType(String userEvaluateType) {
        this.userEvaluateType = userEvaluateType;
    }

    public int getBadNumber() {
        return badNumber;
    }

    public void setBadNumber(int badNumber) {
        this.badNumber = badNumber;
    }

    public int getEmployeeAge() {
        return employeeAge;
    }

    public void setEmployeeAge(int employeeAge) {
        this.employeeAge = employeeAge;
    }

    public String getEmployeeAvatar() {
        return employeeAvatar;
    }

    public void setEmployeeAvatar(String employeeAvatar) {
        this.employeeAvatar = employeeAvatar;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeMobile() {
        return employeeMobile;
    }

    public void setEmployeeMobile(String employeeMobile) {
        this.employeeMobile = employeeMobile;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getGoodNumber() {
        return goodNumber;
    }

    public void setGoodNumber(int goodNumber) {
        this.goodNumber = goodNumber;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getWorkYear() {
        return workYear;
    }

    public void setWorkYear(int workYear) {
        this.workYear = workYear;
    }

    public int getWorkorderNumber() {
        return workorderNumber;
    }

    public void setWorkorderNumber(int workorderNumber) {
        this.workorderNumber = workorderNumber;
    }
}
