/*
 * Renders the same BmobMsg chat list as ChatAdapter, but as a list-view adapter built on
 * BaseListAdapter's bindView. Each row's type comes from the message type and direction, and a
 * view of that type is inflated only when no view is offered for reuse. bindView then sets the
 * send-status indicators, the bitmap or default avatar, the raw time text and the text or image
 * body, in that order. The message list, context and inflater it reads are supplied through
 * BaseListAdapter.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.onlineHelp.emoji.FaceTextUtils;
import com.bellatra.lrapp.utils.StringUtil;

import java.util.List;

/**
 * 信息 列表
 */
@SuppressLint("InflateParams")
public class MessageChatAdapter extends BaseListAdapter {


    /**
     * Row type ids. getViewTypeCount reports 8, so every id from 0 to 7 is in range, while
     * getItemViewType returns only the four text and image ids.
     */
    private final int TYPE_RECEIVER_TXT    = 0;
    private final int TYPE_SEND_TXT = 1;
    private final int TYPE_SEND_IMAGE  = 2;
    private final int TYPE_RECEIVER_IMAGE  = 3;
    private final int TYPE_SEND_LOCATION   = 4;
    private final int TYPE_RECEIVER_LOCATION   = 5;
    private final int TYPE_SEND_VOICE      = 6;
    private final int TYPE_RECEIVER_VOICE  = 7;

    String currentObjectId = "";//哪个用户正在聊天


    public MessageChatAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as ChatAdapter: only TYPE_IMAGE gives an image row, and only sendOrReceive
        // equal to TYPE_SEND (2) counts as sent. For example, a text message with direction 3
        // yields TYPE_RECEIVER_TXT (0).
        BmobMsg item = (BmobMsg) list.get(position);

        if(item.getMsgType()== BmobConfig.TYPE_IMAGE)
            return  item.getSendOrReceive()==BmobConfig.TYPE_SEND?TYPE_SEND_IMAGE:TYPE_RECEIVER_IMAGE;
        else
            return  item.getSendOrReceive()==BmobConfig.TYPE_SEND?TYPE_SEND_TXT:TYPE_RECEIVER_TXT;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest id getItemViewType returns, because list views keep recycled
        // rows apart by that id.
        return 8;
    }

    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {

        Log.e("----------","-------bindView");
        final BmobMsg item = (BmobMsg) list.get(position);
        View view = convertView;

        // Inflation happens only when no view is offered for reuse; a reused view is taken to
        // already match this row's type.
        if(view==null){
            view = createViewByType(item,position);
        }
       
        // iv_fail_resend, progress_load and tv_time are used below without null checks, and
        // iv_head is used whenever a message has no bitmap, so every layout has to provide them.
        final ImageView iv_head = ViewHolder.get(view, R.id.iv_avatar);

        final ImageView iv_fail_resend = ViewHolder.get(view,R.id.iv_fail_resend);

        final TextView tv_send_status = ViewHolder.get(view,R.id.tv_send_status);
        final TextView tv_time = ViewHolder.get(view,R.id.tv_time);
        final TextView tv_message = ViewHolder.get(view,R.id.tv_message);
        final ImageView iv_picture = ViewHolder.get(view,R.id.iv_picture);

        final ProgressBar progress_load = ViewHolder.get(view,R.id.progress_load);

        final TextView tv_location = ViewHolder.get(view,R.id.tv_location);

        final ImageView iv_voice = ViewHolder.get(view,R.id.iv_voice);
        final TextView tv_voice_length = ViewHolder.get(view,R.id.tv_voice_length);

        final TextView tv_chat_me_message_read = ViewHolder.get(view,R.id.tv_chat_me_message_read);

        // Same status mapping as ChatAdapter.sendTextMsg, but applied to every row, received ones
        // included; an unrecognised status leaves both indicators as they were.
        if(StringUtil.isEmpty(item.getMsgStatus())){
            iv_fail_resend.setVisibility(View.INVISIBLE);
            progress_load.setVisibility(View.INVISIBLE);
            
        }else{
            switch (item.getMsgStatus()) {
                case ChatMsgConstant.Status.SUCCESS:
                    iv_fail_resend.setVisibility(View.INVISIBLE);
                    progress_load.setVisibility(View.INVISIBLE);
                    break;

                case ChatMsgConstant.Status.FAIL:
                    iv_fail_resend.setVisibility(View.VISIBLE);
                    progress_load.setVisibility(View.INVISIBLE);
                    break;

                case ChatMsgConstant.Status.SENDING:
                    iv_fail_resend.setVisibility(View.INVISIBLE);
                    progress_load.setVisibility(View.VISIBLE);
                    break;
            }
        }

        Bitmap bitmap = item.getBitmap();
        // A message's bitmap goes into iv_picture; without one, the avatar is set to the default
        // head drawable instead.
        if (bitmap != null) {
            Glide.with((Context) mContext).load(bitmap) .into(iv_picture);
        }else{

            iv_head.setImageResource(R.drawable.head);
        }


        // Shows the raw time string, whereas ChatAdapter formats it first.
        tv_time.setText(item.getMsgTime());


        // Only TYPE_TEXT and TYPE_IMAGE are handled, and other codes leave the body untouched.
        // Exceptions from either branch are swallowed.
        switch (item.getMsgType()) {
            case BmobConfig.TYPE_TEXT://含有文字内容的几种类型
                try {
                        tv_message.setText(FaceTextUtils.toSpannableString(mContext, item.getMsgTxt()));
                } catch (Exception e) {
                }
                break;

            case BmobConfig.TYPE_IMAGE:
                Log.e("-------------","-------TYPE_IMAGE");
                try {
                    dealWithImage(iv_picture, item);
                } catch (Exception e) {
                }
                break;
        }

        return view;
    }

    /**
     * Loads the message's bitmap, if there is one, into the given view; a null bitmap leaves the
     * view unchanged.
     */
    private void dealWithImage(ImageView ivImageContent,BmobMsg msg){
        Bitmap bitmap = msg.getBitmap();
        if(bitmap != null){
            Log.e("----","---"+bitmap);
            Glide.with((Context) mContext).load(bitmap).into(ivImageContent);
        }
        
    }

    /**
     * Inflates the layout for this row's type with no parent, which the class-level InflateParams
     * suppression covers. The direction comes from getItemViewType and is not read from the
     * message again.
     */
    private View createViewByType(BmobMsg message, int position) {
        if (message.getMsgType() == BmobConfig.TYPE_IMAGE) {
            return getItemViewType(position)==TYPE_SEND_IMAGE? mInflater.inflate(R.layout.item_chat_sent_image, null)
                    : mInflater.inflate(R.layout.item_chat_received_image, null);
        } else {
            return getItemViewType(position)==TYPE_SEND_TXT ? mInflater.inflate(R.layout.item_chat_sent_message, null)
                    : mInflater.inflate(R.layout.item_chat_received_message, null);
        }
    }


    
}
