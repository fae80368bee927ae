package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

// Stands in for TUIKit's custom-message row: a view either fills the bubble or replaces the whole row.
public interface ICustomMessageViewGroup {
    void addMessageItemView(View view);

    void addMessageContentView(View view);
}
