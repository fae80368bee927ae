// Stand-in for AMap geocoding (AMap's servers cannot be had here): a forward geocode answer; the app asks for none.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
