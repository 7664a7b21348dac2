package cn.selritor.note.util;

import android.content.Context;

import cn.selritor.note.activity.LoginActivity;
import cn.selritor.note.activity.MainActivity;

/**
 * Where the app goes at its turning points: the login screen and the home screen.
 */
public class RouteUtil {

    public static void toLogin(Context context) {
        LoginActivity.startActivity(context);
    }

    public static void toHome(Context context) {
        MainActivity.startActivity(context);
    }
}
