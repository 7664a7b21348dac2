// Stand-in for com.umeng.socialize.shareboard.SnsPlatform (Umeng share SDK, not served): the
// share-board entry that was tapped. No settings.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
