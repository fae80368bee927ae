/*
 * Image view that feeds every touch event into a GestureDetectorCompat and passes two gestures to
 * an optional MyOnClickListener: scroll steps as distances and single taps as coordinates.
 * super.onTouchEvent is never called, so the view's standard click handling does not run from
 * touches; callers register through setMyOnClickListener instead. Flings, long presses and
 * show-press are ignored.
 */
package com.capgemini.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;

public class ArImageView extends AppCompatImageView {

    MyOnClickListener myOnClickListener;


    public ArImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Built in a field initializer, which runs after the superclass constructor, so getContext()
     * already returns the view's context here.
     */
    GestureDetectorCompat gestureDetectorCompat = new GestureDetectorCompat(getContext(), new GestureDetector.OnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true makes onTouchEvent claim the down event, so the view keeps receiving
            // the move and up events the detector needs to recognise scrolls and taps.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX and distanceY are the movement since the previous onScroll call, not since
            // the down event.
            if (myOnClickListener != null) {
                myOnClickListener.scroll(distanceX, distanceY);
            }

            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (myOnClickListener != null) {
                myOnClickListener.onMyClick(e.getX(), e.getY());
            }
            return false;
        }
    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetectorCompat.onTouchEvent(event);
    }

    public interface MyOnClickListener {
        void onMyClick(float x, float y);

        void scroll(float x, float y);

    }

    public void setMyOnClickListener(MyOnClickListener onClickListener) {
        this.myOnClickListener = onClickListener;
    }
}
