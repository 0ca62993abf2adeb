/*
 * Draws group titles over a RecyclerView of BaseIndexPinyinBean rows, where a group starts
 * wherever a row's index tag differs from the previous row's. getItemOffsets reserves mTitleHeight
 * pixels above each group's first row, and onDraw paints that tag's bar into the gap. When
 * enabled, onDrawOver paints the first child's tag in a bar at the top padding, over the rows.
 * Adapter positions go through dataIndex, so header rows get no title.
 */
package com.alnevia.store.widget.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alnevia.store.widget.suspension.bean.BaseIndexPinyinBean;

import java.util.List;
import java.util.Objects;

/**
 * 分组标题：每组第一个条目上方画一条带索引标签的标题栏，可选地把当前组的标题悬停在顶部
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Held as given, not copied; null leaves every row untitled because dataIndex then returns -1.
     */
    private List<? extends BaseIndexPinyinBean> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    /**
     * In pixels; the constructor sets 30 dp, e.g. 90 px at density 3, with 12 dp text, 36 px.
     */
    private int mTitleHeight;
    private int mTitleMarginLeft;
    private int mColorTitleBg;
    private int mColorTitleFont;
    private int mHeaderViewCount;
    private boolean mNeedDrawOver = true;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        mTitleHeight = (int) (30 * density);
        mPaint.setTextSize(12 * density);
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        mPaint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setmTitleHeight(int height) {
        mTitleHeight = height;
        return this;
    }

    public SuspensionDecoration setTitleMarginLeft(int marginLeft) {
        mTitleMarginLeft = marginLeft;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        mColorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        mColorTitleFont = color;
        return this;
    }

    /** Header rows above the data, which get no title. */
    public SuspensionDecoration setHeaderViewCount(int count) {
        mHeaderViewCount = count;
        return this;
    }

    public SuspensionDecoration setNeedDrawOver(boolean needDrawOver) {
        mNeedDrawOver = needDrawOver;
        return this;
    }

    /** The data index of a row, or -1 for a header row or a row past the data. */
    private int dataIndex(int position) {
        int index = position - mHeaderViewCount;
        // With one header row, position 0 gives -1 and position 1 gives data index 0.
        return mDatas == null || index < 0 || index >= mDatas.size() ? -1 : index;
    }

    /** A row starts a group when its tag differs from the row before it. */
    private boolean startsGroup(int index) {
        // For tags B, B, C the rows at indexes 0 and 2 start groups; Objects.equals lets two null
        // tags count as one group.
        return index == 0 || !Objects.equals(mDatas.get(index).getBaseIndexTag(), mDatas.get(index - 1).getBaseIndexTag());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int index = dataIndex(parent.getChildAdapterPosition(view));
        // Only the top offset is set, and this test must match onDraw's exactly, or a bar lands
        // over a row or a reserved gap stays empty.
        outRect.set(0, index >= 0 && startsGroup(index) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = dataIndex(parent.getChildAdapterPosition(child));
            if (index >= 0 && startsGroup(index)) {
                // The bar's top is the row's top minus mTitleHeight, which is exactly the gap
                // getItemOffsets reserved above that row.
                drawTitle(canvas, parent, child.getTop() - mTitleHeight, mDatas.get(index).getBaseIndexTag());
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!mNeedDrawOver || parent.getChildCount() == 0) {
            return;
        }
        // The child at index 0 supplies the pinned tag; a header row there yields -1 and no bar.
        int index = dataIndex(parent.getChildAdapterPosition(parent.getChildAt(0)));
        if (index >= 0) {
            drawTitle(canvas, parent, parent.getPaddingTop(), mDatas.get(index).getBaseIndexTag());
        }
    }

    private void drawTitle(Canvas canvas, RecyclerView parent, int top, String tag) {
        mPaint.setColor(mColorTitleBg);
        canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mPaint);
        mPaint.setColor(mColorTitleFont);
        String text = tag == null ? "" : tag;
        mPaint.getTextBounds(text, 0, text.length(), mBounds);
        // The baseline is half of the bar height plus the text height below the top; with a 90 px
        // bar and 30 px tall text it sits at top + 60, leaving 30 px above and below.
        canvas.drawText(text, parent.getPaddingLeft() + mTitleMarginLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
