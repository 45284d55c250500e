/*
 * Wraps a response whose result is a single boolean.
 */
package com.pelreren.client3.main.model;

import com.pelreren.lib3.model.BaseResultModel;

/**
 * 只有一个布尔结果的返回（生活页：分类/商品是否在本项目范围内）
 */
public class SpecialHttpResult extends BaseResultModel {
    /**
     * A primitive, so it reads false until set.
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

}
