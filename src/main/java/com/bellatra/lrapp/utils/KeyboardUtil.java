/*
 * Drives a custom keyboard embedded in a screen's layout, switching one KeyboardView between a
 * province layout and a letter/digit layout, and between key listeners. By default keys reach
 * mPlateListener, which edits whichever field mEdit currently points at. Other fields can borrow
 * the keyboard by swapping mEdit and the listener, and changeKeyboard(1) hands it back to the
 * plate field. Construct it only after the activity's layout is set, because both views are looked
 * up by id there.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.bellatra.lrapp.R;

/**
 * The licence-plate keyboard of a screen (its layout holds R.id.rel_keyboard with the KeyboardView
 * R.id.keyboard_view). Keyboard 1 offers the province characters: picking one sets the plate's
 * label (handed to the Callback) and turns to keyboard 0, the letters and digits typed into the
 * plate field. A key's code is the character it types; delete on an empty field turns back to
 * the provinces.
 */
public class KeyboardUtil {

    private final Activity mActivity;
    /**
     * The field mPlateListener types into. setmEdit and setTypeNumberAndLetters change it, and
     * changeKeyboard(1) resets it to mPlateEdit.
     */
    private EditText mEdit;
    /**
     * The field given at construction. It never changes, so changeKeyboard can always route keys
     * back to it.
     */
    private final EditText mPlateEdit;
    private final View mRelKeyboard;
    private final KeyboardView mKeyboardView;
    private final Keyboard mProvinceKeyboard;
    private final Keyboard mLetterKeyboard;
    /**
     * The province character picked last, or the constructor's value; this is what Callback.showP
     * receives.
     */
    private String mLable;
    private Callback mCallback;

    public interface Callback {
        /**
         * The province character picked for the plate.
         */
        void showP(String province);
    }

    /**
     * Default key handler, attached by the constructor, setType and changeKeyboard(1); only onKey
     * does anything.
     */
    private final KeyboardView.OnKeyboardActionListener mPlateListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int primaryCode) {
        }

        @Override
        public void onRelease(int primaryCode) {
        }

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            Editable editable = mEdit.getText();
            // getSelectionStart gives -1 when the field has no cursor, which is why the insert
            // below clamps the position to 0.
            int start = mEdit.getSelectionStart();
            // Code -3 acts as delete on both layouts. It removes the character before the cursor
            // and does nothing when the cursor is at the start of a non-empty field. On an empty
            // field it switches to the province layout.
            if (primaryCode == -3) {
                if (editable.length() > 0 && start > 0) {
                    editable.delete(start - 1, start);
                } else if (editable.length() == 0) {
                    changeKeyboard(1);
                }
            } else if (mKeyboardView.getKeyboard() == mProvinceKeyboard) {
                setLable(Character.toString((char) primaryCode));
                if (mCallback != null) {
                    mCallback.showP(mLable);
                }
                changeKeyboard(0);
            } else {
                // Letters and digits go in at the cursor. With no cursor (-1) they go in at the
                // start.
                editable.insert(Math.max(start, 0), Character.toString((char) primaryCode));
            }
        }

        @Override
        public void onText(CharSequence text) {
        }

        @Override
        public void swipeLeft() {
        }

        @Override
        public void swipeRight() {
        }

        @Override
        public void swipeDown() {
        }

        @Override
        public void swipeUp() {
        }
    };

    public KeyboardUtil(Activity activity, EditText edit) {
        this(activity, edit, "");
    }

    /**
     * Looks up both keyboard views in the activity, builds the two layouts from XML and starts on
     * the provinces with mPlateListener attached.
     */
    public KeyboardUtil(Activity activity, EditText edit, String lable) {
        mActivity = activity;
        mEdit = edit;
        mPlateEdit = edit;
        mLable = lable;
        mRelKeyboard = activity.findViewById(R.id.rel_keyboard);
        mKeyboardView = activity.findViewById(R.id.keyboard_view);
        mProvinceKeyboard = new Keyboard(activity, R.xml.province_abbreviation);
        mLetterKeyboard = new Keyboard(activity, R.xml.number_or_letters);
        mKeyboardView.setKeyboard(mProvinceKeyboard);
        mKeyboardView.setEnabled(true);
        // No key preview popup appears while a key is pressed.
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setOnKeyboardActionListener(mPlateListener);
    }

    public void setLable(String lable) {
        mLable = lable;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    /**
     * Changes only the target field; the listener and the layout stay as they are.
     */
    public void setmEdit(EditText edit) {
        mEdit = edit;
    }

    /**
     * Back to typing the plate after another field used the keyboard.
     */
    public void setType() {
        mKeyboardView.setOnKeyboardActionListener(mPlateListener);
    }

    /**
     * Letters and digits typed into another field (e.g. the VIN) by that field's own listener.
     */
    public void setTypeNumberAndLetters(EditText edit, KeyboardView.OnKeyboardActionListener listener) {
        // Setting mEdit here means a later changeKeyboard(1) sees a field other than the plate
        // field, so it restores the plate listener.
        mEdit = edit;
        mKeyboardView.setKeyboard(mLetterKeyboard);
        mKeyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * Keys go to the caller's listener (e.g. a box-per-character plate input).
     */
    public void setCarNoLetters(KeyboardView.OnKeyboardActionListener listener) {
        mKeyboardView.setOnKeyboardActionListener(listener);
    }

    /**
     * 1: the provinces, typed for the plate (its keys come back from another field, e.g. the VIN);
     * any other: letters and digits.
     */
    public void changeKeyboard(int type) {
        // The plate listener is restored only when mEdit was moved away. After setCarNoLetters
        // alone, mEdit is still the plate field, so the caller's listener stays attached.
        if (type == 1 && mEdit != mPlateEdit) {
            mEdit = mPlateEdit;
            setType();
        }
        // Any type other than 1 (onKey uses 0) gives the letter layout without touching mEdit or
        // the listener.
        mKeyboardView.setKeyboard(type == 1 ? mProvinceKeyboard : mLetterKeyboard);
    }

    public KeyboardView getmKeyboardView() {
        return mKeyboardView;
    }

    public View getRel_keyboard() {
        return mRelKeyboard;
    }

    public void showKeyboard() {
        // Both views are made visible, because hideKeyboard hides only the container.
        mRelKeyboard.setVisibility(View.VISIBLE);
        mKeyboardView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the keyboard; true if it was showing.
     */
    public boolean hideKeyboard() {
        if (isShow()) {
            // Only the container is hidden; the KeyboardView keeps its own visibility.
            mRelKeyboard.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean isShow() {
        return mRelKeyboard.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the system keyboard away from the plate field, so only this keyboard types into it.
     */
    public void hideSoftInputMethod() {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Applies to the current mEdit, so call it while that is the plate field.
        // setShowSoftInputOnFocus needs API 21.
        mEdit.setShowSoftInputOnFocus(false);
    }

    /**
     * Hides the system keyboard shown for the field.
     */
    public static void hideInput(Activity activity, EditText edit) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * Whether the touch lies on the view.
     */
    public static boolean isClickAear(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Builds the view's bounds in screen coordinates and compares them with the event's raw
        // screen coordinates, so the check works whichever view received the event. Rect.contains
        // excludes the right and bottom edges.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
