/*
 * Serves an app asset as an ExoPlayer data source. open strips the path prefix, opens the asset,
 * skips to the requested position and sets bytesRemaining to the requested length, the available
 * count, or -1 when unknown. read stays within bytesRemaining and reduces it after each read, and
 * close releases the stream. IOExceptions are rethrown as CodedException2 with an error code.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {

  public final AssetManager assets;
  public InputStream inputStream;
  public boolean opened;
  public long bytesRemaining;
  public Uri uri;

  public AssetDataSource(Context context) {
    super(false);
    this.assets = context.getAssets();
  }

  @Override
  public final Uri getUri() {
    return this.uri;
  }

  /**
   * The finally block clears the stream and ends the transfer even when closing throws, and calls
   * transferEnded only for a source that was opened.
   */
  @Override
  public final void close() throws CodedException2 {
    this.uri = null;
    try {
      if (this.inputStream != null) {
        this.inputStream.close();
      }
    } catch (IOException e) {
      throw new CodedException2(e, 2000);
    } finally {
      this.inputStream = null;
      if (this.opened) {
        this.opened = false;
        transferEnded();
      }
    }
  }

  @Override
  public final long open(DataSpec dataSpec) throws CodedException2 {
    try {
      this.uri = dataSpec.uri;
      String path = this.uri.getPath();
      path.getClass();
      String pathWithoutLeadingSlash;
      // "/android_asset/" is 15 characters, so "/android_asset/a/b.mp3" becomes "a/b.mp3";
      // "/a/b.mp3" also becomes "a/b.mp3".
      if (path.startsWith("/android_asset/")) {
        pathWithoutLeadingSlash = path.substring(15);
      } else {
        pathWithoutLeadingSlash = path.startsWith("/") ? path.substring(1) : path;
      }
      transferInitializing(dataSpec);
      // Mode 1 is AssetManager.ACCESS_RANDOM.
      this.inputStream = this.assets.open(pathWithoutLeadingSlash, 1);
      long skip = this.inputStream.skip(dataSpec.position);
      long j = dataSpec.position;
      // A skip shorter than the requested position fails with code 2008 rather than reading from
      // the wrong offset.
      if (skip < j) {
        throw new CodedException2(null, 2008);
      }
      long j2 = dataSpec.length;
      // -1 means the caller did not give a length.
      if (j2 != -1) {
        this.bytesRemaining = j2;
      } else {
        this.bytesRemaining = (long) this.inputStream.available();
        // available() reports Integer.MAX_VALUE when the length is unknown
        if (this.bytesRemaining == 2147483647L) {
          this.bytesRemaining = -1;
        }
      }
    } catch (CodedException2 e) {
      throw e;
    } catch (IOException e) {
      // A missing asset gives code 2005; other I/O errors give 2000.
      throw new CodedException2(e, e instanceof FileNotFoundException ? 2005 : 2000);
    }
    // opened is set only after every step succeeded, so a failed open never calls transferEnded on
    // close.
    this.opened = true;
    transferStarted(dataSpec);
    return this.bytesRemaining;
  }

  @Override
  public final int read(byte[] buffer, int offset, int readLength) throws CodedException2 {
    int read;
    // A zero-length request returns 0 even when no bytes remain.
    if (readLength == 0) {
      return 0;
    }
    long j = this.bytesRemaining;
    if (j == 0) {
      return -1;
    }
    try {
      if (j != -1) {
        // With 100 bytes remaining and readLength 4096, at most 100 bytes are read.
        readLength = (int) Math.min(j, (long) readLength);
      }
      InputStream inputStream2 = this.inputStream;
      int i = Util.SDK_INT;
      read = inputStream2.read(buffer, offset, readLength);
      if (read == -1) {
        return -1;
      }
      long j2 = this.bytesRemaining;
      if (j2 != -1) {
        this.bytesRemaining = j2 - ((long) read);
      }
      bytesTransferred(read);
      return read;
    } catch (IOException e) {
      throw new CodedException2(e, 2000);
    }
  }

}
