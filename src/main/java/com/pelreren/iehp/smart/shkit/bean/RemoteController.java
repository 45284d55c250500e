/*
 * Mutable record of one infrared code set: an id, a frequency, a type, and a list of tag and value
 * extension entries.
 */
package com.pelreren.iehp.smart.shkit.bean;

import java.util.List;

/**
 * 红外遥控码库（xml解析结果）
 */
public class RemoteController {
    private int id;
    private int frequency;
    private int type;
    /**
     * Null until setExtsList is called; callers should check before iterating.
     */
    private List<Exts> extsList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Exts> getExtsList() {
        return extsList;
    }

    public void setExtsList(List<Exts> extsList) {
        this.extsList = extsList;
    }

    /**
     * One extension entry: a numeric tag paired with a string value.
     */
    public static class Exts {
        private int tag;
        private String value;

        public int getTag() {
            return tag;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
