/*
 * Supplies data to a DataFetcher callback from one of three sources chosen by mode: mode 0
 * resolves a content URI to a File through its "_data" column, mode 1 converts a byte array with a
 * ResourceWrapper, and any other mode decodes a data URL string into a ByteArrayInputStream.
 * Results and failures go to the callback in loadData, and cleanup closes the stream only in the
 * decoding mode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Fetches a file for a content URI, converted byte array data, or a decoded data URL string. */
public final class MultiSourceDataFetcher implements DataFetcher {

  public static final String[] DATA_PROJECTION = new String[] {"_data"};

  public final int mode;
  public final Object source;
  /**
   * Holds the Uri in mode 0 and the ResourceWrapper in mode 1; with the String constructor it
   * starts null until loadData stores the decoded stream.
   */
  public Object data;

  public MultiSourceDataFetcher(int mode, Object source, Object data) {
    this.mode = mode;
    this.source = source;
    this.data = data;
  }

  @Override
  public final Class getDataClass() {
    switch (mode) {
      case 0:
        return File.class;
      case 1:
        return ((ResourceWrapper) data).getDataClass();
      default:
        return InputStream.class;
    }
  }

  @Override
  public final void cancel() {
    switch (mode) {
    }
  }

  @Override
  public final void cleanup() {
    switch (mode) {
      case 0:
        break;
      case 1:
        break;
      default:
        try {
          ((ByteArrayInputStream) data).close();
        } catch (IOException localIOException) {
        }
    }
  }

  @Override
  public final int getDataSource() {
    switch (mode) {
      case 0:
        return 1;
      case 1:
        return 1;
      default:
        return 1;
    }
  }


  @Override
  public final void loadData(FetchPriority priority, DataCallback callback) {
    switch (mode) {
      case 0:
        String filePath = null;
        Context context = (Context) source;
        Uri uri = (Uri) data;
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = JsonUtils.query(contentResolver, uri, DATA_PROJECTION, null, null);

        if (cursor != null) {
          try {
            // Only the first row is read; no row, a null cursor or an empty path all end in a
            // FileNotFoundException sent to onLoadFailed.
            if (cursor.moveToFirst()) {
              filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
          } finally {
            cursor.close();
          }
        }

        if (TextUtils.isEmpty(filePath)) {
          FileNotFoundException exception =
              new FileNotFoundException("Failed to find file path for: " + uri);
          callback.onLoadFailed(exception);
        } else {
          File file = new File(filePath);
          callback.onDataReady(file);
        }
        break;
      case 1:
        byte[] rawBytes = (byte[]) source;
        ResourceWrapper decodeData = (ResourceWrapper) this.data;
        callback.onDataReady(decodeData.convert(rawBytes));
        break;
      default:
        try {
          ByteArrayInputStream stream = MultiModeAdapter.decodeImageDataUrl((String) source);
          // The stream is kept before the callback so that cleanup can later close it.
          this.data = stream;
          callback.onDataReady(stream);
        } catch (IllegalArgumentException e) {
          callback.onLoadFailed(e);
        }
        break;
    }
  }

  /**
   * Sets the decoding mode; data stays null, and the adapter argument is not kept.
   */
  public MultiSourceDataFetcher(String source, MultiModeAdapter adapter) {
    this.mode = 2;
    this.source = source;
  }
}
