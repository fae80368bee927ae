/*
 * Shows custom push messages while the screen is open. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, writes each message and its extras into a TextView. The
 * static isForeground flag records whether the screen is between onResume and onPause.
 */
package com.alrarex.jpush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

/**
 * 推送模块的页面：在前台时接收 JPushReceiver 转发的自定义消息并显示
 */
public class MainActivity extends Activity {

    /**
     * Static, so other classes can read it without a reference to the activity; the last onResume
     * or onPause of any instance decides its value.
     */
    public static boolean isForeground = false;

    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    private TextView msgText;
    private MessageReceiver mMessageReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bellatra.lrapp.R.layout.main);
        msgText = findViewById(com.bellatra.lrapp.R.id.msg_rec);
        registerMessageReceiver();
    }

    @Override
    protected void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance that onCreate registered, so a destroyed screen
        // no longer gets messages.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter(MESSAGE_RECEIVED_ACTION);
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                String message = intent.getStringExtra(KEY_MESSAGE);
                String extras = intent.getStringExtra(KEY_EXTRAS);
                StringBuilder showMsg = new StringBuilder();
                // A missing message prints as "message : null". Extras get a second line only when
                // they are not blank, so message "hi" with extras "{}" shows two lines.
                showMsg.append(KEY_MESSAGE + " : " + message + "\n");
                if (!JpushUtil.isEmpty(extras)) {
                    showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                }
                msgText.setText(showMsg.toString());
            }
        }
    }
}
