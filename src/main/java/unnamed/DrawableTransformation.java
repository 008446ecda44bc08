/*
 * Lets a bitmap Transformation run on drawable resources. The drawable is converted to a bitmap
 * resource, the wrapped transformation runs on that bitmap, and a changed result is returned
 * wrapped in a BitmapResource. Equality, hashing and the disk cache key all come from the wrapped
 * transformation alone, so instances that differ only in isRequired compare equal and share cache
 * keys.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableTransformation implements Transformation {
    public final boolean isRequired;
    public final Transformation wrapped;

    public DrawableTransformation(Transformation wrapped, boolean isRequired) {
        this.wrapped = wrapped;
        this.isRequired = isRequired;
    }

    @Override
    public final Resource transform(Context context, Resource toTransform, int outWidth,
                                    int outHeight) {
        BitmapPool bitmapPool = com.bumptech.glide.a.a(context).h;
        Drawable drawable = (Drawable) toTransform.get();
        Resource converted = ResultUtils.bitmapFromDrawable(bitmapPool, drawable, outWidth, outHeight);
        Resource bitmapResource;
        // When the conversion fails, a non-required transformation returns the original resource
        // unchanged, while a required one reports the failure through throwIllegalArgumentDetail.
        if (converted == null) {
            if (!this.isRequired) {
                bitmapResource = toTransform;
                return bitmapResource;
            }

            // The null return below is reached only if this call returns instead of throwing.
            StatsAndErrorHandler.throwIllegalArgumentDetail(drawable, "Unable to convert ", " to a Bitmap");
            bitmapResource = null;
            return bitmapResource;
        }

        Resource resource = this.wrapped.transform(context, converted, outWidth, outHeight);
        // A result equal to the converted input means the wrapped transformation changed nothing,
        // so the intermediate bitmap is recycled and the original drawable resource is returned.
        if (resource.equals(converted)) {
            resource.recycle();
            bitmapResource = toTransform;
        } else {
            Resources resources = context.getResources();
            bitmapResource = new BitmapResource(resources, resource);
        }

        return bitmapResource;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        this.wrapped.updateDiskCacheKey(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableTransformation) {
            DrawableTransformation other = (DrawableTransformation) o;
            return this.wrapped.equals(other.wrapped);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.wrapped.hashCode();
    }
}
