// Stand-in for VerificationCodeInput (not served here): a row of one-character boxes that reports the code once every box is filled.
package com.dalimao.corelibrary;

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
import android.widget.EditText;
import android.widget.LinearLayout;

public class VerificationCodeInput extends LinearLayout {

    public interface Listener {
        void onComplete(String content);
    }

    private int box;
    private int boxBgFocus;
    private int boxBgNormal;
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vericationCodeInput);
        box = a.getInt(R.styleable.vericationCodeInput_box, 4);
        int hPadding = (int) a.getDimension(R.styleable.vericationCodeInput_child_h_padding, 0);
        int vPadding = (int) a.getDimension(R.styleable.vericationCodeInput_child_v_padding, 0);
        int width = (int) a.getDimension(R.styleable.vericationCodeInput_child_width, 40 * density);
        int height = (int) a.getDimension(R.styleable.vericationCodeInput_child_height, 40 * density);
        boxBgFocus = a.getResourceId(R.styleable.vericationCodeInput_box_bg_focus, 0);
        boxBgNormal = a.getResourceId(R.styleable.vericationCodeInput_box_bg_normal, 0);
        String inputType = a.getString(R.styleable.vericationCodeInput_inputType);
        a.recycle();

        for (int i = 0; i < box; i++) {
            final int index = i;
            final EditText editText = new EditText(context);
            LayoutParams params = new LayoutParams(width, height);
            params.setMargins(hPadding, vPadding, hPadding, vPadding);
            editText.setLayoutParams(params);
            editText.setGravity(Gravity.CENTER);
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setInputType(inputType(inputType));
            if (boxBgNormal != 0) {
                editText.setBackgroundResource(boxBgNormal);
            }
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
                    if (s.length() > 0) {
                        if (index < box - 1) {
                            getChildAt(index + 1).requestFocus();
                        }
                        checkAndCommit();
                    }
                }
            });
            editText.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Delete on an empty box clears the box before it and moves there.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && editText.getText().length() == 0 && index > 0) {
                        EditText previous = (EditText) getChildAt(index - 1);
                        previous.setText("");
                        previous.requestFocus();
                        return true;
                    }
                    return false;
                }
            });
            addView(editText);
        }
    }

    private static int inputType(String type) {
        if ("number".equals(type)) {
            return InputType.TYPE_CLASS_NUMBER;
        } else if ("phone".equals(type)) {
            return InputType.TYPE_CLASS_PHONE;
        } else if ("text".equals(type)) {
            return InputType.TYPE_CLASS_TEXT;
        }
        return InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }

    private void checkAndCommit() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < box; i++) {
            String text = ((EditText) getChildAt(i)).getText().toString();
            if (text.length() == 0) {
                return;
            }
            code.append(text);
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }
}
