// Stand-in for the Huawei HMS agent (not served here): the answer to a push token request (0 = request accepted).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
