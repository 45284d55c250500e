/*
 * Parsed reply listing cities, each as a name plus a phonetic spelling, so the cities can be
 * grouped by their initial letter.
 */
package com.pelreren.client3.user.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 有小区的城市，带拼音用于按首字母分组
 */
public class GetAllProjectCityResult extends BaseResultModel {

    private List<ProjectCity> result;

    public List<ProjectCity> getResult() {
        return result;
    }

    public static class ProjectCity {
        private String cityName;
        /**
         * Neither field has a setter, so both come only from the parsed reply.
         */
        private String phoneticize;

        public String getCityName() {
            return cityName;
        }

        public String getPhoneticize() {
            return phoneticize;
        }
    }
}
