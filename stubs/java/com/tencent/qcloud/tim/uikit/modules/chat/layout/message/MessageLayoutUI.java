/*
 * The message list here is a vertical LinearLayout, unlike TUIKit, where MessageLayoutUI is a
 * RecyclerView.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;

// Stands in for TUIKit's message list look: the shared bubble/colour properties and the custom-message draw hook.
public abstract class MessageLayoutUI extends LinearLayout {
    protected Properties properties = Properties.getInstance();
    protected IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayoutUI(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAvatarRadius(int radius) {
        properties.avatarRadius = radius;
    }

    public void setRightChatContentFontColor(int color) {
        properties.rightChatContentFontColor = color;
    }

    public void setLeftChatContentFontColor(int color) {
        properties.leftChatContentFontColor = color;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public static class Properties {
        private static final Properties sP = new Properties();
        private Drawable rightBubble;
        private Drawable leftBubble;
        private int avatarRadius;
        private int rightChatContentFontColor = Color.WHITE;
        private int leftChatContentFontColor = Color.BLACK;

        public static Properties getInstance() {
            return sP;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }

        public void setRightBubble(Drawable rightBubble) {
            this.rightBubble = rightBubble;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public void setLeftBubble(Drawable leftBubble) {
            this.leftBubble = leftBubble;
        }

        public int getAvatarRadius() {
            return avatarRadius;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }
    }
}
