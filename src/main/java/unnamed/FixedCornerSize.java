/*
 * A corner size of one fixed amount, clamped to each shape it is applied to, with equality and
 * hash based on that amount alone.
 */
package unnamed;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedCornerSize implements CornerSize {
    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        // The result lies between 0 and half the shorter side: size 30 on a 40 by 100 rect gives
        // 20, and -5 gives 0.
        return MathUtils.clamp(this.size, 0.0f, Math.min(rectF.width() / 2.0f, rectF.height() / 2.0f));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerSize)) {
            return false;
        }
        return this.size == ((FixedCornerSize) obj).size;
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
