// Stand-in for cn.jpush.android.api.CustomMessage (JPush Android SDK, not served): a custom
// (in-app) push message. No push server exists here, so none arrives. No settings.
package cn.jpush.android.api;

public class CustomMessage {
}
