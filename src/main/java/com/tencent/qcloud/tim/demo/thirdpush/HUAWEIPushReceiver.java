/*
 * A broadcast receiver whose onReceive has an empty body, so every intent it is given is dropped
 * without any effect.
 */
package com.tencent.qcloud.tim.demo.thirdpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class HUAWEIPushReceiver extends BroadcastReceiver {
  private static final String TAG = "HUAWEIPushReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
  }
}
