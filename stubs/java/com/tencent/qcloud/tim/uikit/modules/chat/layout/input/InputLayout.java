package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

// Stands in for TUIKit's chat input: a text field, a "more" button opening the more-panel fragment, and a send button.
public class InputLayout extends LinearLayout {
    private final EditText mTextInput;
    private final Button mMoreButton;
    private final Button mSendButton;
    private final FrameLayout mMoreContainer;
    private BaseInputFragment mMoreInputFragment;
    private MessageHandler mMessageHandler;

    public InputLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        mTextInput = new EditText(context);
        mTextInput.setHint("请输入消息");
        mMoreButton = new Button(context);
        mMoreButton.setText("+");
        mSendButton = new Button(context);
        mSendButton.setText("发送");
        row.addView(mTextInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(mMoreButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        row.addView(mSendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mMoreContainer = new FrameLayout(context);
        mMoreContainer.setId(View.generateViewId());
        mMoreContainer.setVisibility(GONE);
        addView(mMoreContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mSendButton.setOnClickListener(v -> {
            String text = mTextInput.getText().toString();
            if (text.trim().isEmpty() || mMessageHandler == null) {
                return;
            }
            mMessageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            mTextInput.setText("");
        });
        mMoreButton.setOnClickListener(v -> toggleMoreInput());
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreInputFragment = fragment;
    }

    public void setAble(boolean able) {
        mTextInput.setEnabled(able);
        mMoreButton.setEnabled(able);
        mSendButton.setEnabled(able);
        if (!able) {
            hideSoftInput();
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        mTextInput.clearFocus();
        mMoreContainer.setVisibility(GONE);
    }

    /**
     * This stub has no built-in more panel and does nothing until replaceMoreInput is called,
     * while TUIKit shows default photo, camera, video and file actions.
     */
    private void toggleMoreInput() {
        if (mMoreInputFragment == null) {
            return;
        }
        if (mMoreContainer.getVisibility() == VISIBLE) {
            mMoreContainer.setVisibility(GONE);
            return;
        }
        hideSoftInput();
        if (!mMoreInputFragment.isAdded()) {
            Context context = getContext();
            while (!(context instanceof FragmentActivity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                    .replace(mMoreContainer.getId(), mMoreInputFragment).commitAllowingStateLoss();
        }
        mMoreContainer.setVisibility(VISIBLE);
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }
}
