/*
 * Implements the blur: the source is drawn at half scale into a pooled ARGB_8888 bitmap, which
 * RenderScript then blurs in place at radius 25. If RenderScript throws, a stack blur runs
 * instead. Its horizontal pass over each row writes separate red, green and blue planes, and its
 * vertical pass over each column reads those planes and writes the result back into the pixel
 * array, keeping alpha. The cache key, equals, hashCode and toString are all constant, so every
 * instance counts as the same transformation whatever int it was built with.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import jp.wasabeef.glide.transformations.internal.RSBlur;

import java.lang.reflect.Array;
import java.security.MessageDigest;

/** Blurs a half-size copy of the bitmap with a fixed radius of 25. */
public final class BlurTransformation extends BitmapTransform {

    /**
     * This class never reads the int; it only passes it to the base class.
     */
    public BlurTransformation(int i) {
        super(i);
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same bytes, which matches equals, so cached results are shared
        // across instances.
        messageDigest.update("jp.wasabeef.glide.transformations.BlurTransformation.1252".getBytes(Key.CHARSET));
    }

    @Override
    public final Bitmap transformBitmapWithContext(Context context, BitmapPool pool, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Sizes use integer division, so a 101x51 source gives a 50x25 bitmap; the 0.5 canvas
        // scale then maps the whole source onto it.
        Bitmap scaled = pool.get(width / 2, height / 2, Bitmap.Config.ARGB_8888);
        scaled.setDensity(source.getDensity());
        Canvas canvas = new Canvas(scaled);
        canvas.scale(0.5F, 0.5F);
        Paint paint = new Paint();
        // FILTER_BITMAP_FLAG smooths the downscale.
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        try {
            // Blurs the scaled copy in place and returns it; the source bitmap itself is never
            // changed.
            RSBlur.blur(context, scaled, 25);
            return scaled;
        } catch (RSRuntimeException e) {
            // RenderScript failed: fall back to a software stack blur
            int w = scaled.getWidth();
            int h = scaled.getHeight();
            int size = w * h;
            int[] pixels = new int[size];
            scaled.getPixels(pixels, 0, w, 0, 0, w, h);
            int maxX = w - 1;
            int maxY = h - 1;
            int[] reds = new int[size];
            int[] greens = new int[size];
            int[] blues = new int[size];
            // Clamped neighbour offsets are filled during the first row, or first column, and
            // reused for all later ones; the array is sized to the longer side because both passes
            // share it.
            int[] offsets = new int[Math.max(w, h)];
            // The weights run 1 up to 26 and back down to 1 across the 51 taps and sum to 26*26 =
            // 676. The table has 256*676 entries, so any weighted sum of 8-bit values (at most
            // 255*676 = 172380) is a valid index, and the entry it holds is the weighted mean.
            int[] divTable = new int[173056];
            for (int k = 0; k < 173056; k++) {
                divTable[k] = k / 676;
            }
            int[] dims = new int[2];
            dims[1] = 3;
            dims[0] = 51;
            // Ring buffer of 51 taps, radius 25 on each side plus the centre, each tap holding r,
            // g and b.
            int[][] stack = (int[][]) Array.newInstance(int.class, dims);
            int index = 0;
            int rowStart = 0;
            for (int y = 0; y < h; y++) {
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                int rSum = 0;
                for (int k = -25; k <= 25; k++) {
                    // Seeds the window for this row. Positions left of 0 clamp to the first pixel
                    // and positions past the end clamp to the last; for example, k = -25 reads
                    // column 0.
                    int pixel = pixels[Math.min(maxX, Math.max(k, 0)) + index];
                    int[] entry = stack[k + 25];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = 26 - Math.abs(k);
                    int red = entry[0];
                    rSum = red * weight + rSum;
                    int green = entry[1];
                    gSum = green * weight + gSum;
                    int blue = entry[2];
                    bSum = weight * blue + bSum;
                    // In-sums hold the taps right of centre, and out-sums hold the centre and the
                    // taps to its left. Each step subtracts the out-sums and adds the in-sums plus
                    // the incoming pixel, so the weighted sum is updated in constant time.
                    if (k > 0) {
                        rInSum += red;
                        gInSum += green;
                        bInSum += blue;
                    } else {
                        rOutSum += red;
                        gOutSum += green;
                        bOutSum += blue;
                    }
                }
                int stackPointer = 25;
                for (int x = 0; x < w; x++) {
                    reds[index] = divTable[rSum];
                    greens[index] = divTable[gSum];
                    blues[index] = divTable[bSum];
                    int rNext = rSum - rOutSum;
                    int gNext = gSum - gOutSum;
                    int bNext = bSum - bOutSum;
                    // (stackPointer + 26) % 51 is the oldest tap, 25 positions left of centre. It
                    // leaves the window here, and its slot is overwritten by the pixel 26
                    // positions to the right.
                    int[] entry = stack[(stackPointer + 26) % 51];
                    int rOut = rOutSum - entry[0];
                    int gOut = gOutSum - entry[1];
                    int bOut = bOutSum - entry[2];
                    if (y == 0) {
                        offsets[x] = Math.min(x + 26, maxX);
                    }
                    int pixel = pixels[rowStart + offsets[x]];
                    int red = entry[0] = (pixel & 0xff0000) >> 16;
                    int green = entry[1] = (pixel & 0xff00) >> 8;
                    int blue = entry[2] = pixel & 0xff;
                    int rIn = rInSum + red;
                    int gIn = gInSum + green;
                    int bIn = bInSum + blue;
                    rSum = rNext + rIn;
                    gSum = gNext + gIn;
                    bSum = bNext + bIn;
                    // Once the pointer advances, the new centre tap's values move from the in-sums
                    // to the out-sums.
                    stackPointer++;
                    stackPointer %= 51;
                    int[] current = stack[stackPointer % 51];
                    int currentRed = current[0];
                    rOutSum = rOut + currentRed;
                    int currentGreen = current[1];
                    gOutSum = gOut + currentGreen;
                    int currentBlue = current[2];
                    bOutSum = bOut + currentBlue;
                    rInSum = rIn - currentRed;
                    gInSum = gIn - currentGreen;
                    bInSum = bIn - currentBlue;
                    index++;
                }
                rowStart += w;
            }
            for (int x = 0; x < w; x++) {
                int rowOffset = -25 * w;
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                for (int k = -25; k <= 25; k++) {
                    // rowOffset starts 25 rows above the image and is clamped to 0, so the top
                    // taps repeat row 0. It stops advancing once k reaches maxY, so an image
                    // shorter than the window repeats its last row.
                    int sampleIndex = Math.max(0, rowOffset) + x;
                    int[] entry = stack[k + 25];
                    entry[0] = reds[sampleIndex];
                    entry[1] = greens[sampleIndex];
                    entry[2] = blues[sampleIndex];
                    int weight = 26 - Math.abs(k);
                    rSum = reds[sampleIndex] * weight + rSum;
                    gSum = greens[sampleIndex] * weight + gSum;
                    bSum = blues[sampleIndex] * weight + bSum;
                    if (k > 0) {
                        rInSum += entry[0];
                        gInSum += entry[1];
                        bInSum += entry[2];
                    } else {
                        rOutSum += entry[0];
                        gOutSum += entry[1];
                        bOutSum += entry[2];
                    }
                    if (k < maxY) {
                        rowOffset += w;
                    }
                }
                int target = x;
                int stackPointer = 25;
                for (int y = 0; y < h; y++) {
                    // keep the original alpha, replace the color channels
                    pixels[target] = pixels[target] & ~0xffffff | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                    int rNext = rSum - rOutSum;
                    int gNext = gSum - gOutSum;
                    int bNext = bSum - bOutSum;
                    int[] entry = stack[(stackPointer + 26) % 51];
                    int rOut = rOutSum - entry[0];
                    int gOut = gOutSum - entry[1];
                    int bOut = bOutSum - entry[2];
                    if (x == 0) {
                        // Row offsets are premultiplied by the width, so adding x gives the index
                        // into the channel planes.
                        offsets[y] = Math.min(y + 26, maxY) * w;
                    }
                    int sample = x + offsets[y];
                    int red = entry[0] = reds[sample];
                    int green = entry[1] = greens[sample];
                    int blue = entry[2] = blues[sample];
                    int rIn = rInSum + red;
                    int gIn = gInSum + green;
                    int bIn = bInSum + blue;
                    rSum = rNext + rIn;
                    gSum = gNext + gIn;
                    bSum = bNext + bIn;
                    stackPointer++;
                    stackPointer %= 51;
                    int[] current = stack[stackPointer];
                    int currentRed = current[0];
                    rOutSum = rOut + currentRed;
                    int currentGreen = current[1];
                    gOutSum = gOut + currentGreen;
                    int currentBlue = current[2];
                    bOutSum = bOut + currentBlue;
                    rInSum = rIn - currentRed;
                    gInSum = gIn - currentGreen;
                    bInSum = bIn - currentBlue;
                    target += w;
                }
            }
            // Writes the stack-blurred pixels back into the scaled bitmap, which is returned in
            // place of a RenderScript result.
            scaled.setPixels(pixels, 0, w, 0, 0, w, h);
            return scaled;
        }
    }

    // The shipped class has no body for this one (only variant 0 runs for a blur), so a call fails
    // as it would there.
    @Override
    public final Bitmap transformBitmap(BitmapPool pool, Bitmap bitmap, int width, int height) {
        throw new AbstractMethodError();
    }

    @Override
    public final boolean equals(Object object) {
        // Any two instances are equal, consistent with the constant hash code and cache key.
        return object instanceof BlurTransformation;
    }

    @Override
    public final int hashCode() {
        return 737538630;
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=25, sampling=2)";
    }
}
