/*
 * Wraps another AutoAdaptStrategy so that the listener held in AutoSizeConfig is told before and
 * after each adaptation.
 */
package com.pelreren.iehp.smart.shkit.autosize;

import android.app.Activity;

/**
 * <p>描述：担任 {@link AutoAdaptStrategy} 的包装类，给适配前后提供回调方法</p>
 */
public class WrapperAutoAdaptStrategy implements AutoAdaptStrategy {
    private final AutoAdaptStrategy mAutoAdaptStrategy;

    public WrapperAutoAdaptStrategy(AutoAdaptStrategy autoAdaptStrategy) {
        mAutoAdaptStrategy = autoAdaptStrategy;
    }

    @Override
    public void applyAdapt(Object target, Activity activity) {
        // The listener is looked up on every call, so changing it in AutoSizeConfig takes effect
        // on the next adaptation. When the wrapped strategy is null, both callbacks still run with
        // nothing between them.
        onAdaptListener onAdaptListener = AutoSizeConfig.getInstance().getOnAdaptListener();

        if (onAdaptListener != null) {
            onAdaptListener.onAdaptBefore(target, activity);
        }

        if (mAutoAdaptStrategy != null) {
            mAutoAdaptStrategy.applyAdapt(target, activity);
        }

        if (onAdaptListener != null) {
            onAdaptListener.onAdaptAfter(target, activity);
        }
    }
}
