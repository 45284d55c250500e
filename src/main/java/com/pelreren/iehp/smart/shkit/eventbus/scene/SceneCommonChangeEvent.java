/*
 * Carries one scenario bean in a public field set by the constructor.
 */
package com.pelreren.iehp.smart.shkit.eventbus.scene;

import com.pelreren.iehp.smart.shlib.bean.ScenariosBean;

/**
 * 常用场景修改之后
 * 发个刷新事件
 */

public class SceneCommonChangeEvent {
    public ScenariosBean scenariosBean;


    public SceneCommonChangeEvent(ScenariosBean scenariosBean) {
        this.scenariosBean = scenariosBean;
    }
}
