package com.tencent.imsdk;

import java.util.List;

// Stands in for the Tencent IM SDK's new-message listener.
public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
