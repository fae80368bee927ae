/*
 * Builds view translate animations and starts activities with a fixed pair of transition
 * animations. Both slide helpers animate a view, then in the end callback clear the animation and
 * call layout so the view's real bounds match where it was drawn.
 */
package com.bellatra.lrapp.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;

import com.bellatra.lrapp.R;

public class AnimationUtil {
	/**
	 * Deltas are pixel offsets from the view's layout position. Fill-after keeps the view drawn at
	 * the end offset, while its layout bounds, and so its touch area, stay where they were.
	 */
	public static Animation getTranslateAnimation(int fromXDelta, int toXDelta,
	                                              int fromYDelta, int toYDelta, int duration) {

		TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
		animation.setDuration(duration);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		return animation;
	}

	public static void openActivity(Activity activity, Class<?> cls) {
		Intent intent = new Intent(activity, cls);
		activity.startActivity(intent);
		// This must follow startActivity directly. ap2 is the incoming activity's animation and ap
		// the outgoing one's.
		activity.overridePendingTransition(R.anim.ap2, R.anim.ap);
	}

	public static void openActivity(Activity activity, Intent intent) {
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.ap2, R.anim.ap);
	}

	/**
	 * The request code comes back to the caller's onActivityResult.
	 */
	public static void openActivity(Activity activity, Intent intent, int requestCode) {
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.ap2, R.anim.ap);
	}

	/**
	 * Slides the view vertically and, when done, re-lays it out at the new position.
	 */
	public static void upDownTranslate(final View view, final float fromY, final float toY, int startOffset, int time) {

		TranslateAnimation translate = new TranslateAnimation(0, 0, fromY, toY);
		translate.setInterpolator(new LinearInterpolator());
		translate.setDuration(time);
		translate.setStartOffset(startOffset);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				int left = view.getLeft();
				int top = view.getTop();
				int width = view.getWidth();
				int height = view.getHeight();
				// The view's new bottom is its old bottom plus toY, and the new top
				// is the old top plus toY.
				int dh = (int) toY;
				dh += height;
				// Dropping the animation before moving the bounds keeps the translation from being
				// drawn on top of the new position.
				view.clearAnimation();

				height = top + dh;
				// The shift uses toY alone, truncated toward zero, whatever fromY was.
				top = (int) (top + toY);
				width += left;

				view.layout(left, top, width, height);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		view.startAnimation(translate);
	}

	/**
	 * Slides the view horizontally with overshoot and, when done, re-lays it out shifted by the distance moved.
	 */
	public static void leftRightTranslate(final View view, final float fromX, final float toX, int startOffset, int time) {

		TranslateAnimation translate = new TranslateAnimation(fromX, toX, 0, 0);
		// The overshoot interpolator carries the view past toX before it settles back.
		translate.setInterpolator(new OvershootInterpolator());
		translate.setDuration(time);
		translate.setStartOffset(startOffset);
		translate.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				int left = view.getLeft();
				int top = view.getTop();
				int width = view.getWidth();
				int height = view.getHeight();
				view.clearAnimation();

				// Example: left 10, width 100, fromX 0, toX 50 gives left 60 and right 160. Any
				// fraction of the difference is dropped.
				left += (int) (toX - fromX);
				height = top + height;
				width += left;

				view.layout(left, top, width, height);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		view.startAnimation(translate);
	}

}
