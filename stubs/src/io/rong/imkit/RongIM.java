// Stand-in for io.rong.imkit.RongIM (RongCloud IM kit; its chat server can't be had here). The
// client is never connected, so logging out leaves nothing to close. No settings.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * The chat server can't be reached: the connection always fails.
     */
    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        callback.onError(RongIMClient.ConnectionErrorCode.RC_NET_UNAVAILABLE);
    }

    public void logout() {
    }
}
