/*
 * Debounces clicks using one static timestamp and one static last view shared by every caller, so
 * a click on a different view resets the window.
 */
package com.alnevia.store.aop;

import android.view.View;

/**
  *
  * Description: 重复点击切面
  */
public class AopSingleClick {
   //默认点击间隔（毫秒）
    private static final long TIME = 600L;
    private static long mTimes;
	//上次点击对象
    private static View mCurrentView;
	
	/**
	 * 是否重复点击
	 */
	public static boolean isSingleClick(View view,long timeMillis) {
		if (view == null) {
			return false;
		}
		long nowTimes = System.currentTimeMillis();

		// Example with the 600 ms default: view A at 1000 ms, then A again at 1400 ms, is a repeat
		// because 400 < 600, yet the stamp still moves to 1400.
		boolean isRepeatClick = nowTimes - mTimes < timeMillis && mCurrentView == view;
		mCurrentView = view;
		mTimes = nowTimes;
		return !isRepeatClick;
	}

	public static boolean isSingleClick(View view) {
		return isSingleClick(view,TIME);
	}
	
	/**
	 * 是否快速点击
	 */
	public static boolean isFastClick(View view,long timeMillis) {
		return !isSingleClick(view,timeMillis);
	}

	public static boolean isFastClick(View view) {
		return isFastClick(view,TIME);
	}
}
