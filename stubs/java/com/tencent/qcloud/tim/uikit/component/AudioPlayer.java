package com.tencent.qcloud.tim.uikit.component;

// Stands in for TUIKit's voice player: this chat has no voice messages, so nothing is ever playing.
public class AudioPlayer {
    private static final AudioPlayer sInstance = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return sInstance;
    }

    public void stopPlayRecord() {
    }
}
