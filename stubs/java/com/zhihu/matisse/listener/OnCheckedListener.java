// Stand-in for Matisse (not served here): hears the "original image" check box.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {

    void onCheck(boolean isChecked);
}
