/*
 * Adds a fixed gap below every RecyclerView item and paints that gap with a solid colour between
 * the visible items, producing list-style dividers. The gap size and colour are read once from
 * resources in the constructor.
 */
package com.bellatra.lrapp.helpService.onlineHelp.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellatra.lrapp.R;

public class DividerGridItemDecoration extends RecyclerView.ItemDecoration{

	private Paint dividerPaint;
	private int dividerHeight;
    private Context mContext;
	
	public DividerGridItemDecoration(Context context){
        mContext=context;
        dividerPaint=new Paint();
        dividerPaint.setColor(context.getResources().getColor(R.color.titletc));
        dividerHeight = context.getResources().getDimensionPixelSize(R.dimen.list_padding);
	}
	
	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		// Applied to every item, the last one included, so the list also ends with one gap of
		// blank space.
		outRect.bottom=dividerHeight;
	}
	
	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// 给item之间绘制分割线
		int childCount=parent.getChildCount();
		int left=parent.getPaddingLeft();
		int right=parent.getWidth()-parent.getPaddingRight();
		// Stops before the last visible child, so with 5 children on screen 4 strips are drawn,
		// each from a child's bottom down by dividerHeight and spanning the parent's width inside
		// its padding.
		for (int i=0;i<childCount-1;i++){
			View child=parent.getChildAt(i);
			float top=child.getBottom();
			float bottom=top+dividerHeight;
			c.drawRect(left, top, right, bottom, dividerPaint);
		}
	}
}
