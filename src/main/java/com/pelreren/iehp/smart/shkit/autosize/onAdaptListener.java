package com.pelreren.iehp.smart.shkit.autosize;

import android.app.Activity;

/**
 * <p>描述：适配前后监听接口</p>
 */
public interface onAdaptListener {
    /**
     * 在 {@link AutoAdaptStrategy } 适配 target 之前回调
     *
     * @param target   Fragment or {@link Activity}
     * @param activity {@link Activity}
     */
    void onAdaptBefore(Object target, Activity activity);

    /**
     * 在 {@link AutoAdaptStrategy } 适配 target 之后回调
     *
     * @param target   Fragment or {@link Activity}
     * @param activity {@link Activity}
     */
    void onAdaptAfter(Object target, Activity activity);
}
