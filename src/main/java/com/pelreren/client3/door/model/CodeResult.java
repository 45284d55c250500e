/*
 * Maps a response whose result holds a single codeX string, the Bluetooth door code. The status
 * fields come from BaseResultModel, and result stays null until it is set.
 */
package com.pelreren.client3.door.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 蓝牙开门码
 */
public class CodeResult extends BaseResultModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String codeX;

        public String getCodeX() {
            return codeX;
        }

        public void setCodeX(String codeX) {
            this.codeX = codeX;
        }
    }
}
