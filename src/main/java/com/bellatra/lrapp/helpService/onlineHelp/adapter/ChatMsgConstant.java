/*
 * Status strings the chat adapters match against a message's status to choose its send indicators.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

public class ChatMsgConstant {



    public static class Status{
        public static final String FAIL="fail";
        public static final String SENDING="sending";
        public static final String SUCCESS="success";
    }
}
