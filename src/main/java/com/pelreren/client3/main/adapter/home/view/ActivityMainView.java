package com.pelreren.client3.main.adapter.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ActivityMainView {

    /**
     * Inflating with a null root drops the XML root's own layout_ attributes.
     */
    public static View generate(Context context){
        return LayoutInflater.from(context).inflate(2131493005, null);
    }

}
