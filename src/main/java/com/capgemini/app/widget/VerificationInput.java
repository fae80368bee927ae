/*
 * Builds a horizontal row of single-character EditText boxes from XML attributes and makes them
 * behave as one code field. Each box's listeners know that box's index and reach its neighbours
 * with getChildAt(index ± 1), which works only while the layout holds just these boxes, in the
 * order they were created. Typing moves focus forward and delete in an empty box moves it back.
 * Every text change ends in checkAndCommit, which joins the boxes and calls onComplete or onInput.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.bellatra.lrapp.R;

/*
 * Desc 邀请码输入框：一排单字符输入框，输入时自动跳到下一格
 */
public class VerificationInput extends LinearLayout {

    public interface OnInputListener {
        /**
         * Every box holds a character.
         */
        void onComplete(String code);

        /**
         * The code changed and some boxes are still empty.
         */
        void onInput(String code);
    }

    /**
     * Number of boxes; the attribute replaces the default of 6, and checkAndCommit and the
     * last-box checks treat this value as the child count.
     */
    private int box = 6;
    private int boxBgFocus;
    private int boxBgNormal;
    private OnInputListener listener;

    public VerificationInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Converts the dp defaults to pixels: at density 2.0 the default margin is 8 px and each
        // box is 80 x 80 px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = typedArray.getInt(R.styleable.vericationCodeInput_box, 6);
        // These padding values become margins on every box, so two neighbours sit 2 x
        // childHPadding apart, which is 8 dp by default.
        int childHPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_h_padding, 4 * density);
        int childVPadding = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_v_padding, 0);
        int boxWidth = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_width, 40 * density);
        int boxHeight = (int) typedArray.getDimension(R.styleable.vericationCodeInput_child_height, 40 * density);
        boxBgFocus = typedArray.getResourceId(R.styleable.vericationCodeInput_box_bg_focus, 0);
        boxBgNormal = typedArray.getResourceId(R.styleable.vericationCodeInput_box_bg_normal, 0);
        // Only the exact value "number" gives a numeric keyboard; any other value, or a missing
        // one (null), gives upper-case text input.
        String inputType = typedArray.getString(R.styleable.vericationCodeInput_inputType);
        typedArray.recycle();

        for (int i = 0; i < box; i++) {
            EditText editText = new EditText(context);
            LayoutParams layoutParams = new LayoutParams(boxWidth, boxHeight);
            layoutParams.setMargins(childHPadding, childVPadding, childHPadding, childVPadding);
            editText.setLayoutParams(layoutParams);
            editText.setGravity(Gravity.CENTER);
            editText.setPadding(0, 0, 0, 0);
            editText.setInputType("number".equals(inputType) ? InputType.TYPE_CLASS_NUMBER
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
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
                // A pasted string keeps its first character here and hands the rest to the next
                // box, so "AB12" typed into box 0 fills boxes 0 to 3.
                if (s.length() > 1) {
                    // Deleting inside afterTextChanged calls this watcher again with length 1, and
                    // that nested call moves focus and commits, so this outer call returns. The
                    // rest goes into the next box, whose own watcher passes it onward. The last
                    // box drops it: with 6 boxes, "ABCDEFGH" fills boxes 0 to 5 and loses "GH".
                    String rest = s.subSequence(1, s.length()).toString();
                    s.delete(1, s.length());
                    if (index < box - 1) {
                        ((EditText) getChildAt(index + 1)).setText(rest);
                    }
                    return;
                }
                // The last box keeps focus when it is filled. A box cleared to length 0 also keeps
                // focus but still commits, so the listener gets the shorter code.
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
                    // Only ACTION_DOWN acts, so one press is handled once although both down and
                    // up arrive; box 0 has no box before it, so there the key is left unhandled.
                    EditText previous = (EditText) getChildAt(index - 1);
                    // Clearing the previous box runs its watcher, which reaches checkAndCommit and
                    // reports onInput.
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Empty boxes add nothing, so the boxes "A", "", "C" give "AC" through onInput and the
     * position of the gap is lost; with no listener set, the joined string is discarded.
     */
    private void checkAndCommit() {
        StringBuilder code = new StringBuilder();
        boolean full = true;
        for (int i = 0; i < box; i++) {
            String text = ((EditText) getChildAt(i)).getText().toString();
            if (text.length() == 0) {
                full = false;
            }
            code.append(text);
        }
        if (listener != null) {
            if (full) {
                listener.onComplete(code.toString());
            } else {
                listener.onInput(code.toString());
            }
        }
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }
}
