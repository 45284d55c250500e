package com.pelreren.iehp.smart.shlib.bean;

import java.io.Serializable;
import java.util.List;

public class AreaModel implements Serializable {
    private List<AreaModel> area;
    private String name;
    private int id;

    public List<AreaModel> getArea() {
        return area;
    }

    public void setArea(List<AreaModel> area) {
        this.area = area;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
