/*
 * Inflates the activity_main_view layout with a null parent, so the root's XML layout_ attributes
 * are not applied.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityMainView {

    public static View generate(Context context){
        return LayoutInflater.from(context).inflate(R.layout.activity_main_view, null);
    }

}
