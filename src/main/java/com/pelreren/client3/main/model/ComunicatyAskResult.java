/*
 * A response model that adds one home-page QuestionBean, read through getResult, to the fields of
 * the base result.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

public class ComunicatyAskResult extends BaseResultModel {

    private NewHomePageResult.QuestionBean result;

    public NewHomePageResult.QuestionBean getResult() {
        return result;
    }

    public void setResult(NewHomePageResult.QuestionBean result) {
        this.result = result;
    }
}
