// Stand-in for io.rong.imkit.RongIM (RongCloud IM kit; its chat server can't be had here). The
// client is never connected, so logging out leaves nothing to close. No settings.
package io.rong.imkit;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void logout() {
    }
}
