package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's conversation type.
public enum TIMConversationType {
    Invalid,
    C2C,
    Group,
    System
}
