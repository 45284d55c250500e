/*
 * Pairs a report name with an integer report level; both are set by the constructor, can be
 * replaced through setters, and the object can pass through Java serialization.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.io.Serializable;

public class AlarmLevelBean implements Serializable {

    private String reportName;
    private int reportLevel;

    public AlarmLevelBean(String reportName, int reportLevel) {
        this.reportName = reportName;
        this.reportLevel = reportLevel;
    }

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    public int getReportLevel() {
        return reportLevel;
    }

    public void setReportLevel(int reportLevel) {
        this.reportLevel = reportLevel;
    }
}
