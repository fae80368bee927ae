/*
 * Draws a ring: a translucent white full circle as the track, then a red round-capped arc starting
 * at twelve o'clock and sweeping clockwise by the percentage given to setPercentage.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/*
 * Desc 圆环进度：灰色底环上从顶部顺时针画出百分比
 */
public class CirclePercentView extends View {

    private Paint mBackPaint;
    private Paint mProgressPaint;
    private RectF mRect = new RectF();
    private int mPercentage;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4dp wide, converted to pixels with the screen density.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(0x66FFFFFF);
        mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.RED);
    }

    /**
     * @param percentage 0 to 100
     */
    public void setPercentage(int percentage) {
        // Clamped so the sweep stays within one turn: 150 becomes 100 and -5 becomes 0; invalidate
        // schedules the redraw.
        mPercentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // Inset by half the stroke so the stroke is not clipped at the edges; the ring fits the
        // smaller side and sits at the top-left.
        mRect.set(half, half, size - half, size - half);
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // -90 degrees is the top; 25 percent sweeps 360 * 25 / 100 = 90 degrees, ending at three
        // o'clock.
        canvas.drawArc(mRect, -90, 360f * mPercentage / 100, false, mProgressPaint);
    }
}
