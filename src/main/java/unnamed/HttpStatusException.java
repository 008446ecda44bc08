/*
 * DataSourceException that keeps the HTTP status code and the response headers; its message is
 * built from the status code with a "Response code: " label, and the cause is passed through.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSourceException;
import java.util.Map;

public final class HttpStatusException extends DataSourceException
{
  public final int statusCode;
  public final Map headers;
  
  public HttpStatusException( final int statusCode, final DataSourceException e, final Map headers )
  {
    super( StringFormatter.concatInt( statusCode, "Response code: " ), e, 2004 );
    
    this.statusCode = statusCode;
    this.headers = headers;
  }
}
