/*
 * Pairs a tracking action name with a raw Map of arguments. The raw Map leaves keys and values
 * untyped, so callers must cast whatever they read.
 */
package cn.com.obnoro.personal_center;

import java.util.Map;

/**
 * 埋点。
 */

public class TrackItem {

    private String mActionName;
    private Map mArguments;


    public String getActionName() {
        return mActionName;
    }

    public void setActionName(String actionName) {
        this.mActionName = actionName;
    }

    public Map getArguments() {
        return mArguments;
    }

    public void setArguments(Map arguments) {
        this.mArguments = arguments;
    }
    
}
