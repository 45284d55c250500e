/*
 * Reply model carrying just one string result beside what BaseResultModel holds.
 */
package com.pelreren.client3.decoration.mode;

import com.pelreren.lib3.model.BaseResultModel;

public class CreatDecortationResult extends BaseResultModel {

    private String result;

    public String getResult() {
        return result;
    }
}
