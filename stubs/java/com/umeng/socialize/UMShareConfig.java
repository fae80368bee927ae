// Stand-in for Umeng share (not served here): share settings; the stand-in always answers a profile request as signed in.
package com.umeng.socialize;

public class UMShareConfig {

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
