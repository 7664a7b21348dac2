// Stand-in for the pen listener of the smart-pen Bluetooth SDK (com.tqltech.tqlpencomm, not
// served): what the app hears from PenCommAgent once it has registered with
// setTQLPenSignalListener. All calls come on the agent's own thread, as from a Bluetooth stack.
// No settings.
package com.tqltech.tqlpencomm;

import com.tqltech.tqlpencomm.bean.Dot;

public interface TQLPenSignal {

    default void onConnected(String address, String name) {
    }

    default void onConnectFailed(String address) {
    }

    default void onDisconnected(String address) {
    }

    /** A dot written while connected. */
    default void onReceiveDot(Dot dot) {
    }

    /** After connecting: the pen holds this many dots written while it was not connected. */
    default void onOfflineDataAvailable(int count) {
    }

    default void onOfflineTransferStart() {
    }

    default void onReceiveOfflineDot(Dot dot) {
    }

    /** Percent of the offline dots sent so far. */
    default void onOfflineTransferProgress(int percent) {
    }

    default void onOfflineTransferFinished() {
    }
}
