/*
 * Renders custom chat messages whose payload is JSON into layouts chosen by the payload's numeric
 * type, and forwards taps to the host through OnChatMessageListener. onDraw parses the message's
 * first element with Gson into ImCustomeMessageBean and switches on its type. It then inflates a
 * layout, fills it from the payload's data map through the set*View helpers and attaches it to the
 * message view group. For EVHC, add-item, confirm and picture messages it also writes a
 * transparent drawable as the left and right bubble on the properties object.
 */
package com.tencent.qcloud.tim.demo.custom;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.capgemini.app.bean.ImCustomeMessageBean;
import com.google.gson.Gson;
import com.bellatra.lrapp.JLRApplication;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.ClickUtil;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tim.uikit.component.photoview.PhotoViewActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.Map;

/**
 * 自定义消息展示
 */
public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    /**
     * Obtained from Properties.getInstance(). onDraw writes bubble drawables into it, and
     * setBusinessCardView reads the left and right font colors from it.
     */
    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();

    /**
     * Used as the Glide lifecycle owner, so image loads started here follow this fragment's
     * lifecycle.
     */
    Fragment fragment;
    /**
     * Receives card, EVHC and add-item taps. The click handlers call it without a null check, so
     * it must be non-null by the time a tap happens.
     */
    OnChatMessageListener onChatMessageListener;

    public CustomMessageDraw(Fragment fragment, OnChatMessageListener listener) {
        this.fragment = fragment;
        this.onChatMessageListener = listener;
    }

    @Override
    public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {
        TIMCustomElem customElem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
        try {
            // new String(bytes) decodes with the platform default charset. Any parse error, bad
            // cast or missing value that throws inside this block lands in the catch, which only
            // logs and stops drawing at that point.
            ImCustomeMessageBean customMessageData = new Gson().fromJson(new String(customElem.getData()), ImCustomeMessageBean.class);
            Log.e("'customMessageData'", "type:" + customMessageData.getType());
            Log.e("'customMessageData'", "data:" + customMessageData.getData());
            // Type values match the constants in CustomMessageType. TYPE_topic and any unknown
            // type draw nothing.
            switch (customMessageData.getType()) {
                case CustomMessageType.TYPE_businessCard:
                    View businessCardView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.im_custom_message_business_card, null, false);
                    setBusinessCardView(businessCardView, customMessageData.getData(), messageInfo);
                    parent.addMessageContentView(businessCardView);
                    break;
                case CustomMessageType.TYPE_evhc:
                    View evhcView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.im_custom_message_evhc, null, false);
                    Map<String, String> evhcData = customMessageData.getData();
                    parent.addMessageContentView(evhcView);
                    // Both bubbles become transparent so the custom layout shows without a chat
                    // bubble background behind it.
                    properties.setRightBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    properties.setLeftBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    evhcView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The host receives the map captured when this message was drawn.
                            onChatMessageListener.clickEvhc(evhcData);
                        }
                    });
                    break;
                case CustomMessageType.TYPE_topic:
                    break;
                // Close and member-join notices share one layout. They are attached with
                // addMessageItemView, whereas the other types use addMessageContentView.
                case CustomMessageType.TYPE_close:
                case CustomMessageType.TYPE_member_add:
                    View closeView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.im_custom_message_close, null, false);
                    TextView tv_context1 = closeView.findViewById(R.id.tv_context);
                    // tipText is rendered as HTML, so tags in it become styled text. A non-string
                    // value throws a ClassCastException, which the catch below logs.
                    tv_context1.setText(Html.fromHtml((String) customMessageData.getData().get("tipText")));
                    parent.addMessageItemView(closeView);
                    break;

                case CustomMessageType.TYPE_add:
                    View addItemView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.im_custom_message_add_item, null, false);
                    Map<String, Object> incrementData = customMessageData.getData();
                    setAddItemView(addItemView, incrementData, messageInfo);
                    parent.addMessageContentView(addItemView);
                    properties.setRightBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    properties.setLeftBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    Button tv_confirmBtn = addItemView.findViewById(R.id.tv_confirmBtn);
                    tv_confirmBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // ClickUtil drops fast repeated taps, so a double tap does not call
                            // clickIncrement twice.
                            if (ClickUtil.isFastDoubleClick(v)) {
                                return;
                            }
                            onChatMessageListener.clickIncrement(incrementData, messageInfo);
                        }
                    });
                    break;
                case CustomMessageType.TYPE_confirm:
                    View confirmItemView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.im_custom_message_ai, null, false);
                    Map<String, Object> data = customMessageData.getData();
                    setConfirmItemView(confirmItemView, data, messageInfo);
                    parent.addMessageContentView(confirmItemView);
                    properties.setRightBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    properties.setLeftBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    break;
                case CustomMessageType.TYPE_pic:
                    View rootView = LayoutInflater.from(JLRApplication.getInstance()).inflate(R.layout.message_adapter_content_image, null, false);
                    ImageView mediaContent = rootView.findViewById(R.id.content_image_iv);
                    // The shared image layout also holds video controls. They are hidden because
                    // this type carries only a still picture URL.
                    rootView.findViewById(R.id.video_play_btn).setVisibility(View.GONE);
                    rootView.findViewById(R.id.video_duration_tv).setVisibility(View.GONE);
                    final Map<String, String> picData = customMessageData.getData();
                    // Loads the url entry with a 300 by 300 pixel target size, falling back to
                    // default_user_icon if the load fails.
                    Glide.with(fragment).load(picData.get("url")).override(300).error(R.drawable.default_user_icon).into(mediaContent);
                    properties.setRightBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    properties.setLeftBubble(JLRApplication.getInstance().getDrawable(R.color.transparent));
                    parent.addMessageContentView(rootView);
                    mediaContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(TUIKit.getAppContext(), PhotoViewActivity.class);
                            // The activity is started from the application context, which Android
                            // only allows with FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("image_data", picData.get("url"));
                            // PhotoViewActivity receives the image URL and whether this user sent
                            // the message.
                            intent.putExtra("self_message", messageInfo.isSelf());
                            TUIKit.getAppContext().startActivity(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("======", "onDraw >> catch:" + e.getMessage());
        }
    }

    /**
     * Fills the add-item card with incrementName and the manHourFee, accessoryFee and totalAmount
     * values, each prefixed with ￥, plus the EVHC name and a status dot. For example, a
     * totalAmount of 350 is shown as ￥350.
     */
    private void setAddItemView(View addItemView, Map<String, Object> data, MessageInfo messageInfo) {
        TextView tv_name = addItemView.findViewById(R.id.tv_name);
        TextView tv_gognshi = addItemView.findViewById(R.id.tv_gognshi);
        TextView tv_peijian = addItemView.findViewById(R.id.tv_peijian);
        TextView tv_zongjie = addItemView.findViewById(R.id.tv_zongjie);
        TextView tv_evhc = addItemView.findViewById(R.id.tv_evhc);
        ImageView icon_evhc = addItemView.findViewById(R.id.icon_evhc);

        tv_name.setText(data.get("incrementName") + "");
        tv_gognshi.setText("￥" + data.get("manHourFee"));
        tv_peijian.setText("￥" + data.get("accessoryFee"));
        tv_zongjie.setText("￥" + data.get("totalAmount"));


        // The String cast throws on a non-string value, which reaches onDraw's catch. An empty or
        // missing name shows the placeholder text and hides the dot.
        if (!TextUtils.isEmpty((String) data.get("evhcIncrementName"))) {
            tv_evhc.setText(data.get("evhcIncrementName") + "");
            icon_evhc.setVisibility(View.VISIBLE);
        } else {
            tv_evhc.setText("无");
            icon_evhc.setVisibility(View.GONE);
        }
        // The status code decides the dot's final visibility and overrides the choice above, so a
        // name with no status code ends with the dot hidden. Code "2" selects the amber dot, and
        // any other non-empty code selects the red one.
        String evhcStatusCode = (String) data.get("evhcStatusCode");
        if (!TextUtils.isEmpty(evhcStatusCode)) {
            icon_evhc.setVisibility(View.VISIBLE);
            if (evhcStatusCode.equals("2")) {
                icon_evhc.setImageResource(R.mipmap.icon_dot_amber);
            } else {
                icon_evhc.setImageResource(R.mipmap.icon_dot_red);
            }
        } else {
            icon_evhc.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the confirm card with only the name, total and EVHC fields. Here the status code only
     * picks the dot image, and visibility follows the EVHC name alone. So a name with an empty
     * status code keeps the dot visible with whatever image the layout set.
     */
    private void setConfirmItemView(View confirmItemView, Map<String, Object> data, MessageInfo messageInfo) {
        TextView tv_name = confirmItemView.findViewById(R.id.tv_name);
        TextView tv_evhc = confirmItemView.findViewById(R.id.tv_evhc);
        TextView tv_zongjie = confirmItemView.findViewById(R.id.tv_zongjie);
        ImageView icon_evhc_c = confirmItemView.findViewById(R.id.icon_evhc_c);

        tv_name.setText(data.get("incrementName") + "");
        tv_zongjie.setText("￥" + data.get("totalAmount"));


        if (!TextUtils.isEmpty((String) data.get("evhcIncrementName"))) {
            tv_evhc.setText(data.get("evhcIncrementName") + "");
            icon_evhc_c.setVisibility(View.VISIBLE);
        } else {
            tv_evhc.setText("无");
            icon_evhc_c.setVisibility(View.GONE);
        }
        String evhcStatusCode = (String) data.get("evhcStatusCode");
        Log.e("evhcStatusCode", String.valueOf(evhcStatusCode));
        if (!TextUtils.isEmpty(evhcStatusCode)) {
            if (evhcStatusCode.equals("2")) {
                icon_evhc_c.setImageResource(R.mipmap.icon_dot_amber);
            } else {
                icon_evhc_c.setImageResource(R.mipmap.icon_dot_red);
            }
        }
    }

    /**
     * Fills the business card from pic, userName and orderDealerName. The avatar is loaded with
     * Glide into a SynthesizedImageView with radius 90, falling back to default_user_icon. Tapping
     * the card passes the whole data map to clickCard.
     */
    private void setBusinessCardView(View businessCardView, Map<String, String> data, MessageInfo messageInfo) {
        TextView tvName = businessCardView.findViewById(R.id.tv_name);
        TextView tvContext = businessCardView.findViewById(R.id.tv_context);
        int r = 90;
        SynthesizedImageView icon = businessCardView.findViewById(R.id.profile_icon);
        icon.setRadius(r);
        Glide.with(fragment).load(data.get("pic")).error(R.drawable.default_user_icon).into(icon);
        tvName.setText(data.get("userName") + "");
        tvContext.setText(data.get("orderDealerName") + "");
        businessCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatMessageListener.clickCard(data);
            }
        });
        // Text color follows the bubble side: messages sent by this user use the right-side font
        // color, and others use the left-side one.
        if (messageInfo.isSelf()) {
            tvName.setTextColor(properties.getRightChatContentFontColor());
            tvContext.setTextColor(properties.getRightChatContentFontColor());
        } else {
            tvName.setTextColor(properties.getLeftChatContentFontColor());
            tvContext.setTextColor(properties.getLeftChatContentFontColor());
        }
    }


    /**
     * Implemented by the host to react to taps. The click handlers set in onDraw call these
     * methods with the data map parsed from the tapped message, and clickIncrement also receives
     * the message itself.
     */
    public interface OnChatMessageListener {
        void clickCard(Map<String, String> data);

        void clickEvhc(Map<String, String> data);

        void clickIncrement(Map<String, Object> data, MessageInfo messageInfo);

    }
}
