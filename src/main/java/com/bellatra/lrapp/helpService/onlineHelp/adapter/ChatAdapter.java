/*
 * Feeds a chat transcript into a RecyclerView through GroupedRecyclerViewAdapter, using a single
 * group with no header or footer, so every BmobMsg in the bound list is a child row indexed by
 * childPosition. Each row's view type comes from the message's type and direction, and that type
 * picks one of four item layouts. onBindChildViewHolder fills the shared parts (avatar, time
 * label, picture click) and then hands off to a per-type binder. Rows appear only after bindData
 * supplies a list, and the activity given to the constructor provides resources and the context
 * for opening web links.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.capgemini.app.ui.activity.WebViewShowActivity;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.bellatra.lrapp.Config;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.helpService.onlineHelp.ChatActivity;
import com.bellatra.lrapp.helpService.onlineHelp.DateUtils;
import com.bellatra.lrapp.helpService.onlineHelp.emoji.FaceTextUtils;
import com.bellatra.lrapp.utils.AnimationUtil;
import com.bellatra.lrapp.utils.LogUtils;
import com.bellatra.lrapp.utils.PermissionUtils;
import com.bellatra.lrapp.utils.PhoneUtils;
import com.bellatra.lrapp.utils.StringUtil;
import com.bellatra.lrapp.utils.TimeUtil;
import com.qmuiteam.qmui.widget.textview.QMUILinkTextView;

import java.io.File;
import java.util.ArrayList;

public class ChatAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Row view-type ids; getChildViewType only ever returns the four text and image ids, and
     * createViewByType maps those four to layouts.
     */
    private final int TYPE_RECEIVER_TXT    = 0;
    private final int TYPE_SEND_TXT = 1;
    private final int TYPE_SEND_IMAGE  = 2;
    private final int TYPE_RECEIVER_IMAGE  = 3;
    private final int TYPE_SEND_LOCATION   = 4;
    private final int TYPE_RECEIVER_LOCATION   = 5;
    private final int TYPE_SEND_VOICE      = 6;
    private final int TYPE_RECEIVER_VOICE  = 7;


    /**
     * Shared with the caller through bindData rather than copied; while it is null the adapter
     * reports zero rows.
     */
    private ArrayList<BmobMsg> msgArrayList;
    /**
     * Optional; it is read when a picture is tapped, so it can be set or replaced after rows are
     * bound.
     */
    private onItemClickListener mOnItemClickListener;



    /**
     * Set only by the ChatActivity constructor; used for colours during binding and as the launch
     * context for web links.
     */
    private ChatActivity mActivity;

    /**
     * Leaves mActivity unset; use the ChatActivity constructor, because row binding reads colours
     * through mActivity.
     */
    @Deprecated
    public ChatAdapter(Context context) {
        super(context);
    }

    public ChatAdapter(ChatActivity mActivity) {
        super(mActivity);

        this.mActivity = mActivity;
    }

    @Override
    public int getGroupCount() {
        // All messages live in one group, so groupPosition is always 0 and childPosition indexes
        // msgArrayList directly.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return msgArrayList==null ? 0 :msgArrayList.size() ;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return 0;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        // The layout id comes from createViewByType, keyed by the id that getChildViewType
        // returned for the row.
        return createViewByType(viewType);
    }



    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        BmobMsg item = msgArrayList.get(childPosition);

        // Only TYPE_IMAGE gives an image row, and every other msgType, TYPE_TEXT included, is
        // shown as text. A message counts as sent only when sendOrReceive equals TYPE_SEND (2).
        // For example, an image with direction 3 maps to TYPE_RECEIVER_IMAGE (3), and a text with
        // direction 2 maps to TYPE_SEND_TXT (1).
        if(item.getMsgType()==BmobConfig.TYPE_IMAGE)
        return item.getSendOrReceive()==BmobConfig.TYPE_SEND?TYPE_SEND_IMAGE:TYPE_RECEIVER_IMAGE;
        else
        return item.getSendOrReceive()==BmobConfig.TYPE_SEND?TYPE_SEND_TXT:TYPE_RECEIVER_TXT;
    }



    /**
     * Maps a row view-type id to its layout; any id without a case falls back to the sent-message
     * layout.
     */
    private int createViewByType(int viewType) {
        switch (viewType) {
            case TYPE_RECEIVER_TXT:
                return R.layout.item_chat_received_message;

            case TYPE_SEND_TXT:
                return R.layout.item_chat_sent_message;

            case TYPE_SEND_IMAGE:
                return R.layout.item_chat_sent_image;

            case TYPE_RECEIVER_IMAGE:
                return R.layout.item_chat_received_image;

            default:
                return R.layout.item_chat_sent_message;
        }
    }



    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The first row has no previous message, so its time label is always shown.
        BmobMsg preMsg = null;
        if(childPosition!=0) {
            preMsg = msgArrayList.get(childPosition -1);
        }

        BmobMsg msg = msgArrayList.get(childPosition);

        // Recomputed here so that binding dispatches on the same id that chose the layout.
        int viewType = getChildViewType(groupPosition, childPosition);




        // The avatar and picture lookups are null-checked below, but the time label is not, so
        // each of the four layouts has to contain a tv_time view.
        ImageView ivAvatar = holder.get(R.id.iv_avatar);
        ImageView ivAvatar400 = holder.get(R.id.iv_avatar_400);
        ProgressBar mProgressBar = holder.get(R.id.progress_load);
        TextView mTimeTV = holder.get(R.id.tv_time);
        // Set on every bind, so the label colour does not depend on what a recycled view last
        // showed.
        mTimeTV.setTextColor(mActivity.getResources().getColor(R.color.base_color_text_gray));


        if(ivAvatar!=null){
                // Every row that has an avatar view gets the same bundled avatar image.
                ivAvatar.setImageResource(R.mipmap.avatar);
            
        }
        // Shows the time for the first row, or when DateUtils.compareTime returns false for this
        // message against the one before it; otherwise the label is hidden.
        if(preMsg != null){
            boolean compareTime = DateUtils.compareTime(msg.getMsgTime(), preMsg.getMsgTime());
            if(compareTime==false){
              String chatTime = formatChatDate(msg.getMsgTime());
              mTimeTV.setText(chatTime);
              mTimeTV.setVisibility(View.VISIBLE);
            }else{
              mTimeTV.setVisibility(View.GONE);
            }
        }else{
            mTimeTV.setText(formatChatDate(msg.getMsgTime()));
            mTimeTV.setVisibility(View.VISIBLE);
        }
        
        
        ImageView ivPicture = holder.get(R.id.iv_picture);
        if(ivPicture!=null){
            // The listener is reinstalled on each bind and captures this row's msg, so a recycled
            // picture view reports the current message's URL and not an earlier one.
            ivPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.OnItemClick(view,msg.getBimapUrl());
                        }
                }
            });
        }
        // The four cases match getChildViewType's four possible results, so every bound row
        // reaches exactly one helper.
        switch (viewType) {
            case TYPE_RECEIVER_TXT:
                receiveTextMsg(msg, holder, childPosition);
                break;

            case TYPE_SEND_TXT:
                sendTextMsg(msg, holder, childPosition);
                break;

            case TYPE_SEND_IMAGE:
                sendImgMsg(msg, holder, childPosition);
                break;

            case TYPE_RECEIVER_IMAGE:
                receiveImgMsg(msg, holder, childPosition);
                break;


        }
    }

    /**
     * 格式化聊天时间
     */
    public  String formatChatDate(String msgTime){
        // A null or empty time is logged and shown as an empty label.
        if (StringUtil.isEmpty(msgTime)){
            LogUtils.error("shunji","格式化聊天时间msgTime=null ");
            return  "";
        }
        // Text containing either character is treated as already formatted and passed through
        // unchanged.
        if(msgTime.contains("上")||msgTime.contains("下")){
            return msgTime;
        }else{
            // Only strings longer than 15 characters are parsed with the yyyy-MM-dd HH:mm:ss
            // pattern, such as a full 19-character value of that form; shorter ones are shown
            // exactly as given.
            if(msgTime.length()>15) {
                long stringToLong = TimeUtil.stringToLong(msgTime, "yyyy-MM-dd HH:mm:ss");
                // A time from today shows only the 12-hour clock time, and an older one adds an
                // abbreviated date.
                boolean today = android.text.format.DateUtils.isToday(stringToLong);
                if (today) {
                    return android.text.format.DateUtils.formatDateTime(mContext, stringToLong,
                            android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_12HOUR);
                } else {
                    return android.text.format.DateUtils.formatDateTime(mContext, stringToLong,
                            android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE
                                    | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
                }
            }else{
                return msgTime;
            }
        }
    }

    /**
     * 收到文本
     */
    private void receiveTextMsg(BmobMsg msg, BaseViewHolder holder, int position) {
        // Installs the link handler before setting the text, then renders emoji through
        // FaceTextUtils. Any exception from that conversion is swallowed, and the text view is
        // then left without the new text.
        QMUILinkTextView mTextView = holder.get(R.id.tv_message);
        String msgtxt = msg.getMsgTxt();
        textMsgUrl(mTextView);
        try{
            mTextView.setText(FaceTextUtils.toSpannableString(mContext, msgtxt));
        }catch(Exception e){}
    }

    /**
     * 发送文本
     */
    private void sendTextMsg(BmobMsg msg, BaseViewHolder holder, int position) {
        QMUILinkTextView mTextView = holder.get(R.id.tv_message);
        ProgressBar mProgressBar = holder.get(R.id.progress_load);
        ImageView mImageView = holder.get(R.id.iv_fail_resend);

        String msgtxt = msg.getMsgTxt();
        textMsgUrl(mTextView);
        try{
            mTextView.setText(FaceTextUtils.toSpannableString(mContext, msgtxt));
        }catch(Exception e){
        }
        // Empty or success hides both indicators, fail shows the resend icon, and sending shows
        // the spinner. INVISIBLE keeps their layout space, and a status outside these three leaves
        // both views as they were.
        if(StringUtil.isEmpty(msg.getMsgStatus())){
            mImageView.setVisibility(View.INVISIBLE);
            mProgressBar.setVisibility(View.INVISIBLE);
            
        }else{
            switch (msg.getMsgStatus()) {
                case ChatMsgConstant.Status.SUCCESS:
                    mImageView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    break;

                case ChatMsgConstant.Status.FAIL:
                    mImageView.setVisibility(View.VISIBLE);
                    mProgressBar.setVisibility(View.INVISIBLE);
                    break;

                case ChatMsgConstant.Status.SENDING:
                    mImageView.setVisibility(View.INVISIBLE);
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * 收到图片
     */
    private void receiveImgMsg(BmobMsg msg, BaseViewHolder holder, int position) {       
        // A URL starting with "http" (which also covers https) is loaded from the network, and
        // anything else is taken as a local file path. An empty URL loads nothing.
        ImageView mImageView = holder.get(R.id.iv_picture);
        String bitmapUrl = msg.getBimapUrl();
        if (StringUtil.isNotEmpty(bitmapUrl)) {
            if(bitmapUrl.startsWith("http")){
                Glide.with(mContext).load(bitmapUrl).into(mImageView);
            }else{
                File file = new File(bitmapUrl);
                Glide.with(mContext).load(file).into(mImageView);
            }
          
        }
    }

    /**
     * 发送图片
     */
    private void sendImgMsg(BmobMsg msg, BaseViewHolder holder, int position) {
        // Same loading rule as receiveImgMsg: strings with the http prefix go to Glide as URLs,
        // and all others go as File paths.
        ImageView mImageView = holder.get(R.id.iv_picture);
        String bitmapUrl = msg.getBimapUrl();
        if (StringUtil.isNotEmpty(bitmapUrl)) {
            if(bitmapUrl.startsWith("http")){
                Glide.with(mContext).load(bitmapUrl).into(mImageView);
            }else{
                File file = new File(bitmapUrl);
                Glide.with(mContext).load(file).into(mImageView);
            }

        }
    }



    /**
     * 针对文本信息中的url添加点击事件
     */
    private void textMsgUrl(QMUILinkTextView msgText) {
        // Web links open WebViewShowActivity with the link in the "url" extra; mail and phone
        // links are consumed without any action.
        msgText.setOnLinkClickListener(new QMUILinkTextView.OnLinkClickListener() {
            @Override
            public void onWebUrlLinkClick(String url) {
                // mActivity is null under the deprecated constructor, and in that case web links
                // are ignored.
                if (mActivity != null) {
                    Intent intent = new Intent(mActivity, WebViewShowActivity.class);
                    intent.putExtra("url", url);
                    AnimationUtil.openActivity(mActivity, intent);
                }

            }

            @Override
            public void onMailLinkClick(String mail) {
            }

            @Override
            public void onTelLinkClick(String phoneNumber) {
            }
        });
    }




    /**
     * Asks for Config.callPermissions when any of them is missing and otherwise goes straight to
     * the call dialog. After a permission request, this method returns without showing the dialog.
     */
    private void callPermissions(String phoneNumber) {
        // request code 4 for the call permission request
        if (PermissionUtils.lacksPermissions( mActivity,Config.callPermissions)) {
            PermissionUtils.checkPermissions( mActivity,4,Config.callPermissions);
        }else{
           PhoneUtils.showCallPhoneDialog(mActivity,phoneNumber);
        
        }
    }

    /**
     * Only replaces the reference; the caller has to request a RecyclerView refresh for the new
     * rows to appear.
     */
    public void bindData(ArrayList<BmobMsg> mlist) {
        msgArrayList=mlist;
       
    }
    
    /**
     * Receives the tapped picture view together with that message's image URL or file path.
     */
    public interface onItemClickListener{
        void OnItemClick(View view, String bimapUrl);
    }
    
    public void setOnItemClickListener(onItemClickListener mOnItemClickListener ){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Left empty because hasHeader and hasFooter both return false.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }
}
