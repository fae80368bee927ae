package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

// Stands in for the Tencent IM SDK's conversation: its messages (oldest first), members and unread count, in memory.
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;
    private final List<TIMMessage> messages = new ArrayList<>();
    private final Set<String> members = new LinkedHashSet<>();
    private long unreadMessageNum;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    public long getUnreadMessageNum() {
        return unreadMessageNum;
    }

    /**
     * The message is kept only in this process and never sent to a server, as the real SDK does.
     */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager manager = TIMManager.getInstance();
        String user = manager.getLoginUser();
        if (user == null) {
            manager.replyError(callBack, TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        msg.setSender(user, true);
        msg.setConversation(this);
        if (!messages.contains(msg)) {
            messages.add(msg);
        }
        members.add(user);
        manager.replyValue(callBack, msg);
    }

    /**
     * Up to count messages before lastMsg (or the newest when lastMsg is null), newest first.
     */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        List<TIMMessage> page = new ArrayList<>();
        for (int i = end - 1; i >= 0 && page.size() < count; i--) {
            page.add(messages.get(i));
        }
        TIMManager.getInstance().replyValue(callBack, page);
    }

    /**
     * lastMsg is ignored and the whole unread count is cleared; the real SDK, given a message,
     * marks as read only the messages up to it.
     */
    public void setReadMessage(TIMMessage lastMsg, TIMCallBack callBack) {
        unreadMessageNum = 0;
        TIMManager.getInstance().reply(callBack, 0, null);
    }

    void receive(TIMMessage msg) {
        msg.setConversation(this);
        messages.add(msg);
        members.add(msg.getSender());
        if (!msg.isSelf()) {
            unreadMessageNum++;
        }
    }

    boolean removeMessage(TIMMessage msg) {
        return messages.remove(msg);
    }

    void addMember(String user) {
        members.add(user);
    }

    List<String> getMembers() {
        return new ArrayList<>(members);
    }
}
