/*
 * Static helper that posts a Runnable to run on the view's next animation frame.
 */
package com.pelreren.lib3.view.picselect;

import android.view.View;

public class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
