// Stand-in for cn.jpush.android.service.JCommonService (JPush Android SDK, not served): the
// service the app declares for the SDK. With no push server it holds no connection and binds
// nothing. No settings.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
