/*
 * Builds styled Android text in two stages. The nested Builder wraps one string in a
 * SpannableString, and each of its span methods lays one span over the whole text. The outer class
 * joins finished pieces, in order, into a single SpannableStringBuilder. Span methods return the
 * same Builder, so calls chain and their spans stack:
 * getBuilder("Sale").getSpanColor(red).getSpanUnderLine().build() gives one string that carries
 * both spans. Click support also changes the TextView it is given, which receives a
 * LinkMovementMethod.
 */
package com.alnevia.store.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class SpanBuilderUtils {
    /**
     * Holds every appended piece. getSpan returns this same object rather than a copy, so an
     * append made after getSpan also changes text already handed out.
     */
    private SpannableStringBuilder mBuilder;

    public SpanBuilderUtils() {
        mBuilder = new SpannableStringBuilder();
    }

    public static SpanBuilderUtils getSpanBuilder() {
        return new SpanBuilderUtils();
    }

    /**
     * SpannableStringBuilder.append copies the piece's spans and moves their ranges to where the
     * piece lands. Returns this so appends can chain.
     */
    public SpanBuilderUtils append(SpannableString spanString) {
        mBuilder.append(spanString);
        return this;
    }

    public SpannableStringBuilder getSpan() {
        return mBuilder;
    }

    public static class Builder {
        private String mText;
        private SpannableString mSpanString;

        public Builder(String text) {
            // Null or empty text becomes "", so mText is never null. Every span range below is
            // 0..mText.length(), which is 0..0 in that case.
            if (TextUtils.isEmpty(text)) {
                mText = "";
            } else {
                mText = text;
            }
            mSpanString = new SpannableString(mText);
        }

        public static Builder getBuilder(String text) {
            return new Builder(text);
        }

        /**
         * Returns the same SpannableString on each call, so a span added after build also shows up
         * in a string returned earlier.
         */
        public SpannableString build() {
            return mSpanString;
        }

        /**
         * color is a resolved ARGB value, such as 0xFFFF0000 for opaque red, not a color resource
         * id.
         */
        public Builder getSpanColor(@ColorInt int color) {
            ForegroundColorSpan span = new ForegroundColorSpan(color);
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanBackgroundColor(@ColorInt int color) {
            BackgroundColorSpan span = new BackgroundColorSpan(color);
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * proportion multiplies the TextView's text size: 1.5f on 14sp text draws at 21sp.
         */
        public Builder getSpanScale(float proportion) {
            RelativeSizeSpan span = new RelativeSizeSpan(proportion);
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanDeleteLine() {
            StrikethroughSpan span = new StrikethroughSpan();
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanUnderLine() {
            UnderlineSpan span = new UnderlineSpan();
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanSup() {
            SuperscriptSpan span = new SuperscriptSpan();
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanSub() {
            SubscriptSpan span = new SubscriptSpan();
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * style is a Typeface style constant such as Typeface.BOLD, applied to the whole text.
         */
        public Builder getSpanStyle(int style) {
            StyleSpan span = new StyleSpan(style);
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder getSpanImage(Drawable drawable) {
            // ImageSpan draws the drawable inside its bounds, so the bounds are first set to the
            // intrinsic size. This changes the bounds of the caller's drawable object.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_CENTER);
            // An ImageSpan replaces its whole range with one image, so the text characters under
            // it are drawn as the picture.
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }


        public Builder getSpanImage(Context context, @DrawableRes int drawableId) {
            // This variant lets ImageSpan load the drawable from drawableId itself.
            ImageSpan span = new ImageSpan(context, drawableId, ImageSpan.ALIGN_CENTER);
            mSpanString.setSpan(span, 0, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * Static helper that needs no Builder. It appends one space to the string resource and
         * puts the ImageSpanAlignCenter on that space, so the image follows the text. For example,
         * "Hot" becomes "Hot " of length 4, and the span covers 3..4.
         */
        public static SpannableString appendSpanImage(Context context, @StringRes int stringId, @DrawableRes int drawableId) {
            ImageSpanAlignCenter span = new ImageSpanAlignCenter(context, drawableId);
            String text = context.getString(stringId) + " ";
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(span, text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        }

        public Builder getSpanClick(TextView view, View.OnClickListener listener) {
            // A null listener leaves the text and the TextView untouched: no span is added and no
            // movement method is set.
            if (listener != null) {
                mSpanString.setSpan(
                    new Clickable(view, listener), 0, mText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // A TextView passes touches to ClickableSpan.onClick only while a
                // LinkMovementMethod is installed.
                view.setMovementMethod(LinkMovementMethod.getInstance());
            }
            return this;
        }


        class Clickable extends ClickableSpan {
            /**
             * getSpanClick uses the two-argument constructor, which passes false, so clickable
             * text is drawn without an underline.
             */
            private boolean mIsUnderLine = false;
            private TextView mTextView;
            private final View.OnClickListener mListener;

            public Clickable(TextView view, View.OnClickListener listener) {
                this(view, false, listener);
            }

            public Clickable(TextView view, boolean isUnderLine, View.OnClickListener listener) {
                mTextView = view;
                mIsUnderLine = isUnderLine;
                mListener = listener;
            }

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the paint's link color, which comes from the TextView's link text color.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(mIsUnderLine);
                if (mTextView != null) {
                    // A highlight color of 0 is fully transparent, so pressing the text leaves no
                    // colored block behind it. It is set at each draw on the stored TextView.
                    mTextView.setHighlightColor(0);
                }
            }
        }
    }
}
