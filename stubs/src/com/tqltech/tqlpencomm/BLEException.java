// Stand-in for com.tqltech.tqlpencomm.BLEException (smart-pen Bluetooth SDK, not served): why a
// Bluetooth operation failed. No settings.
package com.tqltech.tqlpencomm;

public class BLEException extends Exception {

    public BLEException(String message) {
        super(message);
    }
}
