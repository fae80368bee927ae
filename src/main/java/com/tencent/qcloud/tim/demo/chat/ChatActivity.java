/*
 * Chat screen that passes the chatInfo extra on to a new ChatFragment and shows it in the
 * empty_view container; without that extra it closes at once.
 */
package com.tencent.qcloud.tim.demo.chat;

import android.content.Intent;
import android.os.Bundle;

import com.capgemini.app.base.BaseActivity;
import com.bellatra.lrapp.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * 掌上车间群聊：承载 ChatFragment，把 Intent 中的 chatInfo 作为参数交给它
 * （vin、roomId、orderId、isEdit 由 ChatFragment 从本页 Intent 读取）
 */
public class ChatActivity extends BaseActivity {

    private ChatFragment mChatFragment;

    @Override
    public int getLayoutId() {
        return R.layout.chat_activity;
    }

    @Override
    public void initView() {
        // 已在聊天中，不再显示悬浮的 IM 入口
        isCanShowIm = false;
        chat(getIntent());
    }

    private void chat(Intent intent) {
        ChatInfo chatInfo = (ChatInfo) intent.getSerializableExtra("chatInfo");
        // With no chatInfo there is nothing to open, so the screen finishes and mChatFragment
        // stays null.
        if (chatInfo == null) {
            finish();
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("chatInfo", chatInfo);
        mChatFragment = new ChatFragment();
        mChatFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after the state was saved, at
        // the cost of losing the change if that state is later restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.empty_view, mChatFragment).commitAllowingStateLoss();
    }
}
