/*
 * One eagerly created instance gives every caller in the process the same SocialFollowResultBean
 * field through getInstance.
 */
package com.capgemini.app.util;

import com.capgemini.app.bean.SocialFollowResultBean;

/**
 * Process-wide holder of the last follow change, read by the community lists to refresh the follow
 * state of their items.
 */
public class SingleUtil {

    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final SingleUtil instance = new SingleUtil();

    private SocialFollowResultBean recordBean;

    public static SingleUtil getInstance() {
        return instance;
    }

    public SocialFollowResultBean getRecordBean() {
        return recordBean;
    }
}
