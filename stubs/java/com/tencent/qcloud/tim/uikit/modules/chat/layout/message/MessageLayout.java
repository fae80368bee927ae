package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for TUIKit's message list: one row per MessageInfo (avatar and bubble), text messages as text,
 * custom messages through the custom-message draw listener. Positions given to the item listener count a
 * header row first, as the caller expects (it passes position - 1 back to showItemPopMenu).
 */
public class MessageLayout extends MessageLayoutUI {
    private static final String MENU_COPY = "复制";
    private static final String MENU_DELETE = "删除";

    private final List<MessageInfo> mItems = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public MessageLayout(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void addMessage(MessageInfo info) {
        mItems.add(info);
        addView(buildItem(info));
        if (getParent() instanceof ScrollView) {
            final ScrollView scrollView = (ScrollView) getParent();
            scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
        }
    }

    public void updateMessage(MessageInfo info) {
        int index = mItems.indexOf(info);
        if (index >= 0) {
            removeViewAt(index);
            addView(buildItem(info), index);
        }
    }

    public void showItemPopMenu(final int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        if (messageInfo.getMsgType() == MessageInfo.MSG_TYPE_TEXT) {
            menu.getMenu().add(MENU_COPY);
        }
        // Only copy and delete are offered in this stub, while TUIKit's menu also lets the sender
        // revoke their own message.
        menu.getMenu().add(MENU_DELETE);
        menu.setOnMenuItemClickListener(item -> {
            if (MENU_COPY.contentEquals(item.getTitle())) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
            } else {
                messageInfo.getTIMMessage().remove();
                mItems.remove(index);
                removeViewAt(index);
            }
            return true;
        });
        menu.show();
    }

    private View buildItem(final MessageInfo info) {
        Context context = getContext();
        float density = getResources().getDisplayMetrics().density;
        final LinearLayout row = new LinearLayout(context);
        row.setPadding((int) (10 * density), (int) (6 * density), (int) (10 * density), (int) (6 * density));
        row.setGravity(info.isSelf() ? Gravity.END : Gravity.START);

        SynthesizedImageView avatar = new SynthesizedImageView(context);
        // The avatar is always a grey placeholder in this stub, while TUIKit loads the sender's
        // face image.
        avatar.setImageDrawable(new ColorDrawable(Color.LTGRAY));
        avatar.setRadius(properties.getAvatarRadius());
        avatar.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onUserIconClick(v, mItems.indexOf(info) + 1, info);
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(VERTICAL);
        content.setPadding((int) (8 * density), 0, (int) (8 * density), 0);
        if (!info.isSelf() && info.getTIMMessage().getSender() != null) {
            TextView name = new TextView(context);
            name.setText(info.getTIMMessage().getSender());
            name.setTextSize(12);
            content.addView(name);
        }
        FrameLayout bubble = new FrameLayout(context);
        bubble.setPadding((int) (10 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
        bubble.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onMessageLongClick(v, mItems.indexOf(info) + 1, info);
            }
            return true;
        });
        content.addView(bubble);
        TextView status = new TextView(context);
        status.setTextColor(Color.RED);
        status.setText(info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL ? "!" : "");
        int avatarSize = (int) (40 * density);
        if (info.isSelf()) {
            row.addView(status);
            row.addView(content);
            row.addView(avatar, new LayoutParams(avatarSize, avatarSize));
        } else {
            row.addView(avatar, new LayoutParams(avatarSize, avatarSize));
            row.addView(content);
        }

        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
            mOnCustomMessageDrawListener.onDraw(new ICustomMessageViewGroup() {
                @Override
                public void addMessageItemView(View view) {
                    row.removeAllViews();
                    row.setGravity(Gravity.CENTER);
                    row.addView(view);
                }

                @Override
                public void addMessageContentView(View view) {
                    bubble.addView(view);
                }
            }, info);
        } else {
            TextView text = new TextView(context);
            text.setText(info.getExtra());
            text.setTextColor(info.isSelf() ? properties.getRightChatContentFontColor() : properties.getLeftChatContentFontColor());
            bubble.addView(text);
        }
        // the bubble is set after drawing: a custom draw may change the shared bubbles for its own message
        bubble.setBackground(bubbleOf(info.isSelf()));
        return row;
    }

    private Drawable bubbleOf(boolean self) {
        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        if (bubble == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
            shape.setColor(self ? 0xFF2E7CF6 : 0xFFFFFFFF);
            return shape;
        }
        return bubble.getConstantState() != null ? bubble.getConstantState().newDrawable() : bubble;
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
