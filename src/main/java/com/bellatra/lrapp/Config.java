/*
 * Holds the permission groups that screens request and reads the server base URL from a system
 * property each time it is asked for.
 */
package com.bellatra.lrapp;

import android.Manifest;

/**
 * App-wide settings: the permissions screens ask for, and where the app's server is.
 */
public class Config {

    /**
     * Location, asked for before a map or the current position is shown.
     */
    public static final String[] needPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Asked for before a phone number is dialled.
     */
    public static final String[] callPermissions = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * Base URL of the app's server, ending in "/". Read on every call, so the system property
     * "app.server.url" may be set or changed at any time before a request is made.
     */
    public static String serverUrl() {
        // Without the property the local default is used. Retrofit rejects a base URL that does
        // not end in "/", so any value set here must keep that slash.
        return System.getProperty("app.server.url", "http://localhost:8080/");
    }
}
