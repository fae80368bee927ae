/*
 * Callback receiving a WheelView with its previous and new item index.
 */
package com.bellatra.lrapp.dialog;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
