package com.tencent.imsdk;

// Stands in for the Tencent IM SDK's user profile.
public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
