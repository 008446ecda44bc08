package unnamed;

import android.util.SparseBooleanArray;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.shockwave.pdfium.util.Size;
import com.shockwave.pdfium.util.SizeF;

import java.util.ArrayList;
import java.util.List;

/**
 * Computes each page's scaled size, spacing and offset along the scroll axis once, so lookups by
 * page or offset are list reads.
 */
public final class PdfPageLayout {

    public static final Object lock = new Object();

    public final PdfiumCore pdfiumCore;

    public PdfDocument pdfDocument;

    public final FitPolicy fitPolicy;

    public int pageCount = 0;

    /** Original page sizes */
    public final ArrayList<Size> originalSizes = new ArrayList<Size>();

    /** Calculated sizes, they are actual sizes of the document in this view */
    public final ArrayList<SizeF> pageSizes = new ArrayList<SizeF>();

    public final SparseBooleanArray pageVisibility = new SparseBooleanArray();

    /** The page with the biggest width in the document */
    public Size maxPageSize = new Size(0, 0);

    /** The page with the biggest height in the document */
    public Size maxPageSizeHeight = new Size(0, 0);

    /** True if every page should fit separately according to the FitPolicy,
     * otherwise the fit policy is applied according to the largest page. */
    public final boolean fitEachPage;

    public SizeF viewSize = new SizeF(0,0);
    
    public SizeF optimalViewSize = new SizeF(0,0);

    /** Pre-calculated offset of each page */
    public final ArrayList<Float> pageOffsets = new ArrayList<Float>();
    /** Spacing around each page, filled when auto spacing is on */
    public final ArrayList<Float> pageSpacing = new ArrayList<Float>();

    /** The whole length in pixels from the start of the first page
     * to the end of the last page, without zoom */
    public float totalLength = 0;

    public final boolean isVertical;
    public final int spacing;
    public final boolean autoSpacing;

    public PdfPageLayout(PdfiumCore pdfiumCore, PdfDocument pdfDocument, FitPolicy fitPolicy, Size viewSize, boolean isVertical, int spacing, boolean autoSpacing, boolean fitEachPage) {
        this.pdfiumCore = pdfiumCore;
        this.pdfDocument = pdfDocument;

        this.fitPolicy = fitPolicy;
        this.isVertical = isVertical;
        this.spacing = spacing;
        this.autoSpacing = autoSpacing;
        this.fitEachPage = fitEachPage;
        this.pageCount = pdfiumCore.getPageCount(pdfDocument);

        for (int i = 0; i < pageCount; i++) {
            // The index is always in range inside this loop.
            Size size = pdfiumCore.getPageSize(this.pdfDocument, validPageIndex(i));//宽高
            // The widest and the tallest page can be different pages; on a tie the first one is
            // kept.
            if (size.width > maxPageSize.width) {
                maxPageSize = size;
            }
            if (size.height > maxPageSizeHeight.height) {
                maxPageSizeHeight = size;
            }
            originalSizes.add(size);
        }
        // Needs originalSizes and both max sizes filled in first.
        calculateLayout(viewSize);
    }

    /**
     * Out-of-range indexes map to -1, and callers then return a zero size or a zero offset.
     */
    public int validPageIndex(int i) {
        return i >= 0 && i < pageCount ? i : -1;
    }

    /**
     * Vertical layouts use the calculator's optimal view size; horizontal layouts use the plain
     * view size.
     */
    public SizeF getViewSize() {
        return isVertical?optimalViewSize:viewSize;
    }

    /**
     * Get the index of the page at the given offset and zoom
     */
    public int getPageAtOffset(float offset, float zoom) {
        // Each page's start moves back by half its spacing, so an offset in the gap before a page
        // still belongs to the previous page. Example: offsets 0 and 110, spacing 10, zoom 1 gives
        // starts -5 and 105, and offset 50 gives page 0.
        int currentPage = 0;
        for (int i = 0; i < pageCount; i++) {
            float pageOffset = pageOffsets.get(i) * zoom -(autoSpacing ? pageSpacing.get(i) : spacing) * zoom / 2f;
            if (pageOffset >= offset) {
                break;
            }
            currentPage++;
        }
        // Steps back to the last page that starts before the offset and never goes below 0. An
        // offset past the end gives the last page.
        return --currentPage >= 0 ? currentPage : 0;
    }

    /** Get the scaled length of given page length  */
    public float getScaledPageLength(float zoom, int page) {
        SizeF size = getPageSize(page);
        return zoom * (isVertical ? size.height : size.width);
    }

    /** Get the offset of the given page at the given zoom, in pixels */
    public float getPageOffset(float zoom,  int page) {
        int pageIdx = validPageIndex(page);
        if (pageIdx < 0) {
            return 0;
        }
        float pageOffset =
                pageOffsets.get(pageIdx)  * zoom;
        return pageOffset;
    }

    /** Get page size */
    public SizeF getPageSize(int page) {
        int pageIdx = validPageIndex(page);
        if (pageIdx < 0) {
            return new SizeF(0, 0);
        }
        return pageSizes.get(pageIdx);
    }

    /** Get page size scaled by the given zoom */
    public SizeF getScaledPageSize( float zoom,  int page) {
        SizeF size = getPageSize(page);
        return new SizeF(size.width* zoom, size.height* zoom);
    }

    /** Offset that centers the page across the scroll direction, scaled by the given zoom */
    public float getSecondaryPageOffset( float zoom, int page) {
        SizeF pageSize = getPageSize(page);
        float viewWidthA=getViewSize().width;
        float viewWidthB=getViewSize().height;
        if (isVertical) {
            return zoom * (viewWidthA - pageSize.width) / 2;//居中代码
        } else {
            return zoom * (viewWidthB - pageSize.height) / 2;//居中代码
        }
    }

    /**
     * Rebuilds pageSizes and pageOffsets, and also pageSpacing when autoSpacing is on. Call it
     * again when the view size changes.
     */
    public void calculateLayout(Size mViewSize) {
        List<SizeF> tPageSizes = pageSizes;
        tPageSizes.clear();
        PageSizeCalculator pageSizeCalculator = new PageSizeCalculator(fitPolicy, maxPageSize,
                maxPageSizeHeight, mViewSize, fitEachPage);
        optimalViewSize= pageSizeCalculator.optimalViewSize;
        this.viewSize=pageSizeCalculator.viewSize;

        // Fit each page according to the fit policy
        for (Size size : originalSizes) {
            SizeF pageSize;
            // A page with a zero or negative side gets size 0 and adds no length.
            if (size.width > 0 && size.height > 0) {
                Size bounds = pageSizeCalculator.boundsSize;
                boolean fitEach = pageSizeCalculator.fitEachPage;
                // With fitEach every page fits the same bounds. Otherwise each page is scaled by
                // ratios shared by all pages, which keeps their relative sizes.
                float maxWidth = fitEach ? bounds.width : size.width * pageSizeCalculator.widthRatio;
                float maxHeight = fitEach ? bounds.height : size.height * pageSizeCalculator.heightRatio;
                // Ordinal 1 fits height, 2 fits both, and any other value fits width. Reordering
                // the FitPolicy constants changes which fit is used.
                int ordinal = pageSizeCalculator.fitPolicy.ordinal();
                if (ordinal == 1) {
                    pageSize = PageSizeCalculator.fitHeight(size, maxHeight);
                } else if (ordinal == 2) {
                    pageSize = PageSizeCalculator.fitBoth(size, maxWidth, maxHeight);
                } else {
                    pageSize = PageSizeCalculator.fitWidth(size, maxWidth);
                }
            } else {
                pageSize = new SizeF(0, 0);
            }
            tPageSizes.add(pageSize);
        }

        {
            final int pNum = pageCount;
            final int mSpacing = spacing;
            final boolean vertical = isVertical;

            final List<Float> mPageSpacing = pageSpacing;
            // Each page is padded to the view length along the scroll axis, and every page except
            // the last also gets the fixed spacing. Example: view height 1000, page height 800,
            // spacing 10 gives 210, or 200 for the last page.
            if (autoSpacing) {
                mPageSpacing.clear();
                for (int i = 0; i < pNum; i++) {
                    SizeF pageSize = tPageSizes.get(i);
                    float pageViewWidth= vertical ? mViewSize.height:mViewSize.width;
                    float pageSize2= vertical ? pageSize.height:pageSize.width;
                         
                    float spacing = Math.max(0,pageViewWidth - pageSize2);              
                    if (i < pNum - 1) {
                        spacing += mSpacing;
                    }
                    mPageSpacing.add(spacing);
                }
            }

            // With auto spacing each page's own spacing is added. Without it, pNum - 1 fixed gaps
            // are added.
            float total = 0;
            for (int i = 0; i < pNum; i++) {//加上所有页面的长度和间隔
                SizeF pageSize = tPageSizes.get(i);
                total += vertical ? pageSize.height : pageSize.width;
                if (autoSpacing) {
                    float spacing = mPageSpacing.get(i);
                    total += spacing;
                } else if (i < pNum - 1) {//不是最后一页
                    total += mSpacing;
                }
            }
            totalLength = total;//所有页面的长度和间隔
        }
        {
            List<Float> tPageOffsets = pageOffsets;//页面偏移距离
            tPageOffsets.clear();
            float offset = 0;
            for (int i = 0; i < pageCount; i++) {//获取每一页长度和间隔
                SizeF size = tPageSizes.get(i);
                float len = isVertical ? size.height : size.width;
                // A page starts half its spacing in, which centres it in its padding. The first
                // page's spacing includes half a fixed gap that lies after it, so that half is
                // taken back. The last page's spacing has no fixed part, so half a gap is added.
                if (autoSpacing) {
                    float spacing = pageSpacing.get(i);
                    offset += spacing / 2f;
                    if (i == 0) {
                        offset -= this.spacing / 2f;
                    } else if (i == pageCount - 1) {
                        offset += this.spacing / 2f;
                    }
                    tPageOffsets.add(offset);
                    offset += len + spacing / 2f;
                } else {
                    // The fixed spacing is also added after the last page, but totalLength does
                    // not count it.
                    tPageOffsets.add(offset);
                    offset += len;
                    offset += spacing;
                }
            }
        }
    }
}
