/*
 * Draws a horizontal member-level track: one ring per level entry at even spacing, with grey
 * segments between the rings. Over these it draws filled dots and a line up to a fractional step,
 * the level names above and thresholds below, and an icon above each ring. setTitles supplies the
 * levels and forces a new measure. onMeasure derives the spacing, end points and vertical centre
 * that every draw method reads. setProgress sets the step and the highlighted text. onDraw draws
 * track, progress and text in that order; drawText asks Glide for each icon, the callbacks fill
 * listIcon, and the icons are painted only when every title index has a bitmap.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.capgemini.app.bean.MemberScoreBean;
import com.bellatra.lrapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 会员等级进度条
 */
public class StepHorizontalView extends View {
    /**
     * 内容
     */
    private String progressText = "";
    /**
     * 起始位置X点
     */
    private float startX;
    /**
     * 停止位置X点
     */
    private float stopX;
    /**
     * 宽度
     */
    private int bgWidth;
    /**
     * 高度
     */
    private int bgHeight;
    /**
     * 背景圆半径
     */
    private float bgRadius;
    /**
     * 进度圆半径
     */
    private float proRadius;
    /**
     * 背景线宽度
     */
    private int lineBgWidth;
    /**
     * 进度线宽度
     */
    private int lineProWidth;
    /**
     * 背景颜色
     */
    private int bgColor;
    /**
     * 进度颜色
     */
    private int proColor;
    /**
     * 间距
     */
    private int interval;
    /**
     * 圆心Y点
     */
    private float bgCenterY;
    /**
     * 字体边距
     */
    private int textPadding;
    /**
     * 字体大小
     */
    private int textSize;
    /**
     * 起始位置
     */
    private float startLine;
    /**
     * 停止位置
     */
    private float stopLine;
    /**
     * 底部画笔
     */
    private Paint bgPaint;
    /**
     * 进度画笔
     */
    private Paint proPaint;
    /**
     * 文字画笔
     */
    private Paint textPaint;
    /**
     * 大字体画笔
     */
    private Paint textPaintBig;
    /**
     * 描边画笔
     */
    private Paint strokePaint;
    /**
     * 进度
     */
    private float proStep;
    private Map<String, Integer> map;
    /**
     * 标题
     */
    private List<MemberScoreBean.MemberLevelInfosBean> titles = new ArrayList<>();
    /**
     * Icon size in pixels, used both as the Glide target size and as the height of the band that
     * onMeasure reserves above the rings.
     */
    int iconWith = 60;
    int iconHeight = 60;
    /**
     * Downloaded icons keyed by title index, so a repeated load for the same index replaces its
     * entry and the size never exceeds the number of distinct indexes.
     */
    HashMap<Integer, IconBean> listIcon = new HashMap<>();

    public StepHorizontalView(Context context) {
        this(context, null);
    }

    public StepHorizontalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepHorizontalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each fallback below is a raw pixel value, because getDimension returns its default
        // unscaled; proStep falls back to 1, which puts the progress exactly on the second ring.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FlowViewHorizontal);
        bgRadius = a.getDimension(R.styleable.FlowViewHorizontal_h_bg_radius, 10);
        proRadius = a.getDimension(R.styleable.FlowViewHorizontal_h_pro_radius, 8);

        lineBgWidth = (int) a.getDimension(R.styleable.FlowViewHorizontal_h_bg_width, 3);
        bgColor = a.getColor(R.styleable.FlowViewHorizontal_h_bg_color, getResources().getColor(R.color.line_bg));

        lineProWidth = (int) a.getDimension(R.styleable.FlowViewHorizontal_h_pro_width, 2);
        proColor = a.getColor(R.styleable.FlowViewHorizontal_h_pro_color, getResources().getColor(R.color.main_bg));
        textPadding = (int) a.getDimension(R.styleable.FlowViewHorizontal_h_text_padding, 20);
        textSize = (int) a.getDimension(R.styleable.FlowViewHorizontal_h_textsize, 18);
        proStep = a.getFloat(R.styleable.FlowViewHorizontal_h_pro_step, 1);

        a.recycle();
        initView();
    }


    private void initView() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        // 设置画笔样式：空心
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(proColor);
        // Integer division halves the ring outline width, so the default width 2 gives 1 and a
        // width of 1 gives 0, which Paint draws as a hairline.
        strokePaint.setStrokeWidth(lineProWidth / 2);

        // 进度底部
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setColor(bgColor);
        bgPaint.setStrokeWidth(lineBgWidth);
        // The track and progress paints also carry text settings because drawText uses them for
        // the threshold values of the other levels and for the progress text.
        bgPaint.setTextSize(textSize);
        bgPaint.setTextAlign(Paint.Align.CENTER);

        // 进度
        proPaint = new Paint();
        proPaint.setAntiAlias(true);
        proPaint.setStyle(Paint.Style.FILL);
        proPaint.setColor(proColor);
        proPaint.setStrokeWidth(lineProWidth);
        proPaint.setTextSize(textSize);
        proPaint.setTextAlign(Paint.Align.CENTER);

        // 文字画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.black));
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // 文字画笔
        textPaintBig = new TextPaint();
        // Bold and 10% larger, this paint marks only the title of the level the progress currently
        // falls inside.
        textPaintBig.setFakeBoldText(true);
        textPaintBig.setAntiAlias(true);
        textPaintBig.setColor(getResources().getColor(R.color.black));
        textPaintBig.setTextSize(textSize * 1.1f);
        textPaintBig.setTextAlign(Paint.Align.CENTER);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // In any other mode bgWidth keeps its previous value, which is 0 on the first pass.
        if (widthMode == MeasureSpec.EXACTLY) {
            bgWidth = widthSize;
        }
        // Float division spreads the width left between the paddings and one ring diameter over
        // the gaps; e.g. width 1000, padding 20 each side, radius 10 and 5 titles give
        // (1000-20-40-20)/4 = 230.
        interval = (int) ((bgWidth - bgRadius * 2 - getPaddingRight() - getPaddingLeft()) / (titles.size() - 1));
        startLine = getPaddingLeft();
        stopLine = getPaddingLeft() + interval * (titles.size() - 1);
        // Ring centres are startX + interval * i; with padding 20 and radius 10 the first centre
        // is at 30, the next at 260.
        startX = getPaddingLeft() + bgRadius;
        stopX = stopLine + bgRadius;

        // The icon band, the title text and the ring radius stack above the centre line; with no
        // top padding, radius 10, textPadding 20 and textSize 18 the centre is 0+10+20+9+60 = 99.
        bgCenterY = getPaddingTop() + bgRadius + textPadding + textSize / 2 + iconHeight;
        // The height adds room for the value text below the rings, e.g. 99+18+20+5 = 142 with the
        // numbers above.
        bgHeight = (int) (bgCenterY + textSize + textPadding + bgRadius / 2);

        // 宽度沿用父容器，高度按内容计算
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(bgHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without titles there are no ring positions, so nothing is drawn, icon loading included.
        if (titles == null || titles.isEmpty()) {
            return;
        }
        // 底部
        drawBg(canvas);
        // 进度
        drawProgress(canvas);
        // 底部标题和内容
        drawText(canvas);

        // 等级图标
        if (listIcon.size() == titles.size()) {
            // The icons are painted last so they sit over the track, and only once every title
            // index has a bitmap.
            drawIcon(canvas);

        }

    }


    /**
     * 底部标题和内容
     */
    private void drawText(@NonNull Canvas canvas) {
        MemberScoreBean.MemberLevelInfosBean levelInfosBean;
        String valueStr;
        // Each pass draws one level's title and threshold centred on its ring and then requests
        // that level's icon, so every redraw starts a Glide load per title.
        for (int i = 0; i < titles.size(); i++) {
            levelInfosBean = titles.get(i);
            if (levelInfosBean == null) {
                continue;
            }
            // The threshold is prefixed with " /" so that it reads as a denominator after
            // progressText on the second level.
            valueStr = " /" + levelInfosBean.getLevelStartValue();
            // A level is current when the step lies strictly between i and i+1, e.g. proStep 1.4
            // selects i = 1; a whole-number step selects no level.
            if (i < proStep && i + 1 > proStep) {
                // 当前正在处于的等级
                // 文字标题
                canvas.drawText(levelInfosBean.getLevelName(), startX + interval * i, bgCenterY - textPadding + textSize - (bgRadius < proRadius ? proRadius : bgRadius), textPaintBig);

                // Only the second level shows the progress text, followed in the same row by its
                // threshold, with the pair centred on the ring.
                if (i == 1) {
                    // 获取文字长度
                    float[] widthFloat = getTextBounds(progressText, valueStr, i);
                    // Titles are drawn above the centre line and values below it, each offset by
                    // the larger of the two radii so that the text clears whichever circle is
                    // bigger.
                    canvas.drawText(progressText, widthFloat[0], bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), proPaint);
                    canvas.drawText(valueStr, widthFloat[1], bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), textPaint);
                } else {
                    canvas.drawText(levelInfosBean.getLevelStartValue(), startX + interval * i, bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), textPaint);
                }
            } else {
                // 文字标题
                canvas.drawText(levelInfosBean.getLevelName(), startX + interval * i, bgCenterY - textPadding + textSize - (bgRadius < proRadius ? proRadius : bgRadius), textPaint);
                // On a level that is not current, the threshold after the progress text uses the
                // grey track paint instead of the black text paint.
                if (i == 1) {
                    // 获取文字长度
                    float[] widthFloat = getTextBounds(progressText, valueStr, i);
                    canvas.drawText(progressText, widthFloat[0], bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), proPaint);
                    canvas.drawText(valueStr, widthFloat[1], bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), bgPaint);
                } else {
                    canvas.drawText(levelInfosBean.getLevelStartValue(), startX + interval * i, bgCenterY + textPadding + (bgRadius < proRadius ? proRadius : bgRadius), bgPaint);
                }
            }
            // 直接下载，绘制
            downLoadIcon(levelInfosBean.getLevelIcon(), startX + interval * i - iconWith / 2, getPaddingTop(), i);
        }
    }

    /**
     * 直接下载，绘制
     */
    private void downLoadIcon(String icon, final float x, final float y, final int index) {
        // The icon is loaded at iconWith by iconHeight and placed so that it is centred on the
        // ring horizontally, with its top at the top padding.
        Glide.with(this)
                .asBitmap()
                .override(iconWith, iconHeight)
                .load(icon)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull final Bitmap glideBitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The callback records the bitmap with the position computed when the
                        // request was made.
                        listIcon.put(index, new IconBean(glideBitmap, x, y));
                        // A redraw is requested only when the map holds as many entries as there
                        // are titles, so partial sets are never shown.
                        if (listIcon.size() == titles.size()) {
                            invalidate();
                        }
                    }
                });
    }

    /**
     * 绘制icon
     */
    private void drawIcon(Canvas canvas) {
        // Bitmaps are drawn at their stored coordinates, not recomputed from the current spacing.
        for (Integer key : listIcon.keySet()) {
            IconBean iconBean = listIcon.get(key);
            canvas.drawBitmap(iconBean.getBitmap(), iconBean.getX(), iconBean.getY(), bgPaint);
        }
    }


    /**
     * 计算两段文本拼接居中时各自的绘制X坐标
     */
    private float[] getTextBounds(String text, String textTwo, int num) {
        // Both strings are measured with proPaint; the paints that draw them share its text size.
        Rect rect = new Rect();
        // 获取文本的边界框
        proPaint.getTextBounds(text, 0, text.length(), rect);
        // 计算文本宽度
        int textWidth = rect.width();

        Rect rect1 = new Rect();
        // 获取文本的边界框
        proPaint.getTextBounds(textTwo, 0, textTwo.length(), rect1);
        // 计算文本宽度
        int textWidthTwo = rect1.width();

        // The drawing paints centre their text, so each returned X is a centre; e.g. ring at 260
        // with widths 40 and 60 gives 260-50+20 = 230 and 260+50-30 = 280, leaving the pair
        // touching. Integer halves can shift this by a pixel.
        return new float[]{startX + interval * num - (textWidth + textWidthTwo) / 2 + rect.width() / 2, startX + num * interval + (textWidth + textWidthTwo) / 2 - rect1.width() / 2};
    }

    /**
     * 绘制底部背景
     */
    private void drawBg(Canvas canvas) {
        // 起始位置左右两端圆的半径
        float circleRadius = bgRadius;
        for (int i = 0; i < titles.size() - 1; i++) {
            // Each segment runs from the right edge of ring i to the left edge of ring i+1; e.g.
            // padding 20, radius 10 and interval 230 give 40 to 250. These assignments overwrite
            // the values onMeasure stored in startLine and stopLine.
            startLine = getPaddingLeft() + interval * i + circleRadius * 2;
            stopLine = startLine + interval - (circleRadius * 2);
            canvas.drawLine(startLine, bgCenterY, stopLine, bgCenterY, bgPaint);
        }
        for (int i = 0; i < titles.size(); i++) {
            // The rings are outlines in the progress colour, so the filled progress dots drawn
            // afterwards fill them in.
            canvas.drawCircle(startX + interval * i, bgCenterY, bgRadius, strokePaint);
        }
    }

    /**
     * 绘制进度
     */
    private void drawProgress(Canvas canvas) {
        // Dots are filled for every ring index up to the whole part of the step, e.g. indexes 0
        // and 1 for a step of 1.4.
        for (int i = 0; i <= proStep; i++) {
            canvas.drawCircle(startX + interval * i, bgCenterY, proRadius, proPaint);
        }
        // The line starts at the right edge of the first ring and ends one radius short of the
        // fractional position, e.g. from 40 to 30+1.4*230-10 = 342.
        canvas.drawLine(startX + bgRadius, bgCenterY, startX + proStep * interval - bgRadius, bgCenterY, proPaint);
    }

    /**
     * 设置展示的数值
     *
     * @param proStep      进度标志
     * @param progressText 进度文字
     */
    public void setProgress(float proStep, String progressText) {
        // Only a redraw is requested, since the step and text do not affect the measured size.
        this.proStep = proStep;
        this.progressText = progressText;
        invalidate();
    }

    public void setTitles(List<MemberScoreBean.MemberLevelInfosBean> titles) {
        // interval and the circle positions are derived in onMeasure from the number of titles, so
        // new titles measure and draw the view again.
        this.titles = titles;
        requestLayout();
        invalidate();
    }

    /**
     * Holds a downloaded icon bitmap together with the top-left point where drawIcon paints it.
     */
    class IconBean {
        private Bitmap bitmap;
        private float x;
        private float y;

        public IconBean(Bitmap bitmap, float x, float y) {
            this.bitmap = bitmap;
            this.x = x;
            this.y = y;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }
    }

}
