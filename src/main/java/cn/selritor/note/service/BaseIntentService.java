package cn.selritor.note.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

public class BaseIntentService extends IntentService {

    public BaseIntentService(String name) {
        super(name);
    }

    public BaseIntentService() {
        super("default constructor");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 8.0 (API 26) a started service must call startForeground soon after
        // starting. The channel uses the package name as both id and name, with IMPORTANCE_MIN so
        // the notification stays silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), getPackageName(),
                    NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getPackageName())
                    .setSmallIcon(android.R.drawable.ic_dialog_info);
            // Every subclass shares notification id 1, so a second running service replaces the
            // same notification.
            startForeground(1, builder.build());
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
