/*
 * Holds a chat-message reply: a message string, an int code, a chat id, an agent string and a list
 * of messages. Each message has an id, name, text, direction, creation time text and type, plus an
 * attributes object with a type and a URL. Every field has a plain getter and setter without
 * checks.
 */
package com.bellatra.lrapp.homeActivity.bean;

import java.util.ArrayList;

public class receiveChatMsgBean {

    private String msg;
    private int code;
    /**
     * Null until set, so a caller that iterates it must check for null first.
     */
    private ArrayList<ChatMsgBean> chat_msgs;
    private String chat_id;
    private String chat_agent;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this bean.
     */
    public ArrayList<ChatMsgBean> getChat_msgs() {
        return chat_msgs;
    }

    public void setChat_msgs(ArrayList<ChatMsgBean> chat_msgs) {
        this.chat_msgs = chat_msgs;
    }

    public String getChat_id() {
        return chat_id;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public String getChat_agent() {
        return chat_agent;
    }

    public void setChat_agent(String chat_agent) {
        this.chat_agent = chat_agent;
    }

    /**
     * An inner class, not static, so an instance can only be made through an existing outer
     * object, as in outer.new ChatMsgBean().
     */
    public class ChatMsgBean {

        private attributesBean attributes;
        private String Id;
        private String Name;
        private String Message__c;
        private String Direction__c;
        private String Created_Time_Text__c;
        private String Type__c;

        public String getType__c() {
            return Type__c;
        }

        public void setType__c(String type__c) {
            Type__c = type__c;
        }

        public attributesBean getAttributes() {
            return attributes;
        }

        public void setAttributes(attributesBean attributes) {
            this.attributes = attributes;
        }

        public String getName() {
            return Name;
        }

        /**
         * The capitalised field differs from the lowercase parameter, so Name = name needs no
         * this. and still writes the field.
         */
        public void setName(String name) {
            Name = name;
        }

        public String getMessage__c() {
            return Message__c;
        }

        public void setMessage__c(String message__c) {
            Message__c = message__c;
        }

        public String getDirection__c() {
            return Direction__c;
        }

        public void setDirection__c(String direction__c) {
            Direction__c = direction__c;
        }

        public String getCreated_Time_Text__c() {
            return Created_Time_Text__c;
        }

        public void setCreated_Time_Text__c(String created_Time_Text__c) {
            Created_Time_Text__c = created_Time_Text__c;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        /**
         * Also an inner class, so building one needs a ChatMsgBean instance; its fields are
         * public, so they can be read or written without the accessors below.
         */
        public class attributesBean {

            public String type;
            public String url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
