/*
 * Image span that loads its drawable resource on the first request, sizes it to a square of size
 * by size pixels, and returns that same cached instance afterwards.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

public final class IconSpan extends DynamicDrawableSpan {

    public final Context context;
    public final int resourceId;
    public final int size;
    public Drawable d;

    public IconSpan(Context context, int resourceId, int size) {
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
    }

    @Override
    public final Drawable getDrawable() {
        if (this.d == null) {
            Drawable drawable = ContextCompat.getDrawable(this.context, this.resourceId);

            this.d = drawable;


            // DynamicDrawableSpan measures and draws from the drawable's bounds, so without them
            // the icon would take up no space.
            this.d.setBounds(0, 0, this.size, this.size);
        }

        return this.d;
    }
}
