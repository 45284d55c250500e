/*
 * Holds one scenario template's int id, image URL, name and description; it has getters only and
 * implements Serializable directly rather than extending BaseBean.
 */
package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;

public class ScenarioTpl implements Serializable {
    private int id;
    private String imgUrl;
    private String name;
    private String description;

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
