/*
 * Wraps a DataBean in data on top of BaseBean; that DataBean groups three PurifierAnalysisModel
 * summaries for the day, week and month periods. Each summary is independent, and any of them is
 * null when never set.
 */
package com.pelreren.iehp.smart.shlib.service.waterPurifier.model;

import com.pelreren.iehp.smart.shlib.bean.BaseBean;

import java.io.Serializable;

/**
 * json实体类
 */

public class PurifierAnalysisBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an outer instance. It is Serializable, and its
     * three PurifierAnalysisModel fields are Serializable as well, so the whole object graph can
     * be serialized.
     */
    public static class DataBean implements Serializable {

        private PurifierAnalysisModel dayVo;
        private PurifierAnalysisModel monthVo;
        private PurifierAnalysisModel weekVo;

        public PurifierAnalysisModel getDayVo() {
            return dayVo;
        }

        public void setDayVo(PurifierAnalysisModel dayVo) {
            this.dayVo = dayVo;
        }

        public PurifierAnalysisModel getMonthVo() {
            return monthVo;
        }

        public void setMonthVo(PurifierAnalysisModel monthVo) {
            this.monthVo = monthVo;
        }

        public PurifierAnalysisModel getWeekVo() {
            return weekVo;
        }

        public void setWeekVo(PurifierAnalysisModel weekVo) {
            this.weekVo = weekVo;
        }

    }
}
