/*
 * Handles JPush broadcasts by action: it logs registration and connection changes, forwards custom
 * messages to a foreground screen, counts arriving notifications into an app icon badge, and
 * routes a tapped notification to an app screen chosen by a jumpType nested in its extras. The
 * badge count lives in PreferenceUtils. It is read and incremented on each notification and reset
 * to zero when one is opened, so the fields only mirror it during a call. On one manufacturer the
 * receiver also posts its own notification through getNotification, which fills mNotification
 * before ShortcutBadger reads it.
 */
package com.alrarex.jpush.myjpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alrarex.jpush.JpushUtil;
import com.alrarex.jpush.LocalBroadcastManager;
import com.alrarex.jpush.Logger;
import com.alrarex.jpush.MainActivity;
import com.alrarex.jpush.R;

import java.util.Iterator;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "jiguang";

    /**
     * Set from each arriving notification's ID, then reused as the ID of the locally posted
     * notification and as its PendingIntent request code.
     */
    private int notificationId = 0;
    /**
     * Mirrors the persisted badgeCount preference; it is reloaded before each increment, so the
     * value left from earlier calls is not used.
     */
    private int badgeCount = 0;
    /**
     * Kept between calls: mManager is created lazily once, while getNotification rebuilds mBuilder
     * and mNotification.
     */
    Notification.Builder mBuilder;
    Notification mNotification;
    NotificationManager mManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Computed once up front; only the notification-opened branch reads it, and it launches
        // the home screen when the value equals 2.
        int status = JpushUtil.isAppAlive(context);
        Log.e("jpush", status + "status接收到了广播" + intent.getAction());
        // Every branch runs inside one try whose catch discards the exception, so a null extras
        // bundle, malformed JSON or an activity class that cannot be loaded ends handling of that
        // broadcast silently.
        try {
            Bundle bundle = intent.getExtras();
            // 获取Registration Id
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the extra is absent.
                notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // 角标数量保存在本地，每收到一条通知加一
                badgeCount = PreferenceUtils.getInt(context, "badgeCount", 0);
                // The stored count is read fresh and incremented, e.g. a stored 3 becomes 4, and
                // it is written back before any badge call.
                badgeCount++;
                PreferenceUtils.putInt(context, "badgeCount", badgeCount);
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
                // The first manufacturer string gets a locally posted notification that carries
                // the count, the second gets no badge call at all, and every other device gets a
                // plain count badge.
                if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    // getNotification must run first because it assigns mNotification, which
                    // applyNotification reads on the next line; the title is one of two fixed
                    // strings picked by JpushUtil.isLanAndJa, and the body is the push alert text.
                    getNotification(context, JpushUtil.isLanAndJa(context) ? "远途" : "星驰", bundle.getString("cn.jpush.android.ALERT"), notificationId);
                    ShortcutBadger.applyNotification(context, mNotification, badgeCount);
                } else if (!Build.MANUFACTURER.equalsIgnoreCase("huawei") && !Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
                    ShortcutBadger.applyCount(context, badgeCount);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // The EXTRA string is parsed as a JSON object; a null or non-JSON value throws,
                // and the outer catch drops the broadcast.
                JSONObject jsonObject = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                Log.e("jiguang", "EXTRA_EXTRA=" + jsonObject);
                // Opening any notification resets the persisted badge count to zero, so the next
                // arrival starts again at 1.
                badgeCount = 0;
                PreferenceUtils.putInt(context, "badgeCount", badgeCount);
                Log.e("jpush", "status:" + status);
                // With no value for this key, routing is skipped and control falls through to the
                // status check below.
                if (jsonObject.isNull("androidNotification_extras_key")) {

                } else {
                    // The key holds JSON encoded as a string, so it is parsed a second time; e.g.
                    // the text {"jumpType":"JPUSHTYPE09","paramData":{"orderId":"42"}} leads to
                    // RoadHelpActivity with id "42".
                    String androidNotification_extras_key = jsonObject.getString("androidNotification_extras_key");
                    JSONObject messsageExtras = new JSONObject(androidNotification_extras_key);
                    if (messsageExtras.isNull("jumpType")) {
                        //如果跳转类型为空
                    } else {
                        String jumpType = messsageExtras.getString("jumpType");
                        // Each case resolves its activity class by name at runtime and needs
                        // FLAG_ACTIVITY_NEW_TASK because a receiver context is not an activity; a
                        // case missing its required paramData or ID breaks out without launching
                        // anything.
                        switch (jumpType) {
                            case "JPUSHTYPE02"://跳转H5
                                Intent intent1 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.WebViewShowActivity"));
                                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The page address is fixed, and nothing from the push payload is
                                // passed to it.
                                intent1.putExtra("url", "http://app.motorclient.example/#/message-center?activeTab=1");

                                context.startActivity(intent1);
                                break;
                            case "JPUSHTYPE03":
                                Intent intent2 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.WorkshopActivity"));
                                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent2);
                                break;
                            case "JPUSHTYPE04"://优惠券提醒
                                Intent intent3 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.MyCouponActivity"));
                                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent3);
                                break;
                            case "JPUSHTYPE05"://活动消息

                                if (messsageExtras.isNull("paramData")) {
                                    break;
                                }
                                JSONObject paramData = messsageExtras.getJSONObject("paramData");
                                if (paramData.isNull("Activity_Id")) {
                                    break;
                                }
                                // The ID is sent as text, e.g. 7 becomes "7"; a missing
                                // Activity_Block makes getString throw, and the outer catch skips
                                // the launch.
                                int Activity_Id = paramData.getInt("Activity_Id");
                                String Activity_Block = paramData.getString("Activity_Block");

                                Intent intent4 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.ActivityDetailsActivity"));
                                intent4.putExtra("topicId", Activity_Id + "");
                                intent4.putExtra("activity_Block", Activity_Block);
                                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent4);
                                break;
                            case "JPUSHTYPE06":

                                if (messsageExtras.isNull("paramData")) {
                                    break;
                                }
                                JSONObject datas6 = messsageExtras.getJSONObject("paramData");
                                Intent intent6 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.HomePageActivity"));
                                // The whole paramData object is forwarded as its JSON text
                                // together with ImJpush 1; CLEAR_TOP removes activities above an
                                // existing home instance in the task.
                                intent6.putExtra("ImTransparencyWorkshopVo", datas6.toString());
                                intent6.putExtra("ImJpush", 1);
                                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent6);
                                break;
                            case "JPUSHTYPE07":
                                if (messsageExtras.isNull("paramData")) {
                                    break;
                                }
                                JSONObject datas7 = messsageExtras.getJSONObject("paramData");
                                //通知跳转
                                Intent intent7 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.MyPayActivity"));
                                // getString throws when hasNew is absent, so that case launches
                                // nothing.
                                intent7.putExtra("hasNew", datas7.getString("hasNew"));
                                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                context.startActivity(intent7);
                                break;

                            case "JPUSHTYPE08":
                                Intent intent8 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.MyCouponActivity"));
                                intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent8);
                                break;

                            case "JPUSHTYPE09":
                                if (messsageExtras.isNull("paramData")) {
                                    break;
                                }
                                JSONObject paramData10 = messsageExtras.getJSONObject("paramData");

                                if (paramData10.isNull("orderId")) {
                                    break;
                                }
                                Intent intent10 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.RoadHelpActivity"));
                                intent10.putExtra("id", paramData10.getString("orderId"));
                                intent10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent10);
                                break;
                            case "JPUSHTYPE10"://设置
                                Intent intent12 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.MysettingActivity"));
                                intent12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The nextShow preference is set to 2 in the same jpush_share_data
                                // file before the settings screen starts.
                                PreferenceUtils.putInt(context, "nextShow", 2);
                                context.startActivity(intent12);
                                break;

                            default:
                                // An unrecognised jumpType opens the home screen only when status
                                // is 2; otherwise nothing is launched.
                                Logger.d(TAG, "app status=" + status);
                                if (status == 2) {
                                    Intent intent13 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.HomePageActivity"));
                                    intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    context.startActivity(intent13);
                                }
                                break;
                        }
                        // Returning here keeps the fallback below from running after a jumpType
                        // was handled, so the fallback only serves payloads without the extras key
                        // or without jumpType.
                        return;
                    }
                }
                if (status == 2) {
                    Intent intent13 = new Intent(context, Class.forName("com.capgemini.app.ui.activity.HomePageActivity"));
                    intent13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent13);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The extra defaults to false when absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    /**
     * 获取用于小米手机推送消息的通知
     */
    private void getNotification(Context context, String title, String content, int id) {
        // Fetched once and reused by later calls on this instance; the cancel that follows removes
        // any earlier notification with the same ID before it is reposted.
        if (mManager == null) {
            mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        //取消之前同ID的通知
        mManager.cancel(id);
        //进行消息通知的设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Each call starts a fresh builder, so no title or text carries over from a previous
            // notification.
            mBuilder = new Notification.Builder(context);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mBuilder.setContentTitle(title);//设置消息通知的标题
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mBuilder.setContentText(content);//设置消息通知的内容
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mBuilder.setSmallIcon(R.drawable.top_bg);//设置小图标
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // build() is available from API 16; the finished notification is stored in the field
            // for ShortcutBadger to read after this method returns.
            mNotification = mBuilder.build();//设置完成，得到一个完整的Notification
        }
        // Assigning rather than OR-ing replaces every existing flag with auto-cancel.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;//点击后自动清除通知

        //设置点击消息通知事件
        Intent intent = new Intent();
        //对intent设置action
        intent.setAction("cn.jpush.android.intent.NOTIFICATION_OPENED");
        //对intent设置category
        intent.addCategory(context.getPackageName());
        //附带通知ID
        Bundle extras = new Bundle();
        // Tapping the notification broadcasts NOTIFICATION_OPENED, limited by the package-name
        // category and carrying only this ID as an extra.
        extras.putInt("cn.jpush.android.NOTIFICATION_ID", id);
        intent.putExtras(extras);
        // Using the notification ID as the request code keeps one PendingIntent per ID, and
        // FLAG_UPDATE_CURRENT replaces its extras when the same ID is reused.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mBuilder.setContentIntent(pendingIntent);//将点击事件设置为pendingIntent实例
        }
        // 通知已构建，点击事件需直接设置到通知上
        mNotification.contentIntent = pendingIntent;
        mManager.notify(id, mNotification);//进行消息通知的发送
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one newline-prefixed line per bundle key: the notification ID as an int, the
        // connection flag as a boolean, other keys through Bundle.get, and EXTRA expanded into one
        // line per top-level JSON key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA is logged and skipped instead of parsed.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i(TAG, "This message has no Extra data");
                    continue;
                }
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Invalid EXTRA JSON is logged, and the remaining keys are still printed.
                    Logger.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    //send msg to MainActivity
    private void processCustomMessage(Context context, Bundle bundle) {
        // Messages are forwarded only while MainActivity reports it is in the foreground;
        // otherwise they are dropped after the log in onReceive.
        if (MainActivity.isForeground) {
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extras = bundle.getString("cn.jpush.android.EXTRA");
            Intent msgIntent = new Intent("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
            msgIntent.putExtra("message", message);
            if (!JpushUtil.isEmpty(extras)) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // extras is attached only when it parses to an object with at least one key,
                    // so "{}" and unparsable text are left out while the message is still sent.
                    if (extraJson.length() > 0) {
                        msgIntent.putExtra("extras", extras);
                    }
                } catch (JSONException e) {

                }

            }
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        }
    }

}
