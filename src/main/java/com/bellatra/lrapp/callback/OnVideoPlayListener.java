/*
 * Callback for playback start, end and pause, each given the URL.
 */
package com.bellatra.lrapp.callback;

public interface OnVideoPlayListener {

    void onPlayStart(String url);

    void onPlayEnd(String url);

    void onPlayPause(String url);
}
