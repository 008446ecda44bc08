/*
 * Serves two roles depending on the constructor. Built from a Cast feature-highlight view, it
 * reads pixel dimensions and uses them to place and measure a text view within given bounds. Built
 * with no arguments, it keeps a weighted window of float samples capped at a total weight of 2000,
 * recycles up to five removed entries, and reports a weighted median. In that second form the same
 * int fields hold the sort state, index counter, total weight and pool count.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.elrinix.app.generic.R;

import java.util.ArrayList;
import java.util.Collections;

public final class FeatureHighlightHelper {
    /**
     * addSample sorts with this before appending, so trimming from the front removes whichever
     * entries it places first.
     */
    public static final MultiComparator weightComparator = new MultiComparator(14);
    public static final MultiComparator valueComparator = new MultiComparator(15);
    public final Object pool;
    public final Object samples;
    /**
     * In the no-argument form this is -1 for unsorted, 1 after weightComparator and 0 after
     * valueComparator; each method re-sorts only when the order it needs is not current.
     */
    public int innerRadius;
    public int innerMargin;
    public int textMaxWidth;
    public int horizontalOffset;

    public FeatureHighlightHelper(com.google.android.gms.cast.framework.internal.featurehighlight.zzh view) {
        this.samples = new Rect();
        this.pool = view;
        Resources resources = view.getResources();
        // getDimensionPixelSize rounds to whole pixels, while the margin below uses
        // getDimensionPixelOffset, which truncates.
        this.innerRadius = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        this.innerMargin = resources.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        this.textMaxWidth = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        this.horizontalOffset = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
    }

    /**
     * Requires the no-argument constructor, since pool and samples are cast to SampleEntry[] and
     * ArrayList.
     */
    public void addSample(float f, int i) {
        SampleEntry[] samplePool = (SampleEntry[]) this.pool;
        ArrayList arrayList = (ArrayList) this.samples;
        if (this.innerRadius != 1) {
            Collections.sort(arrayList, weightComparator);
            this.innerRadius = 1;
        }
        SampleEntry sampleEntry;
        if (this.horizontalOffset > 0) {
            SampleEntry[] samplePool2 = (SampleEntry[]) this.pool;
            int i2 = this.horizontalOffset-1;
            this.horizontalOffset = i2;
            sampleEntry = samplePool2[i2];
        } else {
            sampleEntry = new SampleEntry();
        }
        sampleEntry.index = this.innerMargin++;
        sampleEntry.weight = i;
        sampleEntry.value = f;
        arrayList.add(sampleEntry);
        // Example with the 2000 cap: a total of 1900 plus weight 300 gives 2200, an excess of 200.
        // A front entry of weight 150 is removed, leaving 2050 and an excess of 50. The next front
        // entry, of weight 400, is cut to 350, leaving exactly 2000.
        this.textMaxWidth += i;
        while (true) {
            int temp = this.textMaxWidth;
            if (temp <= 2000) {
                return;
            }
            int i3 = temp - 2000;
            SampleEntry sample = (SampleEntry) arrayList.get(0);
            int sampleWeight = sample.weight;
            if (sampleWeight <= i3) {
                this.textMaxWidth -= sampleWeight;
                arrayList.remove(0);
                int i4 = this.horizontalOffset;
                // Only five removed entries are kept for reuse; any further ones are dropped.
                if (i4 < 5) {
                    this.horizontalOffset = i4+1;
                    samplePool[i4] = sample;
                }
            } else {
                sample.weight = sampleWeight - i3;
                this.textMaxWidth -= i3;
            }
        }
    }

    public float median() {
        ArrayList arrayList = (ArrayList) this.samples;
        if (this.innerRadius != 0) {
            Collections.sort(arrayList, valueComparator);
            this.innerRadius = 0;
        }
        // Returns the first value whose running weight reaches half the total. Example: values 1,
        // 2 and 4 with weights 3, 5 and 2 give a total of 10 and a threshold of 5; the running
        // sums are 3 then 8, so 2 is returned. An empty list skips the loop and yields NaN.
        float temp = ((float)this.textMaxWidth) * 0.5f;
        int sum = 0;
        for (int i = 0; i < arrayList.size(); ++i) {
            SampleEntry sampleEntry = (SampleEntry) arrayList.get(i);
            sum += sampleEntry.weight;
            if (sum >= temp) {
                return sampleEntry.value;
            }
        }
        if (arrayList.isEmpty()) {
            return Float.NaN;
        } else {
            return ((SampleEntry)arrayList.get(arrayList.size() - 1)).value;
        }
    }

    public int computeHorizontalPosition(View view, int left, int right, int width, int anchor) {
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int halfWidth = width / 2;
        int temp = this.horizontalOffset;
        int startX = (anchor - halfWidth + temp);
        // An anchor nearer the right edge shifts the box left by horizontalOffset instead of
        // right.
        if (anchor - left > right - anchor) {
            startX = (anchor - halfWidth - temp);
        }
        // Example: left 0, right 1000, width 400, anchor 900, offset 20 and margins 16 give a
        // startX of 680. The left test passes, but 680 + 400 + 16 exceeds 1000, so 584 is
        // returned.
        int newLeft = startX - marginLayoutParams.leftMargin;
        if (newLeft < left) {
            // 如果矫正完的坐标小于内边距的左坐标
            return left+marginLayoutParams.leftMargin; // 那么起始坐标就放到内边距的最左边
        } else {
            // 同理
            newLeft = startX + width;
            int rightMargin = marginLayoutParams.rightMargin;
            // 如果矫正完的坐标大于内边距的右坐标
            if (newLeft + rightMargin > right) {
                int temp2 = width + rightMargin;
                return (right - temp2);
                // 那么起始坐标就放到右边右坐标左移左右宽度距离的位置
            } else {
                return startX;
            }
        }
    }

    public void measureText(int width, View textView, int height) {
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        int expectedWidth = width;
        int temp = expectedWidth;
        int margins = marginLayoutParams.leftMargin+marginLayoutParams.rightMargin;
        int maxWidth = textMaxWidth;
        int temp2 = temp - margins;
        // The width is forced to the smaller of the space left after horizontal margins and
        // textMaxWidth, while the height may grow up to the given limit.
        int max = Math.min(temp2, maxWidth);
        int nWidth =
        View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        textView.measure(nWidth, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
    }

    public FeatureHighlightHelper() {
        this.pool = new SampleEntry[5];
        this.samples = new ArrayList();
        this.innerRadius = -1;
    }

}
