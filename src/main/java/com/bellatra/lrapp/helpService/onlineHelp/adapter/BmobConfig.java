/*
 * Integer codes for a message's type and direction, stored on BmobMsg.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

public class BmobConfig {
    public static final int TYPE_IMAGE = 0,TYPE_TEXT = 1,TYPE_SEND=2,TYPE_RECEIVER = 3;
}
