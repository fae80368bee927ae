/*
 * Single-method callback taking a clicked View, an int and a Bundle.
 */
package com.bellatra.lrapp.homeActivity.homeInterface;

import android.os.Bundle;
import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view, int i, Bundle bundle);
}
