package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

// Stands in for the Tencent IM SDK's profile manager: a profile is the user's identifier.
public class TIMFriendshipManager {
    private static final TIMFriendshipManager instance = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return instance;
    }

    /**
     * Ignores forceUpdate and returns profiles holding only the identifier; the Tencent IM SDK can
     * fetch full profiles from its server.
     */
    public void getUsersProfile(List<String> identifiers, boolean forceUpdate, TIMValueCallBack<List<TIMUserProfile>> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.replyError(callBack, TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMUserProfile> profiles = new ArrayList<>();
        for (String identifier : identifiers) {
            profiles.add(new TIMUserProfile(identifier));
        }
        manager.replyValue(callBack, profiles);
    }

    public void getSelfProfile(TIMValueCallBack<TIMUserProfile> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.replyError(callBack, TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        manager.replyValue(callBack, new TIMUserProfile(manager.getLoginUser()));
    }
}
