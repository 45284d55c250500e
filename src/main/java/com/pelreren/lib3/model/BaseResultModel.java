/*
 * Common part of every API response: a numeric status code and a description text, held in plain
 * fields with getters and setters and marked Serializable.
 */
package com.pelreren.lib3.model;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为 10000 表示成功，desc 为提示信息
 */
public class BaseResultModel implements Serializable {

    private int code;
    private String desc;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
