/*
 * Adapts Glide's Transformation contract to two abstract bitmap hooks. The variant picks the hook:
 * variant 0 calls the context-based hook, and any other variant calls the sized hook. Both paths
 * get the bitmap pool from Glide, check the target size, and either return the input resource
 * unchanged or wrap the new bitmap in a pooled resource.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public abstract class BitmapTransform implements Transformation {
	public final int variant;

	public BitmapTransform(int a) {
		variant = a;
	}

	@Override
	public final Resource transform(Context context, Resource resource, int i, int i2) {
		switch(variant) {
		case 0:
			// Sizes must be positive or Target.SIZE_ORIGINAL; anything else reaches the error path
			// below.
			if(com.bumptech.glide.util.Util.isValidDimensions(i, i2)) {
				BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
				Bitmap bitmap = (Bitmap) resource.get();
				Resource result;

				// SIZE_ORIGINAL is Integer.MIN_VALUE and is replaced by the bitmap's own size. For
				// example, with a 300x200 bitmap, i = MIN_VALUE becomes 300.
				if(i == Integer.MIN_VALUE) {
					i = bitmap.getWidth();
				}
				if(i2 == Integer.MIN_VALUE) {
					i2 = bitmap.getHeight();
				}

				Bitmap transformed = transformBitmapWithContext(context.getApplicationContext(), bitmapPool, bitmap);
				// If the hook returned the same bitmap, the original resource is kept so that it
				// is not wrapped twice.
				if(bitmap.equals(transformed)) {
					result = resource;
				} else {
					// A new bitmap is wrapped with the pool, so it goes back to the pool when the
					// resource is released.
					result = BitmapResource.obtain(transformed, bitmapPool);
				}

				return result;
			} else {
				MultiTaskHandler.throwIllegalArgument(StringFormatter.concat("Cannot apply transformation on width: ", " or height: ", i, i2, " less than or equal to zero and not Target.SIZE_ORIGINAL"));
				return null;
			}

		default:
			if(com.bumptech.glide.util.Util.isValidDimensions(i, i2)) {
				BitmapPool bitmapPool = com.bumptech.glide.Glide.get(context).getBitmapPool();
				Bitmap bitmap = (Bitmap) resource.get();

				if(i == Integer.MIN_VALUE) {
					i = bitmap.getWidth();
				}
				if(i2 == Integer.MIN_VALUE) {
					i2 = bitmap.getHeight();
				}

				// Here the resolved size is passed on. For example, requesting (MIN_VALUE, 150)
				// for a 300x200 bitmap yields 300x150.
				Bitmap transformed = transformBitmap(bitmapPool, bitmap, i, i2);
				if(bitmap.equals(transformed)) {
					resource = resource;
				} else {
					resource = BitmapResource.obtain(transformed, bitmapPool);
				}

				return resource;
			} else {
				MultiTaskHandler.throwIllegalArgument(StringFormatter.concat("Cannot apply transformation on width: ", " or height: ", i, i2, " less than or equal to zero and not Target.SIZE_ORIGINAL"));
				return null;
			}
		}
	}

	public abstract Bitmap transformBitmap(BitmapPool pool, Bitmap bitmap, int width, int height);

	public abstract Bitmap transformBitmapWithContext(Context context, BitmapPool pool, Bitmap bitmap);
}
