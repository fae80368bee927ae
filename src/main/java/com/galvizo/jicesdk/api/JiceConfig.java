package com.galvizo.jicesdk.api;

/**
 * Settings of the analytics SDK; the app starts it with the defaults.
 */
public class JiceConfig {
}
