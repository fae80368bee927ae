package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

// Stands in for the Tencent IM SDK's message: its elements, sender and conversation.
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private boolean self;
    private TIMConversation conversation;

    /**
     * Accepts any element, null included, and always returns 0; the Tencent IM SDK returns a
     * nonzero code on failure.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return self;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public boolean remove() {
        return conversation != null && conversation.removeMessage(this);
    }

    void setSender(String sender, boolean self) {
        this.sender = sender;
        this.self = self;
    }

    void setConversation(TIMConversation conversation) {
        this.conversation = conversation;
    }
}
