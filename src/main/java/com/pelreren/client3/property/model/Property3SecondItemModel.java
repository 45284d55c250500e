/*
 * Immutable name/value pair. Both values are set once in the constructor and have no setters, and
 * value is kept as display text, not a number.
 */
package com.pelreren.client3.property.model;

/**
 * 费用明细下的一行：名称与数值（如“上次读数”“滞纳金”）
 */
public class Property3SecondItemModel {

    private String name;
    private String value;

    public Property3SecondItemModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
