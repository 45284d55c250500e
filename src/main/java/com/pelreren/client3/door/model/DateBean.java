/*
 * Groups the selectable visit dates of one year-month into a list of DayWeek entries. Each entry
 * pairs display text with a yyyy-MM-dd date string.
 */
package com.pelreren.client3.door.model;

import java.util.List;

/**
 * 选择到访日期：一个年月及其日期
 */
public class DateBean {
    /**
     * Kept as a string; nothing here checks or parses its format. dayWeek is null until set, so
     * callers should not assume an empty list.
     */
    private String yearMonth;
    private List<DayWeek> dayWeek;

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public List<DayWeek> getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(List<DayWeek> dayWeek) {
        this.dayWeek = dayWeek;
    }

    /**
     * 一天：显示文字（如 8日(周五)）与 yyyy-MM-dd 日期
     */
    public static class DayWeek {
        private String dayWeek;
        private String fullDate;

        public String getDayWeek() {
            return dayWeek;
        }

        public void setDayWeek(String dayWeek) {
            this.dayWeek = dayWeek;
        }

        public String getFullDate() {
            return fullDate;
        }

        public void setFullDate(String fullDate) {
            this.fullDate = fullDate;
        }
    }
}
