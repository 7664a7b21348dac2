// Stand-in for io.rong.imkit.userinfo.RongUserInfoManager (RongCloud IM kit, not served): keeps
// the group nicknames it is given in a cache in memory, keyed by group and user. No settings.
package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.userinfo.model.GroupUserInfo;

public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, GroupUserInfo> groupUserInfoCache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void refreshGroupUserInfoCache(GroupUserInfo info) {
        groupUserInfoCache.put(info.getGroupId() + "/" + info.getUserId(), info);
    }
}
