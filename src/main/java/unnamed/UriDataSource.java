package unnamed;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import android.net.Uri;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/** Provides data. */
public interface UriDataSource extends DataReader {

  /**
   * Opens the source to read the data described by the given request.
   */
  long open(DataSpec dataRequest)
      throws InterruptedIOException, UnsupportedEncodingException, CauseWrapperException, DataSourceException, ParserException;

  /** Returns the response headers; empty by default. */
  default Map getResponseHeaders() {
    // Sources without headers can use this default. The returned map is immutable, so callers must
    // not modify it.
    return Collections.emptyMap();
  }

  /** Returns the {@link Uri} from which data is being read. */
  Uri getUri();

  void addTransferListener(TransferListener listener);

  /**
   * Closes the source.
   */
  void close();

}
