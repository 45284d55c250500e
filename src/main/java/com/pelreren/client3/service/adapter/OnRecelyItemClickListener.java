/*
 * Callback that receives the clicked item view and its adapter position.
 */
package com.pelreren.client3.service.adapter;

import android.view.View;

public interface OnRecelyItemClickListener {
    void onItemClick(View view, int pos);
}
