/*
 * Callback that receives the view holder of a row whose drag should begin.
 */
package com.pelreren.client3.door.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface StartDragListener {
  void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
