/*
 * Caches the measured width and ascent height of text drawn with one TextPaint, and applies a
 * TextAppearance to that paint for a view that is held weakly. setTextAppearance sets the dirty
 * flag when it applies a new appearance, and refreshTextDimensions clears the flag after
 * measuring. When the view is still alive, it is refreshed and handed its current state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class TextDrawableHelper {
    public TextAppearance textAppearance;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public final TextCallback callback = new TextCallback(this, 1);
    public float textWidth;
    public float textHeight;
    public boolean dirty = true;
    public WeakReference<StatefulView> viewRef = new WeakReference<>(null);

    public TextDrawableHelper(StatefulView statefulView) {
        this.viewRef = new WeakReference<>(statefulView);
    }

    /** Measures the width and the ascent height of the text with the current paint. */
    public final void refreshTextDimensions(String text) {
        Paint paint = this.paint;
        // Null text measures as zero width and zero height; the ascent is negative, so its
        // absolute value gives the height.
        this.textWidth = text == null ? 0.0f : paint.measureText((CharSequence) text, 0, text.length());
        this.textHeight = text != null ? Math.abs(paint.getFontMetrics().ascent) : 0.0f;
        this.dirty = false;
    }

    public final void setTextAppearance(TextAppearance textAppearance, Context context) {
        // Setting the same appearance again does nothing. Setting null clears it and only
        // refreshes the view.
        if (this.textAppearance != textAppearance) {
            this.textAppearance = textAppearance;
            Reference<StatefulView> viewRef = this.viewRef;
            if (textAppearance != null) {
                textAppearance.applyMeasureState(context, this.paint, this.callback);
                StatefulView delegate2 = viewRef.get();
                if (delegate2 != null) {
                    // The view's drawable state is copied to the paint between the measure step
                    // and the draw step.
                    this.paint.drawableState = delegate2.getState();
                }
                textAppearance.applyDrawState(context, this.paint, this.callback);
                this.dirty = true;
            }
            StatefulView delegate3 = viewRef.get();
            if (delegate3 != null) {
                delegate3.refresh();
                delegate3.onStateChange(delegate3.getState());
            }
        }
    }
}
