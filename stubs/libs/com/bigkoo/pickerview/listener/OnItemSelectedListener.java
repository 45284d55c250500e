/* Stand-in for Android-PickerView's OnItemSelectedListener: told the index a wheel stopped at (not the real library). */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
