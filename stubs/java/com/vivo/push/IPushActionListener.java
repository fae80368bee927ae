// Stand-in for vivo push (not served here): the answer to turning push on (0 = success).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
