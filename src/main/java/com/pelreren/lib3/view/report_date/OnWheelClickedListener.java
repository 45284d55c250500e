package com.pelreren.lib3.view.report_date;

/**
 * Wheel clicked listener interface.
 * <p>The onItemClicked() method is called whenever a wheel item is clicked 
 */
public interface OnWheelClickedListener {
	
	/**
	 * Callback method to be invoked when current item clicked
	 */
	void onItemClicked(WheelView wheel, int itemIndex);
	
}
