/*
 * Receives drag moves between adapter positions; its boolean result accepts or rejects the move.
 */
package com.pelreren.client3.door.drag;

public interface ItemTouchHelperListener {
  boolean onItemMove(final int fromPosition, int toPosition);
}
