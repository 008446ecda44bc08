package unnamed;

import android.net.Uri;

import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/** Provides data. */
public interface UriDataSource extends DataSource2 {

  /**
   * Opens the source to read the data described by the given request.
   */
  long open(DataRequest dataRequest)
      throws InterruptedIOException, UnsupportedEncodingException, CauseWrapperException, AppException, MediaParseException;

  /** Returns the response headers; empty by default. */
  default Map getResponseHeaders() {
    // Sources without headers can use this default. The returned map is immutable, so callers must
    // not modify it.
    return Collections.emptyMap();
  }

  /** Returns the {@link Uri} from which data is being read. */
  Uri getUri();

  void addTransferListener(TransferCallback listener);

  /**
   * Closes the source.
   */
  void close();

}
