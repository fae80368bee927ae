// Stand-in for the Huawei HMS agent (not served here): the answer to connecting (0 = success).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
