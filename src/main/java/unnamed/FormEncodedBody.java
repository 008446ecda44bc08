/*
 * Builds an OkHttp form body from parallel lists of names and values that are already encoded.
 * encode does all the writing. writeTo streams the pairs into the sink's buffer, and contentLength
 * runs the same loop into a scratch buffer and returns its size, so the two always agree. Strings
 * are written verbatim, with no escaping.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;
import okio.Buffer;
import okio.BufferedSink;

public final class FormEncodedBody extends RequestBody {
   public static final MediaType CONTENT_TYPE;

   public final List encodedNames;

   /**
    * Read at the same index as encodedNames, so it needs at least as many entries, or encode
    * throws IndexOutOfBoundsException.
    */
   public final List encodedValues;

   static {
      MediaType.Companion companion = MediaType.Companion;
      CONTENT_TYPE = companion.get("application/x-www-form-urlencoded");
   }

   public FormEncodedBody(final ArrayList names, final ArrayList values) {
      this.encodedNames = Util.toImmutableList(names);
      this.encodedValues = Util.toImmutableList(values);
   }

   // Writes name=value pairs joined by '&'; when countBytes is set only the length is measured.
   public final long encode(final BufferedSink sink, final boolean countBytes) {
      Buffer buffer;
      if (countBytes) {
         // A throwaway buffer keeps the counting pass away from the sink, which is null on this
         // path.
         buffer = new Buffer();
      } else {
         // getClass works as a null check here: a null sink throws NullPointerException before
         // anything is written.
         sink.getClass();
         buffer = sink.getBuffer();
      }

      List names = this.encodedNames;
      int size = names.size();

      for(int i = 0; i < size; ++i) {
         if (i > 0) {
            // 38 is '&', written before every pair except the first. For example, names [a, bc]
            // and values [1, 2] give "a=1&bc=2", which is 8 bytes.
            buffer.writeByte(38);
         }

         buffer.writeUtf8((String) names.get(i));
         // 61 is '='.
         buffer.writeByte(61);
         buffer.writeUtf8((String) this.encodedValues.get(i));
      }

      if (countBytes) {
         long byteCount = buffer.size();
         buffer.clear();
         return byteCount;
      } else {
         // On the writing path the return value carries no length and is always 0.
         return 0L;
      }
   }

   @Override
   public final long contentLength() {
      // A null sink is allowed because the counting branch never reads it.
      return this.encode(null, true);
   }

   @Override
   public final MediaType contentType() {
      return CONTENT_TYPE;
   }

   @Override
   public final void writeTo(final BufferedSink sink) {
      sink.getClass();
      this.encode(sink, false);
   }
}
