// Stand-in for cn.jpush.android.api.CmdMessage (JPush Android SDK, not served): the result of an
// SDK command. No push server exists here, so none arrives. No settings.
package cn.jpush.android.api;

public class CmdMessage {
}
