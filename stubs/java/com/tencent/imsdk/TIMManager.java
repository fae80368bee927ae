package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the Tencent IM SDK's TIMManager: sign-in state, conversations and messages are kept
 * in memory in this process, and callbacks and listeners run on the main thread.
 */
public class TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager instance = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new ArrayList<>();
    // conversations of each user who signed in on this device, by type and peer
    private final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    private String loginUser;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return instance;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        // Any non-empty userSig is accepted here; the real SDK checks it with the server and fails
        // sign-in on an invalid one.
        if (TextUtils.isEmpty(identifier) || TextUtils.isEmpty(userSig)) {
            reply(callBack, ERR_INVALID_PARAMETERS, "identifier or userSig is empty");
            return;
        }
        loginUser = identifier;
        reply(callBack, 0, null);
    }

    public void logout(TIMCallBack callBack) {
        loginUser = null;
        reply(callBack, 0, null);
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void doForeground(TIMCallBack callBack) {
        replyLoggedIn(callBack);
    }

    /**
     * param is ignored here; the real SDK sends its unread count to the server for the
     * offline-push badge.
     */
    public void doBackground(TIMBackgroundParam param, TIMCallBack callBack) {
        replyLoggedIn(callBack);
    }

    /**
     * Offline pushes go through the phone maker's service, which delivers nothing here; the token is only kept.
     */
    public void setOfflinePushToken(TIMOfflinePushToken token, TIMCallBack callBack) {
        if (loginUser != null) {
            offlinePushToken = token;
        }
        replyLoggedIn(callBack);
    }

    public List<TIMConversation> getConversationList() {
        if (loginUser == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(userConversations().values());
    }

    /**
     * Signed out, the conversation is a detached one: it holds nothing and sending in it fails.
     */
    public TIMConversation getConversation(TIMConversationType type, String peer) {
        if (loginUser == null) {
            return new TIMConversation(type, peer);
        }
        Map<String, TIMConversation> map = userConversations();
        String key = type + "/" + peer;
        TIMConversation conversation = map.get(key);
        if (conversation == null) {
            conversation = new TIMConversation(type, peer);
            conversation.addMember(loginUser);
            map.put(key, conversation);
        }
        return conversation;
    }

    public void addMessageListener(TIMMessageListener listener) {
        messageListeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    /**
     * Hook for tests and the backend stand-in: a message from another user arrives in the signed-in
     * user's conversation and the message listeners are told. Returns false when nobody is signed in.
     */
    public boolean deliverMessage(TIMConversationType type, String peer, String sender, TIMMessage message) {
        if (loginUser == null) {
            return false;
        }
        message.setSender(sender, sender.equals(loginUser));
        getConversation(type, peer).receive(message);
        final List<TIMMessage> list = new ArrayList<>();
        list.add(message);
        post(() -> {
            // a listener that returns true keeps the messages from the listeners after it
            for (TIMMessageListener listener : new ArrayList<>(messageListeners)) {
                if (listener.onNewMessages(list)) {
                    break;
                }
            }
        });
        return true;
    }

    private Map<String, TIMConversation> userConversations() {
        Map<String, TIMConversation> map = conversations.get(loginUser);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(loginUser, map);
        }
        return map;
    }

    private void replyLoggedIn(TIMCallBack callBack) {
        if (loginUser == null) {
            reply(callBack, ERR_SDK_NOT_LOGGED_IN, "not logged in");
        } else {
            reply(callBack, 0, null);
        }
    }

    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void reply(TIMCallBack callBack, int code, String desc) {
        if (callBack == null) {
            return;
        }
        post(() -> {
            if (code == 0) {
                callBack.onSuccess();
            } else {
                callBack.onError(code, desc);
            }
        });
    }

    <T> void replyValue(TIMValueCallBack<T> callBack, T value) {
        post(() -> callBack.onSuccess(value));
    }

    <T> void replyError(TIMValueCallBack<T> callBack, int code, String desc) {
        post(() -> callBack.onError(code, desc));
    }
}
