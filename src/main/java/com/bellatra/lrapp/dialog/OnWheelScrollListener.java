/*
 * Callbacks marking when a WheelView's scrolling starts and finishes.
 */
package com.bellatra.lrapp.dialog;

public interface OnWheelScrollListener {

	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);

}
