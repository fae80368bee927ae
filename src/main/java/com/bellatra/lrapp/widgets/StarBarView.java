/*
 * Draws starMaxNumber five-pointed stars in a row, starSize wide and starDistance apart, and fills
 * the first starMark of them. onMeasure sizes the view to fit the row exactly, onTouchEvent sets
 * starMark from the finger's x position and redraws only when it changes, and onDraw rebuilds each
 * star's path around its centre.
 */
package com.bellatra.lrapp.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级条：画出若干颗星，点击或滑动选择前n颗
 */
public class StarBarView extends View {

    private static final int COLOR_FILL = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFDDDDDD;

    private int starMaxNumber = 5;
    /**
     * Number of filled stars, from 0 to starMaxNumber; setStarMaxNumber clamps it when the maximum
     * shrinks.
     */
    private int starMark = 0;
    private int starSize;
    private int starDistance;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 20 dp stars with 6 dp gaps, 40 px and 12 px at density 2.
        starSize = (int) (20 * density);
        starDistance = (int) (6 * density);
    }

    public void setStarMaxNumber(int starMaxNumber) {
        this.starMaxNumber = starMaxNumber;
        if (starMark > starMaxNumber) {
            starMark = starMaxNumber;
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n stars plus n - 1 gaps: 5 stars of 40 px with 12 px gaps is 200 + 48 = 248 px; max
        // keeps zero stars from giving a negative width.
        int width = starMaxNumber * starSize + Math.max(0, starMaxNumber - 1) * starDistance;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The star under the finger and all before it are marked; left of the first star marks none.
        int x = (int) event.getX();
        // Each star and the gap after it form one slot: with 52 px slots, x = 110 gives 110 / 52 +
        // 1 = 3; a touch in a gap counts for the star before it, and x past the row is capped at
        // starMaxNumber.
        int mark = x <= 0 ? 0 : Math.min(starMaxNumber, x / (starSize + starDistance) + 1);
        if (mark != starMark) {
            starMark = mark;
            invalidate();
        }
        // Every event is consumed, down, move and up alike, so dragging keeps updating the mark.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = starSize / 2f;
        for (int i = 0; i < starMaxNumber; i++) {
            // x centre of star i; its y centre is r, so the top point touches y = 0.
            float cx = i * (starSize + starDistance) + r;
            path.reset();
            // Ten vertices alternate the outer radius r and an inner radius of 0.4 r, 36 degrees
            // apart, starting straight up at -90 degrees.
            for (int j = 0; j < 10; j++) {
                float radius = j % 2 == 0 ? r : r * 0.4f;
                double angle = Math.PI / 5 * j - Math.PI / 2;
                float x = (float) (cx + radius * Math.cos(angle));
                float y = (float) (r + radius * Math.sin(angle));
                if (j == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            // Stars with index below starMark are filled: starMark 3 fills stars 0, 1 and 2.
            paint.setColor(i < starMark ? COLOR_FILL : COLOR_EMPTY);
            canvas.drawPath(path, paint);
        }
    }
}
