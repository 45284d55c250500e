/*
 * Read-only holder for loan progress that pairs the status code with the text to show and keeps
 * the processing steps in a list.
 */
package com.pelreren.client3.loan.model;

import java.util.List;

/**
 * 贷款进度：当前状态及各处理节点
 */
public class LoanProgressInfo {

    private String currStatus;
    private String currStatusText;
    private String tip;
    /**
     * The steps keep the order in which they were received.
     */
    private List<LoanProgressItem> process;

    public String getCurrStatus() {
        return currStatus;
    }

    public String getCurrStatusText() {
        return currStatusText;
    }

    public String getTip() {
        return tip;
    }

    public List<LoanProgressItem> getProcess() {
        return process;
    }
}
