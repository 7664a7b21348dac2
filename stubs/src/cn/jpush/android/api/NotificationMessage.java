// Stand-in for cn.jpush.android.api.NotificationMessage (JPush Android SDK, not served): a push
// notification as the receiver callbacks get it. No push server exists here, so nothing creates
// one but the app's own code. No settings.
package cn.jpush.android.api;

public class NotificationMessage {
    public int notificationId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationId=" + notificationId + ", notificationTitle=" + notificationTitle
                + ", notificationContent=" + notificationContent + ", notificationExtras=" + notificationExtras + "}";
    }
}
