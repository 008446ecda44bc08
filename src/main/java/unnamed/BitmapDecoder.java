/*
 * Supplies Glide bitmap resources from one of two sources. decode switches on the type fixed by
 * the constructor. Type 0 sends ImageDecoder sources to decodeSource, which decodes at the
 * requested size and wraps the result. Type 1 pulls the GifDecoder's next frame and wraps it with
 * the caller's pool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;

/**
 * Type 0 decodes ImageDecoder sources, and type 1 wraps the current frame of a GifDecoder.
 * The source passed to decode must match the type.
 */
public final class BitmapDecoder implements ResourceDecoder {
   public final int type;
   public final BitmapPool pool;

   public BitmapDecoder() {
      this.type = 0;
      // decodeSource uses this constructor's pool, an adapter that keeps no bitmaps.
      this.pool = new BitmapPoolAdapter();
   }

   public BitmapDecoder(final BitmapPool pool) {
      this.type = 1;
      this.pool = pool;
   }

   @Override
   public final boolean handles(final Object source, final Options options) {
      // Accepts every source without inspecting it, so a source of the wrong class fails only with
      // ClassCastException inside decode.
      return true;
   }

   @Override
   public final Resource decode(Object source, final int width, final int height, final Options options) throws IOException {
      return switch (this.type) {
      case 0 -> this.decodeSource((ImageDecoder.Source) source, width, height, options);
      default -> {
            Bitmap frame = ((GifDecoder) source).getNextFrame();
            // obtain gives null instead of a resource when the decoder returns no frame.
            yield BitmapResource.obtain(frame, this.pool);
      }
      };
   }

   public BitmapResource decodeSource(final ImageDecoder.Source source, final int width, final int height, final Options options) throws IOException {
      // The listener gets the requested width, height and options, so the header callback can set
      // the target size before pixels are decoded.
      Bitmap bitmap = ImageDecoder.decodeBitmap(source, new DefaultOnHeaderDecodedListener(width, height, options));
      // Level 2 is Log.VERBOSE, and the message is built only when that tag is enabled. For
      // example, an 800x600 request that yields a 400x300 bitmap logs "Decoded [400x300] for
      // [800x600]".
      if (Log.isLoggable("BitmapImageDecoder", 2)) {
         StringBuilder builder = new StringBuilder();
         builder.append("Decoded [");
         builder.append(bitmap.getWidth());
         builder.append("x");
         builder.append(bitmap.getHeight());
         builder.append("] for [");
         builder.append(width);
         builder.append("x");
         builder.append(height);
         builder.append("]");
         String message = builder.toString();
         Log.v("BitmapImageDecoder", message);
      }

      return new BitmapResource(bitmap, this.pool);
   }
}
