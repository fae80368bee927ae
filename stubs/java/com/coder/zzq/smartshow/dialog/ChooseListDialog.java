// Stand-in for SmartShow (not served here): the list dialog type; the app only declares fields of it and calls nothing.
package com.coder.zzq.smartshow.dialog;

public class ChooseListDialog {
}
