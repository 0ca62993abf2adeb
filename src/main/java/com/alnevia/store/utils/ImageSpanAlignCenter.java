/*
 * Draws an image span centred vertically on the text line, not resting on the baseline.
 */
package com.alnevia.store.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 与文字垂直居中对齐的图片
 */
public class ImageSpanAlignCenter extends ImageSpan {

    public ImageSpanAlignCenter(Context context, int drawableId) {
        super(context, drawableId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Centres the picture on the middle of the text line.
        int transY = y + (metrics.descent + metrics.ascent) / 2 - drawable.getBounds().bottom / 2;
        // Example: baseline y 50, ascent -30 and descent 8 put the text middle at 39. A 24 px tall
        // image is then shifted up 12 to 27, so it spans 27 to 51. Save and restore keep the
        // translation from affecting later drawing on the shared canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
