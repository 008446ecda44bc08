/*
 * Stand-in for pdfium-android's SizeF (com.github.mhiew:pdfium-android, replaced as a whole: see
 * PdfiumCore): a page's size as the viewer scales it.
 */
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
