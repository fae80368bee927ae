/*
 * Custom row of single-character EditText boxes filled from an in-app keyboard supplied by
 * KeyboardUtil. The constructor reads the box count and gaps from styled attributes and builds the
 * boxes; touching a box sets index_cur and calls focus(), which hands that box to getKeyboard() to
 * show the keyboard and restyle backgrounds. Keys arrive in listener_vin.onKey, which writes or
 * deletes one character at index_cur and moves it, after which checkAndCommit() rebuilds the
 * cached text that getText() returns. onMeasure spreads the boxes evenly across the measured width
 * and onLayout places them left to right.
 */
package com.capgemini.app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.capgemini.app.util.ScreenUtil;
import com.bellatra.lrapp.R;
import com.bellatra.lrapp.utils.AppUtils;
import com.bellatra.lrapp.utils.KeyboardUtil;

/*
 * Desc 输入框控件
 */
public class CarCodeInput extends ViewGroup {


    private int box = 4;

    /**
     * Fixed size given to every box's layout params in initViews(), so measureChild measures each
     * box to exactly this size.
     */
    private int boxWidth = (int) getResources().getDimension(R.dimen.dp24);
    private int boxHeight = (int) getResources().getDimension(R.dimen.dp24);

    /**
     * Set from attributes (default 0) for the box margins, then overwritten on every onMeasure
     * with the computed even spacing that onLayout uses.
     */
    private int childHPadding = 14;
    /**
     * Used as the top and bottom margin, as the top offset in onLayout, and added twice to the
     * measured height.
     */
    private int childVPadding = 14;
    private com.dalimao.corelibrary.VerificationCodeInput.Listener listener;
    private String inputType = "password";

    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_NUMBER = "number";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_TEXT = "text";

    private Drawable boxBgFocus = null;
    private Drawable boxBgNormal = null;

    private static final String TAG = "CarCodeInput";
    /**
     * True when focus moves because a key was typed, false when a box was touched; getKeyboard()
     * takes a different restyling path for each.
     */
    private boolean flag = true;
    private boolean xxx = true; //点击第7位加号，显示与隐藏

    /**
     * Cached value returned by getText(); null until checkAndCommit(), setText() or clearText()
     * first assigns it.
     */
    private String text;

    /**
     * Created by the first getKeyboard() call and reused afterwards; setText() skips its label
     * update while this is still null.
     */
    KeyboardUtil keyboardUtil;

    /**
     * The attributes must be read before initViews(), which builds box children using the count
     * and gaps read here.
     */
    public CarCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);


        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.dalimao.corelibrary.R.styleable.vericationCodeInput);

        box = typedArray.getInt(com.dalimao.corelibrary.R.styleable.vericationCodeInput_box, 4);

        childHPadding = (int) typedArray.getDimension(com.dalimao.corelibrary.R.styleable.vericationCodeInput_child_h_padding, 0);

        childVPadding = (int) typedArray.getDimension(com.dalimao.corelibrary.R.styleable.vericationCodeInput_child_v_padding, 0);

        boxBgFocus = typedArray.getDrawable(com.dalimao.corelibrary.R.styleable.vericationCodeInput_box_bg_focus);

        boxBgNormal = typedArray.getDrawable(com.dalimao.corelibrary.R.styleable.vericationCodeInput_box_bg_normal);

        inputType = typedArray.getString(com.dalimao.corelibrary.R.styleable.vericationCodeInput_inputType);

        initViews();

    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
        // Builds one EditText per box; each child's id equals its index, which the touch handler
        // and getKeyboard() rely on to map a box to index_cur.
        for (int i = 0; i < box; i++) {


            final EditText editText = (EditText) LayoutInflater.from(getContext()).inflate(R.layout.view_car_edittext, null);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            layoutParams.bottomMargin = childVPadding;
            layoutParams.topMargin = childVPadding;
            layoutParams.leftMargin = childHPadding;
            layoutParams.rightMargin = childHPadding;
            layoutParams.gravity = Gravity.CENTER;

            editText.setLayoutParams(layoutParams);
            editText.setCursorVisible(false);
            // Each box holds at most one character, so onKey overwrites a filled box instead of
            // appending.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setId(i);
            editText.setEms(1);
            editText.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // When every box is empty a tap on any box starts entry at box 0, e.g.
                        // tapping the fourth empty box still focuses box 0.
                        if (checkIsNull()) {
                            index_cur = 0;
                        } else {
                            index_cur = editText.getId();
                        }
                        flag = false;
                        focus();
                        // Returning true consumes the down event, so the EditText's own
                        // onTouchEvent does not receive it.
                        return true;
                    } else {
                        return false;
                    }
                }
            });
            // The last box starts with the plus image; all others start with the empty-box
            // background.
            if (i == box - 1) {
                editText.setBackgroundResource(R.mipmap.new_car_add);
            } else {
                editText.setBackgroundResource(R.drawable.car_no_not_bg);
            }

            addView(editText, i);

        }
    }


    @SuppressLint("ResourceAsColor")
    private KeyboardView.OnKeyboardActionListener listener_vin = new KeyboardView.OnKeyboardActionListener() {

        @Override
        public void onPress(int primaryCode) {

        }

        @Override
        public void onRelease(int primaryCode) {

        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Every code other than -3 is written into the current box as the character with that
            // code.
            if (primaryCode == -3){ //delete
                delect();
            }else {
                EditText child = (EditText) getChildAt(index_cur);
                Editable editable = child.getText();
                // The index-7 branches in this class key on the last box when the widget has eight
                // boxes; here the plus image is dropped before the character is written.
                if (index_cur==7){
                    child.setBackgroundResource(R.drawable.car_no_bg);
                }
                if (editable.length() > 0) {
                     editable.replace(0, 1, Character.toString((char) primaryCode));
                } else {
                    editable.insert(0, Character.toString((char) primaryCode));
                }
                if (!TextUtils.isEmpty(child.getText().toString())) {
                    // Box 0 gets the highlighted background with white text; later boxes get the
                    // filled background.
                    if (index_cur ==0){
                        child.setBackgroundResource(R.drawable.edit_one_select_bg);
                        child.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        child.setBackgroundResource(R.drawable.car_no_bg);
                    }
                }
                    // The index stops at the last child, so with eight boxes further keys at index
                    // 7 keep overwriting that box.
                    if (index_cur < getChildCount() - 1){
                        index_cur++;
                    }

                // Marks the focus change as key-driven so getKeyboard() restyles only the box just
                // advanced to.
                flag = true;
                focus();
            }

            checkAndCommit();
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


    /**
     * 获取软键盘
     */
    private void getKeyboard(EditText ed, boolean flag) {


        // The parameter flag shadows the field. The context is cast to Activity, so this widget
        // must live in an Activity; the utility is created with the box passed on the first call
        // and kept for later calls.
        if (keyboardUtil == null) {
            keyboardUtil = new KeyboardUtil((Activity)getContext(), ed, "");
        }

        // Reinstalled on each call; touching the keyboard re-focuses the box at index_cur and
        // returns false so the keyboard still handles the touch.
        keyboardUtil.getmKeyboardView().setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText child = (EditText) getChildAt(index_cur);
                child.requestFocus();
                return false;
            }
        });
        keyboardUtil.setCarNoLetters(listener_vin);
        KeyboardUtil.hideInput((Activity) getContext(),ed);
       keyboardUtil.hideSoftInputMethod();
        // Key-driven path: box 0 uses keyboard mode 1 and every other box mode 3.
        if (flag) { //新增的数据
            if (index_cur == 0) {
                if (!TextUtils.isEmpty(ed.getText().toString())) {
                    keyboardUtil.setLable(ed.getText().toString());
                }else {
                    ed.setBackgroundResource(R.drawable.car_no_bg);
                }
                keyboardUtil.changeKeyboard(1);
            } else {
                keyboardUtil.changeKeyboard(3);
            }
            // With flag true the current box is shown as selected, except boxes 0 and 7.
            if (index_cur!=7){
                if (index_cur!=0){
                    ed.setBackgroundResource(R.drawable.car_no_select_bg);
                }
            }
            keyboardUtil.showKeyboard();
        } else {
            // Touch-driven path: the keyboard is shown first, then every box is repainted, the
            // touched one as selected and the others by whether they hold text.
            keyboardUtil.showKeyboard();
            for (int j = 0; j < box; j++) {
                EditText ed1 = (EditText) getChildAt(j);
                if (ed.getId() == ed1.getId()) {
                    if (j == 0) {
                        if (!TextUtils.isEmpty(ed1.getText().toString())) {
                            keyboardUtil.setLable(ed.getText().toString());
                            ed1.setBackgroundResource(R.drawable.edit_one_select_bg);
                            ed1.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            ed.setBackgroundResource(R.drawable.car_no_select_bg);
                        }
                        keyboardUtil.changeKeyboard(1);
                    } else {
                        keyboardUtil.changeKeyboard(3);

                        // Tapping the empty box at index 7 toggles it: the first tap shows it
                        // selected with the keyboard up, the second restores the plus image and
                        // hides the keyboard, the third selects it again. This is reachable only
                        // while some box holds text, since a tap with all boxes empty is
                        // redirected to box 0.
                        if (j == 7 && TextUtils.isEmpty(ed.getText().toString())) {
                            if (xxx) {
                                ed.setBackgroundResource(R.drawable.car_no_select_bg);
                                xxx = false;
                            } else {
                                ed.setBackgroundResource(R.mipmap.new_car_add);
                                xxx = true;
                               keyboardUtil.hideKeyboard();
                            }
                        } else {
                            ed.setBackgroundResource(R.drawable.car_no_select_bg);
                        }

                    }
                } else {
                    // Boxes other than the touched one go back to their idle look when empty (plus
                    // image at index 7) or to the filled look when not, box 0 with white text.
                    if (TextUtils.isEmpty(ed1.getText().toString())) {
                        if (j != 7) {
                            ed1.setBackgroundResource(R.drawable.car_no_not_bg);
                        }else {
                            ed1.setBackgroundResource(R.mipmap.new_car_add);
                        }
                    } else {
                        if (j == 0){
                            ed1.setBackgroundResource(R.drawable.edit_one_select_bg);
                            ed1.setTextColor(getResources().getColor(R.color.white));
                        }else {
                            ed1.setBackgroundResource(R.drawable.car_no_bg);
                        }

                    }

                }
            }

        }


    }



    /**
     * 检查是否输入框的值都为空
     *
     * @return
     */
    private boolean checkIsNull() {
        // Concatenates every box's text, so this is true only when all boxes are empty; one
        // character anywhere makes it false.
        String editContent = "";
        for (int j = 0; j < box; j++) {
            EditText ed = (EditText) getChildAt(j);
            editContent = editContent + ed.getText().toString();
        }
        if (editContent.length() == 0) {
            return true;
        }
        return false;
    }

    //清除控件的text
    public void clearText() {
        // Empties every box and resets index_cur to 0 and the cached text to an empty string; only
        // box 0's background is reset, the others keep their current backgrounds.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            EditText childAt = (EditText) getChildAt(i);
            if (i == 0) childAt.setBackgroundResource(R.drawable.car_no_not_bg);
            childAt.setText("");
        }
        index_cur = 0;
        text = "";
    }

    public void setText(String text) {
        // Null or empty input is ignored: boxes, index_cur and the cached text stay as they were.
        if (!TextUtils.isEmpty(text)) {
            int childCount = getChildCount();
            // With eight boxes and "AB12345", the first character is not Chinese, so index is 1
            // and A through 5 land in boxes 1 through 7.
            int len = Math.min(text.length(), childCount);
            // without a leading Chinese character the first box stays empty
            int index=AppUtils.isChinese(text.substring(0,1))?0:1;
            // Boxes past the written range are not cleared, so shorter input leaves earlier
            // characters in later boxes.
            for (int i = 0; i < len && i + index < childCount; i++) {
                // With an offset of 1, characters that would fall past the final box are skipped.
                EditText child = (EditText) getChildAt(i+index);
                child.setText(text.substring(i, i + 1));
                // Box 0 is highlighted only when a leading Chinese character lands in it; setLable
                // runs only if the keyboard has already been created.
                if (index == 0 && i == 0) {
                    if (keyboardUtil !=null){
                        keyboardUtil.setLable(child.getText().toString());
                    }
                    child.setBackgroundResource(R.drawable.edit_one_select_bg);
                    child.setTextColor(getResources().getColor(R.color.white));
                }else {
                    if (TextUtils.isEmpty(child.getText().toString())) { //text为空
                        if (i != 7) {
                            child.setBackgroundResource(R.drawable.car_no_not_bg);
                        }else {
                            child.setBackgroundResource(R.mipmap.new_car_add);
                        }
                    } else {
                        child.setBackgroundResource(R.drawable.car_no_bg);
                    }
                }
            }

            // The whole input string is cached even when characters were skipped, so getText() can
            // return more than the boxes show; index_cur is not changed.
            this.text = text;
        }
    }

    /**
     * Returns the cached string, which reflects the boxes only as of the last checkAndCommit(),
     * setText() or clearText().
     */
    public String getText() {

        return text;
    }

    private void checkAndCommit() {
        // Joins the non-empty boxes in order, so gaps close up: boxes "京", "", "A" give "京A". The
        // result replaces the cached text and goes to the listener when one is set.
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < box; i++) {
            EditText child = (EditText) getChildAt(i);
            String text = child.getText().toString();
            if (text.length() != 0)
                code.append(text);
        }
        text = code.toString();

        Log.d(TAG, "checkAndCommit:" + code.toString());
        if (listener != null) {
            listener.onComplete(code.toString());
        }

    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the state to each box only; super.setEnabled is not called, so this group's own
        // enabled flag stays as it was.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {

        // Children declared in XML get LinearLayout params, matching the params initViews() gives
        // its boxes.
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int mWidth = getMeasuredWidth();
        if (mWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            mWidth = getScreenWidth() - ScreenUtil.dip2px(getContext(), 150);
        }

        Log.d(getClass().getName(), "onMeasure width " + mWidth);
        int count = getChildCount();

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
        }
        if (count > 0) {

            View childView1 = getChildAt(0);
            int measuredWidth = childView1.getMeasuredWidth();
            if (mWidth != ViewGroup.LayoutParams.WRAP_CONTENT) {

                // Splits the leftover width into count + 1 equal gaps, e.g. 1000px for eight 100px
                // boxes gives (1000 - 800) / 9 = 22; when the boxes are wider than the space the
                // gap goes negative, e.g. 700px gives -11, and the boxes overlap.
                childHPadding = (mWidth - measuredWidth * count) / (count + 1);

            }
            int measuredHeight = childView1.getMeasuredHeight() + 2 * childVPadding;

            // The requested width is boxes plus gaps, 8 * 100 + 22 * 9 = 998 in the example, which
            // resolveSize then fits to the parent's spec.
            setMeasuredDimension(resolveSize((measuredWidth * count) + (childHPadding) * (count + 1), widthMeasureSpec),
                    resolveSize(measuredHeight, heightMeasureSpec));
        }
    }

    private int getScreenWidth() {

        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.d(getClass().getName(), "onLayout width = " + getMeasuredWidth());
        int childCount = getChildCount();

        // Places boxes left to right using only the gaps from onMeasure, ignoring margins, and
        // forces each one visible; with a 22px gap and 100px boxes, box 0 starts at 22 and box 1
        // at 144.
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            childView.setVisibility(View.VISIBLE);
            int measuredWidth = childView.getMeasuredWidth();
            int measuredHeight = childView.getMeasuredHeight();
            int left = (childHPadding + measuredWidth) * i + childHPadding;
            int top = childVPadding;
            int right = left + measuredWidth;
            int bottom = top + measuredHeight;
            childView.layout(left, top, right, bottom);
        }
    }

    /**
     * Index of the box that takes the next key: set by touches, advanced by onKey, moved back by
     * delect() and reset by clearText(). It stays within 0 to childCount - 1.
     */
    int index_cur = 0;

    /**
     * Backspace on an empty box restores its idle look, then steps back and erases the previous
     * box, e.g. boxes "京A" with index_cur 2 clear box 1 and leave index_cur at 1.
     */
    private void delect(){
        EditText child = (EditText) getChildAt(index_cur);
        if (TextUtils.isEmpty(child.getText().toString())) {//如果是空的并且删除的是第八个加号
            if (index_cur==box-1){
                child.setBackgroundResource(R.mipmap.new_car_add);
            }else {
                child.setBackgroundResource(R.drawable.car_no_not_bg);
            }
            if (index_cur > 0) index_cur--;
            child = (EditText) getChildAt(index_cur);
        } else {
            // A filled box at index 7 is erased and shown with the plus image again, and selection
            // moves back to box 6 without erasing it; the early return skips the shared steps
            // below.
            if (index_cur == 7) {

                child.getText().delete(0, 1); //退格
                child.setBackgroundResource(R.mipmap.new_car_add);
                if (index_cur > 0) index_cur--;
                EditText temp = (EditText) getChildAt(index_cur);
                temp.setBackgroundResource(R.drawable.car_no_select_bg);
                temp.requestFocus();
                return;
            }
        }

        // Shared path: the box now at index_cur is shown selected and loses its character, so a
        // filled box other than index 7 is erased in place and index_cur stays put.
        child.setBackgroundResource(R.drawable.car_no_select_bg);
        if (index_cur == 0){
            // keyboardUtil is already set here, because keys only arrive after getKeyboard() has
            // registered listener_vin.
            keyboardUtil.setLable("");
            keyboardUtil.changeKeyboard(1);
        }
        if (child.getText().length() > 0) child.getText().delete(0, 1); //退格
        child.requestFocus();
    }


    /**
     * Acts only when index_cur is in range, then lets getKeyboard() show the keyboard and restyle
     * according to the current flag.
     */
    private void focus() {
        int count = getChildCount();
        if (index_cur < count) {

            EditText child = (EditText) getChildAt(index_cur);
            child.requestFocus();
            getKeyboard(child,flag);
        }
    }

}
