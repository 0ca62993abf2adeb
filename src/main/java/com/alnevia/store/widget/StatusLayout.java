/*
 * Overlays a loading panel or an empty-data panel on the layout's own content. The panel is
 * inflated on first use and reused after that. Each show call makes it visible, raises it above
 * the other children and sets its texts and button; showComplete hides it again.
 */
package com.alnevia.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.alnevia.store.R;
import com.alnevia.store.databinding.WidgetStatusLayoutBinding;

/**
 * 状态布局：在内容之上显示加载中或空数据，完成后隐藏
 */
public class StatusLayout extends FrameLayout {

    private WidgetStatusLayoutBinding mStatus;

    public StatusLayout(Context context) {
        super(context);
    }

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private WidgetStatusLayoutBinding status() {
        if (mStatus == null) {
            mStatus = WidgetStatusLayoutBinding.inflate(LayoutInflater.from(getContext()), this, false);
            // Clickable so touches on the panel do not reach the content beneath it.
            mStatus.getRoot().setClickable(true);
            addView(mStatus.getRoot());
        }
        mStatus.getRoot().setVisibility(VISIBLE);
        // Keeps the panel above children added after it was first inflated.
        mStatus.getRoot().bringToFront();
        return mStatus;
    }

    public void showLoading() {
        WidgetStatusLayoutBinding status = status();
        status.tvStatusText.setText(R.string.common_loading);
        status.tvStatusSubText.setText(null);
        status.btnAction.setVisibility(GONE);
    }

    /** The empty state; a listener makes its button retry. */
    public void showEmpty(OnClickListener listener) {
        WidgetStatusLayoutBinding status = status();
        status.tvStatusText.setText(R.string.status_layout_no_data);
        status.tvStatusSubText.setText(null);
        // A null listener hides the button and also clears any earlier listener.
        status.btnAction.setVisibility(listener == null ? GONE : VISIBLE);
        status.btnAction.setOnClickListener(listener);
    }

    public void showComplete() {
        // Nothing to hide when no state has been shown yet.
        if (mStatus != null) {
            mStatus.getRoot().setVisibility(GONE);
        }
    }
}
