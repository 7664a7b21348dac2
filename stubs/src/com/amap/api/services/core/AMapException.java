// Stand-in for com.amap.api.services.core.AMapException (AMap search SDK, native code): the result
// codes of searches. No settings.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;

    public AMapException(String message) {
        super(message);
    }
}
