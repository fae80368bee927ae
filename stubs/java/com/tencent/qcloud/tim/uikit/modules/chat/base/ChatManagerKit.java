package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

// Stands in for TUIKit's chat manager: loads the open conversation into the message list, sends, and shows what arrives.
public class ChatManagerKit implements TIMMessageListener {
    private static final String TAG = "ChatManagerKit";
    private static final int MSG_PAGE_COUNT = 100;

    private final MessageLayout mMessageLayout;
    private ChatInfo mCurrentChatInfo;
    private TIMConversation mConversation;
    private SendMessageCallback mSendMessageCallback;

    public ChatManagerKit(MessageLayout messageLayout) {
        mMessageLayout = messageLayout;
    }

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        mCurrentChatInfo = chatInfo;
        mConversation = TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId());
        TIMManager.getInstance().addMessageListener(this);
        // This stub loads a single page and cannot fetch older messages, unlike TUIKit, which
        // pages back through history.
        mConversation.getMessage(MSG_PAGE_COUNT, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                ToastUtil.toastLongMessage(desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> msgs) {
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    addMessage(msgs.get(i));
                }
                mConversation.setReadMessage(null, null);
            }
        });
    }

    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    public void setSendMessageCallback(SendMessageCallback callback) {
        mSendMessageCallback = callback;
    }

    public void sendMessage(final MessageInfo info, boolean retry, final IUIKitCallBack callBack) {
        info.setStatus(MessageInfo.MSG_STATUS_SENDING);
        if (retry) {
            mMessageLayout.updateMessage(info);
        } else {
            mMessageLayout.addMessage(info);
        }
        mConversation.sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_FAIL);
                mMessageLayout.updateMessage(info);
                callBack.onError(TAG, code, desc);
            }

            @Override
            public void onSuccess(TIMMessage message) {
                info.setStatus(MessageInfo.MSG_STATUS_SEND_SUCCESS);
                mMessageLayout.updateMessage(info);
                if (mSendMessageCallback != null) {
                    mSendMessageCallback.onSuccess(message);
                }
                callBack.onSuccess(info);
            }
        });
    }

    public void destroyChat() {
        TIMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if (msg.getConversation() == mConversation) {
                addMessage(msg);
                mConversation.setReadMessage(msg, null);
            }
        }
        return false;
    }

    private void addMessage(TIMMessage msg) {
        MessageInfo info = MessageInfoUtil.TIMMessage2MessageInfo(msg, mConversation.getType() == TIMConversationType.Group);
        if (info != null) {
            mMessageLayout.addMessage(info);
        }
    }

    public interface SendMessageCallback {
        void onSuccess(TIMMessage message);
    }
}
