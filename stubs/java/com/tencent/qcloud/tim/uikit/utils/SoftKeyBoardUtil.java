package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

// Stands in for TUIKit's SoftKeyBoardUtil: hides the soft keyboard of a field.
public class SoftKeyBoardUtil {

    public static void hideKeyBoard(EditText editor) {
        InputMethodManager imm = (InputMethodManager) editor.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editor.getWindowToken(), 0);
    }
}
