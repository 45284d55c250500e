/*
 * Loads an animation resource by id through AnimationUtils.
 */
package com.pelreren.iehp.smart.shkit.view;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * 加载弹窗动画
 */
public class OptAnimationLoader {

    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
