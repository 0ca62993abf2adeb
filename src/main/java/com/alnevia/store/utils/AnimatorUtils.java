/*
 * Static helpers that run ObjectAnimator property animations on a view: translations along X or Y,
 * and alpha fades that can hide the view when they end. Each helper makes the view visible first.
 * animatorToGone writes a "start" or "end" string into the view's tag, keyed by the view's own id,
 * and isAnimatorWithView reads that tag to tell whether a fade is still running.
 */
package com.alnevia.store.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 *DIY 属性动画
 */

public class AnimatorUtils {

    /**
     * Duration in milliseconds, used by the alphaToGone overloads that take no duration.
     */
    public static final int DEFAULT_DURATION = 500;// 默认执行时间

    /**
     * Y轴移动
     */
    public static void  translateY(View view, float from, float to, long duration){
        // The view is made visible first so the movement can be seen even if the view was GONE.
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", from, to);
        translationY.setDuration(duration);
        translationY.start();
    }

    /**
     * X轴移动
     */
    public static void  translateX(View view, float from, float to, long duration){
        view.setVisibility(View.VISIBLE);
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", from, to);
        translationX.setDuration(duration);
        translationX.start();
    }

    /**
     * 透明度动画 - 结束后可设为Gone
     */
    public static void alphaToGone(final View view, float from, float to){
        // Uses the 500 ms default and leaves the view visible after the fade.
        alphaToGone(view, from, to, false);
    }

    /**
     * 透明度动画 - 结束后可设为Gone
     */
    public static void alphaToGone(final View view, float from, float to, boolean isGone){
        animatorToGone("alpha", view, from,  to, DEFAULT_DURATION, isGone);
    }

    /**
     * 透明度动画 - 结束后可设为Gone
     */
    public static void alphaToGone(final View view, float from, float to, long duration, boolean isGone){
        animatorToGone("alpha", view, from,  to, duration, isGone);
    }

    /**
     * 属性动画 - 结束后可设为Gone
     */
    private static void animatorToGone(String property, final View view, float from, float to, long duration, boolean isGone) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, from, to);
        animator.setDuration(duration);
        animator.start();
        // setTag(int, Object) accepts only an application resource id as key, so the view must
        // have an id set from resources.
        view.setTag(view.getId(),"start");
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // ObjectAnimator also calls onAnimationEnd after a cancel, so a cancelled fade is
                // marked "end" as well.
                view.setTag(view.getId(),"end");
                if (isGone){
                    view.setVisibility(View.GONE);
                    // Alpha is forced to 0 whatever the target value was, so the next fade should
                    // pass an explicit starting value.
                    view.setAlpha(0f);
                }

            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    /**
     * 是否有动画在执行
     */
    public static boolean isAnimatorWithView(final View view){
        // The translate helpers never write this tag, so only fades started through animatorToGone
        // are reported. A view with no tag returns false.
        String state = (String) view.getTag(view.getId());
        if (state != null && state.equalsIgnoreCase("start")) {
            return  true;
        }

        return false;
    }

}
