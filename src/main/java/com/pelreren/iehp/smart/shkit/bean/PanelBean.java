/*
 * Describes one button of a scene panel: its index, label, scene name, the panel's device key and
 * whether it is ticked, all given at construction and changeable through setters.
 */
package com.pelreren.iehp.smart.shkit.bean;

/**
 * Description：场景下面板里的按钮集合
 */
public class PanelBean {
    //场景面板所属的索引值
    private Integer index;
    private String name;
    private String sceneName; // 场景名称
    private String basMeteId;//场景面板的设备sn主键
    private boolean isSelcet;//判断是否被勾选


    /**
     * Takes all five values at once; index is a boxed Integer, so a null index is accepted here
     * and would throw only when a caller unboxes it.
     */
    public PanelBean(Integer index, String name, String sceneName, String basMeteId, boolean isSelcet) {
        this.index = index;
        this.name = name;
        this.sceneName = sceneName;
        this.basMeteId = basMeteId;
        this.isSelcet = isSelcet;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isSelcet() {
        return isSelcet;
    }

    public void setSelcet(boolean selcet) {
        isSelcet = selcet;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBasMeteId() {
        return basMeteId;
    }

    public void setBasMeteId(String basMeteId) {
        this.basMeteId = basMeteId;
    }
}
