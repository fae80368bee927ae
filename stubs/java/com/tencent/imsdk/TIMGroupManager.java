package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

// Stands in for the Tencent IM SDK's group manager: the members of a group are the users seen in its conversation.
public class TIMGroupManager {
    private static final TIMGroupManager instance = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return instance;
    }

    public void getGroupMembers(String groupId, TIMValueCallBack<List<TIMGroupMemberInfo>> callBack) {
        TIMManager manager = TIMManager.getInstance();
        if (manager.getLoginUser() == null) {
            manager.replyError(callBack, TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<TIMGroupMemberInfo> members = new ArrayList<>();
        for (String user : manager.getConversation(TIMConversationType.Group, groupId).getMembers()) {
            members.add(new TIMGroupMemberInfo(user));
        }
        manager.replyValue(callBack, members);
    }
}
