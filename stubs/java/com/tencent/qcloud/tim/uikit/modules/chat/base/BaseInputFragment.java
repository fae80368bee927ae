package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

// Stands in for TUIKit's base of the panels that replace parts of the chat input.
public class BaseInputFragment extends BaseFragment {
    private ChatLayout mChatLayout;

    public BaseInputFragment setChatLayout(ChatLayout chatLayout) {
        mChatLayout = chatLayout;
        return this;
    }
}
