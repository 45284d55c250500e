/*
 * Inflates home_card_role with no parent, so the root's layout_ attributes produce no LayoutParams
 * here.
 */
package com.pelreren.client3.main.adapter.home.view;

import com.pelreren.client3.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class ItemMainHomeKeeperView {
    public static View generate(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.home_card_role, null);
        return view;
    }
}
