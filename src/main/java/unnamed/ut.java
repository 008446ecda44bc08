/*
 * ExoPlayer data source that reads bytes from a ContentResolver URI. open normalizes the URI,
 * opens an asset file descriptor and wraps it in a FileInputStream positioned at the requested
 * offset, then works out how many bytes may be read. read serves at most that many bytes and
 * counts them down. close releases the stream and descriptor and reports the end of the transfer.
 * Failures surface as CodedException3: 2000 for general I/O errors, 2005 for FileNotFoundException
 * and 2008 when the requested position cannot be reached or the remaining size comes out negative.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;

public final class ut extends BaseDataSource {
   /**
    * Set during open before the descriptor is opened; getUri reports it until close clears it.
    */
   public Uri uri;
   public AssetFileDescriptor descriptor;
   public FileInputStream stream;
   /**
    * Bytes still allowed to be read; -1 means the length is unknown and reads are not capped.
    */
   public long remaining;
   public boolean opened;
   public final ContentResolver resolver;

   public ut(Context context) {
      // false marks this BaseDataSource as a non-network source.
      super(false);
      this.resolver = context.getContentResolver();
   }

   public final Uri getUri() {
      return this.uri;
   }

   public final void close() {
      try {
         // The uri is cleared first, so getUri() returns null even if one of the closes below throws.
         this.uri = null;

         try {
            FileInputStream inputStream = this.stream;
            if (inputStream != null) {
               inputStream.close();
            }
         } catch (IOException e) {
            // An IOException while closing the stream is wrapped with code 2000, and the finally
            // block still closes the descriptor.
            throw new CodedException3(e, 2000);
         } finally {
            // Nested finally blocks null out both resources and still attempt the descriptor close
            // if the stream close throws. The opened flag makes transferEnded() run at most once per
            // successful open.
            this.stream = null;

            try {
               AssetFileDescriptor fileDescriptor = this.descriptor;
               if (fileDescriptor != null) {
                  fileDescriptor.close();
               }
            } catch (IOException e) {
               throw new CodedException3(e, 2000);
            } finally {
               this.descriptor = null;
               if (this.opened) {
                  this.opened = false;
                  this.transferEnded();
               }

            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   public final long open(DataSpec dataSpec) {
      try {
         Uri sourceUri = dataSpec.uri;
         long length = dataSpec.length;
         long position = dataSpec.position;
         // normalizeScheme lowercases the scheme, so "CONTENT" URIs still take the content branch
         // below.
         sourceUri = sourceUri.normalizeScheme();
         this.uri = sourceUri;
         // transferInitializing is reported before any opening work; transferStarted follows only
         // after every check passes.
         this.transferInitializing(dataSpec);
         boolean isContent = "content".equals(sourceUri.getScheme());

         AssetFileDescriptor fileDescriptor;
         if (isContent) {
            Bundle options = new Bundle();
            options.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
            fileDescriptor = this.resolver.openTypedAssetFileDescriptor(sourceUri, "*/*", options);
         } else {
            fileDescriptor = this.resolver.openAssetFileDescriptor(sourceUri, "r");
         }

         this.descriptor = fileDescriptor;
         if (fileDescriptor != null) {
            long descriptorLength = fileDescriptor.getLength();
            FileDescriptor rawDescriptor = fileDescriptor.getFileDescriptor();
            FileInputStream inputStream = new FileInputStream(rawDescriptor);
            this.stream = inputStream;
            // A length of -1 means the descriptor's length is unknown. For a known length, a start
            // position past the end fails with 2008.
            if (descriptorLength != -1L && position > descriptorLength) {
               throw new CodedException3((IOException)null, 2008);
            } else {
               long startOffset = fileDescriptor.getStartOffset();
               // The asset may begin at startOffset inside the underlying file, so the skip covers
               // startOffset plus position and the offset is subtracted back out. With startOffset
               // 100 and position 50, skipping 150 gives 50. A short skip of 120 gives 20, which
               // does not equal 50, so the open fails with 2008.
               long skipped = inputStream.skip(startOffset + position) - startOffset;
               if (skipped != position) {
                  throw new CodedException3((IOException)null, 2008);
               } else {
                  long bytesLeft;
                  if (descriptorLength == -1L) {
                     FileChannel channel = inputStream.getChannel();
                     long channelSize = channel.size();
                     // A channel size of 0 is treated as an unknown length, so remaining becomes
                     // -1 and reads are uncapped.
                     if (channelSize == 0L) {
                        this.remaining = -1L;
                        bytesLeft = -1L;
                     } else {
                        // The channel position already includes the skip: a size of 1000 at
                        // position 150 leaves 850 bytes.
                        bytesLeft = channelSize - channel.position();
                        this.remaining = bytesLeft;
                        if (bytesLeft < 0L) {
                           throw new CodedException3((IOException)null, 2008);
                        }
                     }
                  } else {
                     // For a known length, the bytes left are the length minus the skip: 500 - 50
                     // = 450.
                     bytesLeft = descriptorLength - skipped;
                     this.remaining = bytesLeft;
                     if (bytesLeft < 0L) {
                        throw new CodedException3((IOException)null, 2008);
                     }
                  }

                  if (length != -1L) {
                     // A requested length caps what may be read. An unknown count takes the
                     // requested length as is, and 450 bytes left with a request of 100 gives 100.
                     this.remaining = bytesLeft == -1L ? length : Math.min(bytesLeft, length);
                  }

                  // opened is set only after setup succeeds, so close() calls transferEnded() only for sources
                  // that fully opened.
                  this.opened = true;
                  this.transferStarted(dataSpec);
                  if (length != -1L) {
                     // The requested length is returned as given even when remaining was capped
                     // lower; 1000 requested with 450 left returns 1000, while reads stop after
                     // 450 bytes.
                     return length;
                  } else {
                     return this.remaining;
                  }
               }
            }
         } else {
            // A null descriptor from the resolver becomes an IOException naming the URI, wrapped
            // with code 2000.
            StringBuilder message = new StringBuilder();
            message.append("Could not open file descriptor for: ");
            message.append(sourceUri);
            throw new CodedException3(new IOException(message.toString()), 2000);
         }
      } catch (CodedException3 e) {
         throw sneakyThrow(e);
      } catch (IOException e) {
         int code;
         if (e instanceof FileNotFoundException) {
            code = 2005;
         } else {
            code = 2000;
         }

         throw sneakyThrow(new CodedException3(e, code));
      }
   }

   public final int read(byte[] buffer, int offset, int length) throws CodedException3 {
      int result = 0;
      // A zero-length request returns 0 without touching the stream or the remaining count.
      if (length == 0) {
         return 0;
      } else {
         long bytesLeft = this.remaining;
         // With nothing left, -1 is returned to signal end of input, and no read is attempted.
         if (bytesLeft == 0L) {
            length = -1;
         } else {
            int bytesRead;
            try {
               if (bytesLeft != -1L) {
                  // Reads are capped to the bytes left: with 10 remaining, a 4096-byte request
                  // reads at most 10.
                  length = (int)Math.min(bytesLeft, (long)length);
               }

               FileInputStream inputStream = this.stream;
               int ignored = Util.SDK_INT;
               bytesRead = inputStream.read(buffer, offset, length);
            } catch (IOException e) {
               throw new CodedException3(e, 2000);
            }

            length = bytesRead;
            // A -1 from the stream is passed through as end of input, without reporting
            // transferred bytes or changing remaining.
            if (bytesRead != -1) {
               bytesLeft = this.remaining;
               if (bytesLeft != -1L) {
                  // The count is reduced only when a length is being tracked; -1 stays -1.
                  this.remaining = bytesLeft - (long)bytesRead;
               }

               this.bytesTransferred(bytesRead);
               result = bytesRead;
               return result;
            }
         }

         result = length;
         return result;
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
