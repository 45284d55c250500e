package com.pelreren.iehp.smart.shkit.autosize;

import android.app.Activity;

/**
 * <p>描述：自适配策略接口</p>
 * 1.对 Activity 或 Fragment 进行适配
 */
public interface AutoAdaptStrategy {

    /**
     * 适配方法
     *
     * @param target   Activity 或 Fragment
     * @param activity 当 target == activity 时此值也为 Activity, 否则此值为 target 所在的 Activity
     */
    void applyAdapt(Object target, Activity activity);

}
