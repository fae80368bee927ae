/*
 * Builds a row of single-character EditTexts whose count, size, margins and backgrounds come from
 * XML attributes, and treats them as one code field. Each box's text watcher keeps one character,
 * moves focus forward and pushes any extra characters into the next box, while Delete on an empty
 * box steps back. After every change checkAndCommit joins all boxes and reports the result, and
 * the filling flag mutes the watchers while setText writes all boxes at once. Child index equals
 * box index, so the layout must hold no other children.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellatra.lrapp.R;

/*
 * Desc VIN码输入框：一排单字符输入框（默认17格），字母自动转大写
 */
public class VerificationCodeInput extends LinearLayout {

    /**
     * Number of boxes; the attribute value read in the constructor replaces this default.
     */
    private int box = 17;
    private int boxBgFocus;
    private int boxBgNormal;
    private com.dalimao.corelibrary.VerificationCodeInput.Listener listener;
    /**
     * Set while setText fills the boxes, so the listener hears only the finished value.
     */
    private boolean filling;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = typedArray.getInt(R.styleable.vericationCodeInput_box, 17);
        // Unset attributes fall back to a 1dp horizontal margin, no vertical margin and an 18dp by
        // 30dp box.
        int childHPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_h_padding, density);
        int childVPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_v_padding, 0);
        int boxWidth = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_width, 18 * density);
        int boxHeight = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_height, 30 * density);
        // A background id of 0 means none, so such boxes keep the default EditText background.
        boxBgFocus = typedArray.getResourceId(R.styleable.vericationCodeInput_box_bg_focus, 0);
        boxBgNormal = typedArray.getResourceId(R.styleable.vericationCodeInput_box_bg_normal, 0);
        typedArray.recycle();

        for (int i = 0; i < box; i++) {
            EditText editText = new EditText(context);
            LayoutParams layoutParams = new LayoutParams(boxWidth, boxHeight);
            layoutParams.setMargins(childHPadding, childVPadding, childHPadding, childVPadding);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(0, 0, 0, 0);
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            // The caps input type only asks the keyboard for capitals, and the AllCaps filter
            // converts whatever arrives. It also replaces any other filters, so no length limit
            // applies and extra characters reach the watcher.
            editText.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            if (boxBgNormal != 0) {
                editText.setBackgroundResource(boxBgNormal);
            }
            initBox(editText, i);
            addView(editText);
        }
    }

    private void initBox(final EditText editText, final int index) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                int bg = hasFocus ? boxBgFocus : boxBgNormal;
                if (bg != 0) {
                    v.setBackgroundResource(bg);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (filling) {
                    return;
                }
                // A pasted string keeps its first character here and hands the rest to the next
                // box; characters past the last box are dropped.
                if (s.length() > 1) {
                    // Deleting from s inside afterTextChanged calls this watcher again with one
                    // character, which moves focus and commits; setText on the next box then
                    // repeats the split there, so pasting "ABC" in box 0 leaves A, B and C in
                    // boxes 0 to 2 with focus on box 3.
                    String rest = s.subSequence(1, s.length()).toString();
                    s.delete(1, s.length());
                    if (index < box - 1) {
                        ((EditText) getChildAt(index + 1)).setText(rest);
                    }
                    return;
                }
                // A single character moves focus on except in the last box; an emptied box only
                // commits.
                if (s.length() == 1 && index < box - 1) {
                    getChildAt(index + 1).requestFocus();
                }
                checkAndCommit();
            }
        });
        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty box clears the box before it and moves there.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && editText.getText().length() == 0 && index > 0) {
                    // Clearing the previous box fires its watcher, which reports the shorter code.
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    // Returning true consumes the key, so the empty box does nothing more with it.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Reports the filled characters in box order after every change, empty boxes skipped, so
     * the listener also hears partial and empty values.
     */
    private void checkAndCommit() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < box; i++) {
            code.append(((EditText) getChildAt(i)).getText().toString());
        }
        // Without a listener the joined text is built and dropped.
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(com.dalimao.corelibrary.VerificationCodeInput.Listener listener) {
        this.listener = listener;
    }

    /**
     * One character a box; a string longer than the boxes is cut, a shorter one leaves the rest
     * empty.
     */
    public void setText(String text) {
        // While filling, the per-box watchers neither split nor move focus nor commit, so a single
        // commit follows at the end; "AB" fills boxes 0 and 1, clears the rest and reports "AB".
        filling = true;
        for (int i = 0; i < box; i++) {
            ((EditText) getChildAt(i)).setText(i < text.length() ? text.substring(i, i + 1) : "");
        }
        filling = false;
        checkAndCommit();
    }

    /**
     * Focuses the first empty box (the last one when all are filled) and opens the keyboard.
     */
    public void setfocus() {
        // Starts from the last box so that it is chosen when no box is empty.
        EditText target = (EditText) getChildAt(box - 1);
        for (int i = 0; i < box; i++) {
            EditText child = (EditText) getChildAt(i);
            if (child.getText().length() == 0) {
                target = child;
                break;
            }
        }
        target.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // LinearLayout does not pass its enabled state to its children, so each box is enabled or
        // disabled here.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
