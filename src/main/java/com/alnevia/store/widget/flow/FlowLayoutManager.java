/*
 * Lays out RecyclerView items in rows, left to right, and wraps to a new row when an item does not
 * fit. The whole result scrolls vertically. Each layout pass places every item, not only the
 * visible ones, shifted up by the current scroll offset. The total height it records sets the
 * limit for later scrolling.
 */
package com.alnevia.store.widget.flow;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局：条目从左到右排列，放不下时换到下一行
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * How far the content is scrolled up, in pixels. Kept across layout passes so a relayout holds
     * the scroll position.
     */
    private int mVerticalOffset;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass scraps the attached views and then re-adds every item, so no view is recycled
        // out of sight.
        detachAndScrapAttachedViews(recycler);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop() - mVerticalOffset;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(child);
            int childHeight = getDecoratedMeasuredHeight(child);
            // A child that does not fit the rest of the line starts the next one.
            if (left + childWidth > getPaddingLeft() + width && left > getPaddingLeft()) {
                // Example with 300 px of room: three items 120 px wide are placed at 0 and 120,
                // and the third wraps because 240 + 120 exceeds 300. The left check keeps an item
                // wider than the row on a row of its own, so no empty row is left before it.
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, left, top, left + childWidth, top + childHeight);
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the offset back, so the height covers all rows from the top of the content whatever
        // the scroll.
        mContentHeight = top + lineHeight + mVerticalOffset - getPaddingTop();
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - (getHeight() - getPaddingTop() - getPaddingBottom()));
        // Clamps the scroll between 0 and max. With 1000 px of content in 600 px of room, max is
        // 400. At offset 350, a dy of 100 consumes only 50; at offset 0, a dy of -30 consumes 0.
        int consumed = Math.max(-mVerticalOffset, Math.min(dy, max - mVerticalOffset));
        mVerticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
