/*
 * Adapts one value to Glide's Resource interface, choosing how to size, type, return and recycle
 * it by an integer tag. Tag 0 means an AnimatedImageDrawable, 1 a byte array, 2 any object, and
 * anything else a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

public final class TypedResource implements Resource {

    public final Object value;

    public final int type;

    /**
     * Overload resolution picks this constructor only when the argument's static type is byte[]; a
     * byte array passed as Object gets tag 2.
     */
    public TypedResource(byte[] value) {
        this.type = 1;

        Preconditions.checkNotNull(value, "Argument must not be null");
        this.value = value;
    }

    private final void releaseStub() {
    }

    private final void initStub() {
    }

    private final void resetStub() {
    }

    @Override
    public final int getSize() {
        int i;
        switch (this.type) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                // Counts two full ARGB_8888 bitmaps: a 100 by 50 drawable gives 100 × 50 × 2 × 4 =
                // 40,000 bytes.
                i = animatedImageDrawable.getIntrinsicWidth() * animatedImageDrawable.getIntrinsicHeight() * 2 * com.bumptech.glide.util.Util.getBytesPerPixel(Bitmap.Config.ARGB_8888);
                break;
            case 1:
                i = ((byte[]) this.value).length;
                break;
            case 2:
                // Arbitrary objects have a fixed size of 1 whatever they hold.
                i = 1;
                break;
            default:
                i = com.bumptech.glide.util.Util.getBitmapByteSize((Bitmap) this.value);
                break;
        }
        return i;
    }

    @Override
    public final Class getResourceClass() {
        Class<?> cls;
        switch (this.type) {
            case 0:
                cls = Drawable.class;
                break;
            case 1:
                cls = byte[].class;
                break;
            case 2:
                // Tag 2 reports the value's runtime class rather than a fixed type.
                cls = this.value.getClass();
                break;
            default:
                cls = Bitmap.class;
                break;
        }
        return cls;
    }

    @Override
    public final Object get() {
        Object obj;
        switch (this.type) {
            case 0:
                obj = (AnimatedImageDrawable) this.value;
                break;
            case 1:
                obj = (byte[]) this.value;
                break;
            case 2:
                obj = this.value;
                break;
            default:
                obj = (Bitmap) this.value;
                break;
        }
        return obj;
    }

    @Override
    public final void recycle() {
        // Only animated drawables have anything to release: the animation is stopped and its
        // callbacks cleared, and other tags do nothing.
        switch (this.type) {
            case 0:
                AnimatedImageDrawable animatedImageDrawable = (AnimatedImageDrawable) this.value;
                animatedImageDrawable.stop();
                animatedImageDrawable.clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }

    public TypedResource(Object obj) {
        this.type = 2;
        Preconditions.checkNotNull(obj, "Argument must not be null");
        this.value = obj;
    }

    /**
     * Takes the tag as given and, unlike the other constructors, does not check the value for
     * null. The value must match the tag, or the casts in the other methods throw
     * ClassCastException.
     */
    public TypedResource(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }
}
