/*
 * Immutable event pairing a type code with the chosen linkage tasks; the list reference is kept as
 * passed, not copied.
 */
package com.pelreren.iehp.smart.shkit.eventbus;

import com.pelreren.iehp.smart.shkit.bean.MotionBean;

import java.util.List;

/**
 * 联动任务选择结果
 */
public class MotionEventMsg {
    private final int type;
    private final List<MotionBean> list;

    public MotionEventMsg(int type, List<MotionBean> list) {
        this.type = type;
        this.list = list;
    }

    public int getType() {
        return type;
    }

    public List<MotionBean> getList() {
        return list;
    }
}
