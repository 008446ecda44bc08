/*
 * Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android 1.9.2 is served, but
 * its page renderer, pdfium, is native code built for Android only and can't run on this host).
 * It has only the members android-pdf-viewer calls: it opens a document from a file or from bytes,
 * gives its page count and page sizes as the PDF's page tree holds them (PdfDocument), and renders
 * each page as a plain white bitmap. A document has no links, outline or metadata here.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    /** Reads the whole file and closes it. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return new PdfDocument(in.readAllBytes());
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(data);
    }

    public int getPageCount(PdfDocument document) {
        return document.pageSizes.size();
    }

    /** The page's size in PDF points (1/72 inch), turned as its /Rotate says. */
    public Size getPageSize(PdfDocument document, int index) {
        return document.pageSizes.get(index);
    }

    /** Nothing to load per page: the page's index stands for it, and one the document lacks throws. */
    public long openPage(PdfDocument document, int index) {
        return Objects.checkIndex(index, document.pageSizes.size());
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int index, int startX, int startY,
                                 int sizeX, int sizeY, boolean annotations) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument document) {
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int index) {
        return new ArrayList<>();
    }

    /**
     * Maps a rectangle in the page's points (origin at its bottom left) onto the page drawn at
     * startX/startY with sizeX by sizeY pixels; the viewer passes rotate 0 only.
     */
    public RectF mapRectToDevice(PdfDocument document, int index, int startX, int startY, int sizeX, int sizeY,
                                 int rotate, RectF coords) {
        Size page = document.pageSizes.get(index);
        float scaleX = (float) sizeX / page.getWidth();
        float scaleY = (float) sizeY / page.getHeight();
        return new RectF(startX + coords.left * scaleX, startY + (page.getHeight() - coords.top) * scaleY,
                startX + coords.right * scaleX, startY + (page.getHeight() - coords.bottom) * scaleY);
    }
}
