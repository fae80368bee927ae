/*
 * An ImageView that takes the width its parent offers and sets its height from the drawable's
 * aspect ratio, so the whole image shows at full width.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/*
 * Desc 宽度固定，高度按图片比例自适应的ImageView
 */
public class ResizableImageView extends AppCompatImageView {

    public ResizableImageView(Context context) {
        super(context);
    }

    public ResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        // Drawables without an intrinsic width, such as colours that report -1, fall back to
        // normal measuring.
        if (d != null && d.getIntrinsicWidth() > 0) {
            // For example a 750x300 picture in a 1080px wide view is 432px high.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height spec is ignored and the result is rounded up.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
