/*
 * Holds a response whose result is a list of questionnaires, each with only an id and a name, and
 * extends BaseResultModel with that typed list.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

import java.util.List;

/**
 * 问卷列表
 */
public class QuestionnaireResult extends BaseResultModel {
    /**
     * Null until set; the setter keeps the given list itself, not a copy.
     */
    private List<Questionnaire> result;

    public List<Questionnaire> getResult() {
        return result;
    }

    public void setResult(List<Questionnaire> result) {
        this.result = result;
    }

    public static class Questionnaire {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

}
