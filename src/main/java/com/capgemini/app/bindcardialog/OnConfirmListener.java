/*
 * Tap callback for the dialogs, which pass themselves so the callback can dismiss them.
 */
package com.capgemini.app.bindcardialog;

import android.app.Dialog;

public interface OnConfirmListener {
    void onClick(Dialog dialog);
}
