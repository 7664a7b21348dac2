/*
 * Receives JPush SDK callbacks. An arriving notification that has a title and content is also
 * shown as an in-app banner over the foreground activity. Tapping the banner or the tray entry
 * both go through onNotifyMessageOpened. That method parses a nested params JSON from the extras,
 * reports the message as read to the server, opens the note detail screen for type 1, and then
 * tries to reset the launcher badge to zero. Most other callbacks only log or defer to the
 * superclass, and a disabled-notifications check posts a sticky EventBus event.
 */
package cn.selritor.note.push;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.selritor.note.activity.MainActivity;
import cn.selritor.note.activity.NoteDetailActivity;
import cn.selritor.note.bean.BaseBean;
import cn.selritor.note.global.GlobalUrl;
import cn.selritor.note.net.RequestBaseUrl;
import cn.selritor.note.net.RequestMethod;
import cn.selritor.note.net.RequestParams;
import cn.selritor.note.util.ActivityManager;
import cn.selritor.note.util.Events;
import cn.selritor.note.util.HLog;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PushMessageService extends JPushMessageReceiver {

    // 自定义消息
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        HLog.e("[onMessage] " + customMessage);
    }

    // 通知被打开
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        HLog.e("[onNotifyMessageOpened] " + message);
        if (context == null || message == null) return;
        try {
            // The extras' "params" entry holds a second JSON document as a string, so it is parsed
            // twice. For example, extras
            // {"params":"{\"type\":1,\"bookId\":\"7\",\"messageId\":\"m1\"}"} yield params with
            // type 1, book 7 and message m1.
            JSONObject json = new JSONObject(message.notificationExtras);
            if (!json.has("params")) return;
            JSONObject params = new JSONObject(json.getString("params"));

            // The read mark is sent whenever messageId is present, before the type filter, so
            // messages that open no screen are marked too. The response is neither awaited nor
            // checked here.
            if (params.has("messageId")) {
                new RequestParams()
                        .setUrl(GlobalUrl.API_NOTICE_MARK)
                        .addParams("id", params.getString("messageId"))
                        .setMethod(RequestMethod.POST_JSON)
                        .setBaseUrlType(RequestBaseUrl.BASE_APP_API)
                        .setOnResponseClass(BaseBean.class)
                        .request();
            }

            // These returns leave the whole method, not just this try block. The badge reset below
            // therefore runs only after a detail screen was launched, or after an exception here
            // skipped to the catch.
            if (!params.has("type")) return;
            if (params.getInt("type") != 1) return;
            if (!params.has("bookId")) return;

            Intent intent = new Intent(context, NoteDetailActivity.class);
            // NEW_TASK is required because the context is not an Activity. CLEAR_TOP reuses an
            // existing NoteDetailActivity in the task by removing the activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", params.getString("bookId"));
            intent.putExtra("title", params.has("bookName") ? params.getString("bookName") : null);
            // Missing optional keys fall back to a null title and a position of -1.
            intent.putExtra("position", params.has("pageNumId") ? params.getInt("pageNumId") : -1);
            context.startActivity(intent);
        } catch (Throwable ignore) {
        }
        // 处理角标
        try {
            // The bundle asks a launcher badge content provider to set this app's badge count to
            // 0. If that call throws, the catch skips every later step of the reset.
            Bundle bundle = new Bundle();
            // 当前应用包名
            bundle.putString("package", "cn.selritor.note");
            // 当前应用的启动类名
            bundle.putString("class", "cn.selritor.note.activity.SplashActivity");
            bundle.putInt("badgenumber", 0);
            context.getContentResolver().call(
                    Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge",
                    null,
                    bundle
            );
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            String id = "badge";
            // Notification channels exist only from API 26. IMPORTANCE_NONE keeps the channel's
            // notifications from being shown, while setShowBadge(true) still allows a badge.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String name = id;
                NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_NONE);
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
            }

            Intent notificationIntent = new Intent(context, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            // Builds a zero-count notification on the badge channel; tapping it would open
            // MainActivity and remove it.
            final Notification notification = new NotificationCompat.Builder(context, id)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setChannelId(id)
                    .setNumber(0)
                    .build();

            // 反射调用 extraNotification.setMessageCount 将角标数清零
            final Field field = notification.getClass().getDeclaredField("extraNotification");
            final Object extraNotification = field.get(notification);
            final Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", Integer.TYPE);
            method.invoke(extraNotification, 0);
            // This is reached only when the reflective setMessageCount call succeeded; where the
            // field is absent, the lookup throws first and nothing is posted. The fixed id 1 means
            // each repeat replaces the earlier badge notification instead of adding another.
            manager.notify(1, notification);
        } catch (Exception ignore) {
        }
    }

    // 点击通知栏上的按钮时的回调
    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        HLog.e("[onMultiActionClicked] 用户点击了通知栏按钮");
        // The branch is chosen by the action extra attached to the tapped button, and every branch
        // only logs.
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            HLog.e("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            HLog.e("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            HLog.e("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            HLog.e("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            HLog.e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    // 通知到达
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        HLog.e("[onNotifyMessageArrived] " + message);
        if (context == null || message == null) return;

        String title = message.notificationTitle;
        String content = message.notificationContent;
        // Notifications that lack a title or content get no in-app banner.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) return;

        // The banner attaches to whichever activity ActivityManager reports as current; when none
        // is reported, nothing is shown.
        Activity activity = ActivityManager.getInstance().currentActivity();
        if (activity == null) return;

        // View mode, no shadow, no focus request and click-through let the user keep using the
        // activity underneath while the banner slides in from the top.
        new XPopup.Builder(activity)
                .isViewMode(true)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isDestroyOnDismiss(true)
                .isClickThrough(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(new NotificationMsgPopup(activity, title, content)
                        .setListener(() -> {
                            // A banner tap first removes the matching tray notification, then
                            // reuses the opened handler, so both entry points mark and navigate
                            // the same way.
                            JPushInterface.clearNotificationById(context, message.notificationId);
                            onNotifyMessageOpened(context, message);
                        }))
                .show();
    }

    // 通知被移除
    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        HLog.e("[onNotifyMessageDismiss] " + message);
    }

    // 设备注册成功
    @Override
    public void onRegister(Context context, String registrationId) {
        HLog.e("[onRegister] " + registrationId);
    }

    // 连接状态变化
    @Override
    public void onConnected(Context context, boolean isConnected) {
        HLog.e("[onConnected] " + isConnected);
    }

    // 命令执行回调
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        HLog.e("[onCommandResult] " + cmdMessage);
    }

    // Tag 操作返回
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    // 查询 Tag 回调
    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    // 别名设置
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    // 手机号设置
    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    // 通知开关回调
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        HLog.e("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
        // Only the off state is reported. The event is sticky, so a subscriber that registers
        // later still receives the latest one.
        if (isOn) return;
        EventBus.getDefault().postSticky(new Events.NotificationSetting());
    }
}
