/*
 * Thin static wrappers around the Umeng analytics SDK's MobclickAgent. They cover page start and
 * end, profile sign-in and sign-off, process-exit reporting, and custom events named by the string
 * constants below. Calls that need a Context use the application instance from MyApplication, so
 * callers pass only names and values.
 */
package cn.selritor.note.util;

import cn.selritor.note.application.MyApplication;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计
 */
public class EventTrack {

    //模块ID
    public final static String EVENT_ID_MODULE_MAIN_TAB = "main_tab_module";
    public final static String EVENT_ID_MODULE_NOTE = "note_module";
    public final static String EVENT_ID_MODULE_CALENDAR = "calendar_module";
    public final static String EVENT_ID_MODULE_MSG = "msg_module";
    public final static String EVENT_ID_MODULE_CONTACT = "contact_module";
    public final static String EVENT_ID_MODULE_USER = "user_module";
    public final static String EVENT_ID_MODULE_SETTING = "setting_module";
    public final static String EVENT_ID_MODULE_LOGIN = "login_module";
    public final static String EVENT_ID_MODULE_SCAN = "scan_module";
    public final static String EVENT_ID_MODULE_SEARCH = "search_module";

    //事件ID
    public final static String EVENT_ID_EVENT_PEN_SHOW = "pen_show_event";
    public final static String EVENT_ID_EVENT_PEN_STATUS = "pen_status_event";
    public final static String EVENT_ID_EVENT_USER_SHOW = "user_show_event";
    public final static String EVENT_ID_EVENT_NOTE_SHOW = "note_show_event";
    public final static String EVENT_ID_EVENT_NOTE_PAGE = "note_page_event";
    public final static String EVENT_ID_EVENT_NOTE_COLOR = "note_color_event";
    public final static String EVENT_ID_EVENT_NOTE_ERASE = "note_erase_event";
    public final static String EVENT_ID_EVENT_NOTE_STRUCTURAL = "note_structural_evnet";
    public final static String EVENT_ID_EVENT_NOTE_BOOKMARK = "note_bookmark_event";
    public final static String EVENT_ID_EVENT_NOTE_MORE = "note_more_event";
    public final static String EVENT_ID_EVENT_NOTE_SHARE = "note_share_event";
    public final static String EVENT_ID_EVENT_CALENDAR_CREATE = "calendar_create_event";
    public final static String EVENT_ID_EVENT_CONVERSATION_GROUP = "conversation_group_event";
    public final static String EVENT_ID_EVENT_CONVERSATION_PRIVATE = "conversation_private_event";
    public final static String EVENT_ID_EVENT_CONVERSATION_PLUGIN = "conversation_plugin_event";
    public final static String EVENT_ID_EVENT_SIGN_IN = "clock_in_event";

    /**
     * Plain strings, which callers can use as attribute keys in event(String, Object...).
     */
    public final static String KEY_REFERRER = "key_referrer";
    public final static String KEY_NAME = "key_name";

    public static void auto() {
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void onPageStart(String tag) {
        MobclickAgent.onPageStart(tag);
    }

    public static void onPageEnd(String tag) {
        MobclickAgent.onPageEnd(tag);
    }

    public static void signIn(String nickname) {
        // The profile is signed in under the fixed provider string "official", with the nickname
        // as the user ID.
        MobclickAgent.onProfileSignIn("official", nickname);
    }

    public static void signOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void exit() {
        // Reports process exit to the SDK using the application context.
        MobclickAgent.onKillProcess(MyApplication.getInstance());
    }

    public static void event(String event) {
        // A call with only an event name resolves to this overload rather than the varargs one, so
        // the event is recorded with no attributes.
        MobclickAgent.onEvent(MyApplication.getInstance(), event);
    }

    public static void event(String event, Object... obj) {
        try {
            // Attributes come as alternating key and value arguments. A null array, no extra
            // arguments, or an odd count falls back to a plain event, and every attribute is
            // dropped.
            if (obj == null || obj.length == 0 || obj.length % 2 != 0) {
                MobclickAgent.onEvent(MyApplication.getInstance(), event);
            } else {
                Map<String, Object> map = new HashMap<>();
                for (int i = 0; i < obj.length; i = i + 2) {
                    // Pairs with a null value are skipped: event("x", KEY_NAME, "a", KEY_REFERRER,
                    // null) sends only key_name=a. A repeated key keeps its last value. A null key
                    // makes toString() throw, and the catch below silently drops the whole event.
                    if (obj[i + 1] != null) {
                        map.put(obj[i].toString(), obj[i + 1]);
                    }
                }
                // onEventObject is still sent when every value was null and the map is empty.
                MobclickAgent.onEventObject(MyApplication.getInstance(), event, map);
            }
        } catch (Exception ignored) {
        }
    }
}
