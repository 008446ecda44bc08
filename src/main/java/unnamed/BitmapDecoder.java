package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.util.Log;

import java.io.IOException;

/**
 * Type 0 decodes ImageDecoder sources, and type 1 wraps the current frame of a GifDecoderState.
 * The source passed to decode must match the type.
 */
public final class BitmapDecoder implements ResourceDecoder {
   public final int type;
   public final BitmapPool pool;

   public BitmapDecoder() {
      this.type = 0;
      // decodeSource casts the pool to TimeoutConfig, so type 0 depends on this constructor's
      // pool.
      this.pool = new TimeoutConfig(10);
   }

   public BitmapDecoder(final BitmapPool pool) {
      this.type = 1;
      this.pool = pool;
   }

   @Override
   public final boolean canDecode(final Object source, final FileSource options) {
      // Every source is accepted here. A source of the wrong class fails later in decode with
      // ClassCastException.
      return true;
   }

   @Override
   public final Resource decode(Object source, final int width, final int height, final FileSource options) throws IOException {
      return switch (this.type) {
      case 0 -> this.decodeSource((ImageDecoder.Source) source, width, height, options);
      default -> {
            Bitmap frame = ((GifDecoderState) source).getFrame();
            yield BitmapResource.obtain(this.pool, frame);
      }
      };
   }

   public BitmapResource decodeSource(final ImageDecoder.Source source, final int width, final int height, final FileSource options) throws IOException {
      Bitmap bitmap = ImageDecoder.decodeBitmap(source, new HeaderDecodedListener(width, height, options));
      // Level 2 is verbose. The size message is built only when verbose logging is on for this
      // tag.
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

      return new BitmapResource((TimeoutConfig) this.pool, bitmap);
   }
}
