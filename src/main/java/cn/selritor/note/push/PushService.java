/*
 * Empty subclass of JPush's JCommonService; all behavior is inherited.
 */
package cn.selritor.note.push;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
