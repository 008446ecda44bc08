/*
 * A text span that draws its characters on a filled rounded rectangle with their own text color.
 * It reports a fixed padded width to the layout and restores the shared paint color after drawing.
 */
package com.elrinix.app.podcast.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private final int bgColor;

    private final int textColor;

    /**
     * Corner radius in pixels, used for both the x and y radii.
     */
    private final int ROUND_CORNER = 7;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {

        super();

        this.bgColor = bgColor;

        this.textColor = textColor;

    }

    /**
     * The box runs from x to the text width plus 40 and is inset 1 px top and bottom. The text
     * starts 20 px in. For a text width of 100, the box spans 140 px.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color1 = paint.getColor();
        paint.setColor(this.bgColor);

        canvas.drawRoundRect(new RectF(x, top + 1, x + ((int) paint.measureText(text, start, end)) + 40, bottom - 1),
                ROUND_CORNER, ROUND_CORNER, paint);

        paint.setColor(this.textColor);

        canvas.drawText(text, start, end, x + 20, y, paint);

        // The Paint is shared with the rest of the text layout, so its original color must be
        // restored.
        paint.setColor(color1);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the text width plus 60, so a 100 px text takes 160 px and leaves 20 px after
        // its 140 px box. fm is left unchanged, so line height does not change.
        return (((int) paint.measureText(text, start, end)) + 60);
    }
}
