// Stand-in for com.amap.api.services.geocoder.GeocodeResult (AMap search SDK, native code): the
// answer to an address-to-point search, which this app never makes. No settings.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
