// Stand-in for StepView (not served here): a horizontal row of steps, each with its state icon, connecting lines, name and date.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

public class HorizontalStepView extends LinearLayout {

    // The order statuses that put each step in hand, in step order ("0" waits like "1").
    private static final String[][] STEP_STATUSES = {{"0", "1"}, {"4"}, {"5"}, {"6"}, {"7"}};

    private List<StepBean> steps = new ArrayList<>();
    private String[] dates = new String[0];
    private int dateVisibility = View.GONE;
    private int textSize = 14;
    private int completedLineColor = Color.WHITE;
    private int unCompletedLineColor = Color.GRAY;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public HorizontalStepView(Context context) {
        this(context, null);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public HorizontalStepView setStepViewTexts(List<StepBean> steps) {
        this.steps = steps;
        render();
        return this;
    }

    public HorizontalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        render();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        this.completedLineColor = color;
        render();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        this.unCompletedLineColor = color;
        render();
        return this;
    }

    public HorizontalStepView setStepViewComplectedTextColor(int color) {
        this.completedTextColor = color;
        render();
        return this;
    }

    public HorizontalStepView setStepViewUnComplectedTextColor(int color) {
        this.unCompletedTextColor = color;
        render();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        this.completeIcon = icon;
        render();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        this.defaultIcon = icon;
        render();
        return this;
    }

    public HorizontalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        this.attentionIcon = icon;
        render();
        return this;
    }

    /**
     * Marks the steps before the one the order status names as done and that one as current (the last step as
     * done); a status no step names leaves the states as they are.
     */
    public void setStepStatus(String status) {
        int current = -1;
        for (int i = 0; i < STEP_STATUSES.length; i++) {
            for (String s : STEP_STATUSES[i]) {
                if (s.equals(status)) {
                    current = i;
                }
            }
        }
        if (current < 0) {
            return;
        }
        for (int i = 0; i < steps.size(); i++) {
            if (i < current || (i == current && i == steps.size() - 1)) {
                steps.get(i).setState(StepBean.STEP_COMPLETED);
            } else if (i == current) {
                steps.get(i).setState(StepBean.STEP_CURRENT);
            } else {
                steps.get(i).setState(StepBean.STEP_UNDO);
            }
        }
        render();
    }

    public void setDateVisibility(int visibility) {
        this.dateVisibility = visibility;
        render();
    }

    /**
     * One date per step, in step order.
     */
    public void setDate(String... dates) {
        this.dates = dates;
        render();
    }

    private void render() {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < steps.size(); i++) {
            StepBean step = steps.get(i);
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout indicator = new LinearLayout(context);
            indicator.setGravity(Gravity.CENTER_VERTICAL);
            indicator.addView(line(i > 0, step.getState() != StepBean.STEP_UNDO));
            ImageView icon = new ImageView(context);
            icon.setImageDrawable(step.getState() == StepBean.STEP_COMPLETED ? completeIcon
                    : step.getState() == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon);
            indicator.addView(icon);
            indicator.addView(line(i < steps.size() - 1,
                    i < steps.size() - 1 && steps.get(i + 1).getState() != StepBean.STEP_UNDO));
            column.addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView name = new TextView(context);
            name.setText(step.getName());
            name.setTextSize(textSize);
            name.setTextColor(step.getState() == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            column.addView(name);

            TextView date = new TextView(context);
            date.setText(i < dates.length && dates[i] != null ? dates[i] : "");
            date.setTextSize(textSize);
            date.setTextColor(step.getState() == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            date.setVisibility(dateVisibility);
            column.addView(date);

            addView(column, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private View line(boolean shown, boolean completed) {
        View line = new View(getContext());
        line.setBackgroundColor(completed ? completedLineColor : unCompletedLineColor);
        line.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        int height = (int) (getResources().getDisplayMetrics().density * 1);
        line.setLayoutParams(new LayoutParams(0, Math.max(height, 1), 1));
        return line;
    }
}
