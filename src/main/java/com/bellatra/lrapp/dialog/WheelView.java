/*
 * Draws the adapter's items as text rows centred on currentItem, the current row between two lines
 * in black, its neighbours in grey, and turns vertical drags into index changes. A drag
 * accumulates in scrollingOffset; every full row height moved steps currentItem by one through
 * setCurrentItem, which tells the listeners, and on release a drag past half a row steps once more
 * before the offset returns to zero. A cyclic wheel wraps indices with a floor modulo, a
 * non-cyclic one stops at its ends. Without an adapter it measures zero width, draws nothing and
 * ignores drags.
 */
package com.bellatra.lrapp.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Numeric wheel view: the current item in the middle row between lines, its neighbours above and
 * below; dragging up or down by one row height moves one item.
 */
public class WheelView extends View {

    /**
     * Rows shown, the current one in the middle.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    /**
     * Index into the adapter, kept within 0 to count-1 by setCurrentItem and setAdapter.
     */
    private int currentItem = 0;
    private boolean isCyclic = false;
    private String label;
    /**
     * Called in the order they were added, on every index change made through setCurrentItem,
     * drags included.
     */
    private List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    private Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint linePaint = new Paint();
    /**
     * Row height in pixels, fixed at construction; it sets the measured height of five rows and
     * the drag distance for one item step.
     */
    private int itemHeight;
    /**
     * Y of the previous touch event, so each move adds only its own distance.
     */
    private float lastTouchY;
    /**
     * Pixels the rows are drawn shifted from rest, positive when dragged down; the move loops keep
     * it within a row of zero, except at a non-cyclic wheel's end, and release resets it to 0.
     */
    private float scrollingOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(0xFF999999);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        // E.g. 18sp at a scale of 2 gives 36px text and 72px rows.
        itemHeight = (int) (textSize * 2);
    }

    /**
     * The current item is kept, cut down to the last item when the new adapter is shorter.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // E.g. index 30 with a new 28-item adapter becomes 27, and an empty adapter gives 0;
        // listeners are not told of this change.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        // The width depends on the adapter's maximum length, so layout is redone.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    /**
     * Text drawn after the current item, e.g. " 年".
     */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cyclic wheel wraps an index outside the items around, another one ignores it.
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Floor modulo keeps negatives in range: with 12 items, -1 becomes 11 and 13 becomes
            // 1.
            index = ((index % count) + count) % count;
        }
        // Setting the current index again notifies no one and draws nothing.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        if (adapter != null) {
            StringBuilder longest = new StringBuilder();
            // The width is that many zeros plus the label, measured in the value paint, plus one
            // row height of padding; e.g. 4 digits and " 年" measure "0000 年".
            for (int i = 0; i < adapter.getMaximumLength(); i++) {
                longest.append('0');
            }
            width = (int) (valuePaint.measureText(longest.toString() + (label != null ? label : "")) + itemHeight);
        }
        // The height asks for five rows; resolveSize lets the parent's spec cap or fix both sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        int centerTop = (getHeight() - itemHeight) / 2;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
        // Puts the text's vertical centre, midway between ascent and descent, on the middle of the
        // row.
        float baseline = centerTop + (itemHeight - valuePaint.ascent() - valuePaint.descent()) / 2;
        int half = VISIBLE_ITEMS / 2;
        // Draws one extra row past each visible edge, i from -3 to 3, so a row being dragged into
        // view is already there.
        for (int i = -half - 1; i <= half + 1; i++) {
            String text = itemText(currentItem + i);
            if (text == null) {
                continue;
            }
            // Each row sits i row heights from the centre, moved by the live drag offset.
            float y = baseline + i * itemHeight + scrollingOffset;
            if (i == 0) {
                canvas.drawText(label != null ? text + label : text, getWidth() / 2f, y, valuePaint);
            } else {
                canvas.drawText(text, getWidth() / 2f, y, itemPaint);
            }
        }
    }

    /**
     * Wraps like setCurrentItem; null means a non-cyclic wheel has no row there, and onDraw leaves
     * that row blank.
     */
    private String itemText(int index) {
        int count = adapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return null;
            }
            index = ((index % count) + count) % count;
        }
        return adapter.getItem(index);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            // Touches are consumed even without an adapter, so views under the wheel never get
            // them.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                scrollingOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // Dragging down by a row shows the item above; a non-cyclic wheel stops at its ends.
                while (scrollingOffset >= itemHeight && (isCyclic || currentItem > 0)) {
                    scrollingOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                // Dragging up by a row shows the item below.
                while (scrollingOffset <= -itemHeight && (isCyclic || currentItem < adapter.getItemsCount() - 1)) {
                    scrollingOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released between rows, the wheel settles on the nearer one.
                if (scrollingOffset > itemHeight / 2f) {
                    setCurrentItem(currentItem - 1);
                } else if (scrollingOffset < -itemHeight / 2f) {
                    setCurrentItem(currentItem + 1);
                }
                // Reset after the settle step, so the next drag starts from rest; e.g. a release
                // at +0.6 rows moves one item back and redraws at rest.
                scrollingOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
