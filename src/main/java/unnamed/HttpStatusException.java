package unnamed;

import java.util.Map;

public final class HttpStatusException extends HttpSourceException
{
  public final int statusCode;
  public final Map headers;
  
  public HttpStatusException( final int statusCode, final AppException e, final Map headers )
  {
    // Passes the fixed code 2004 and a message built from statusCode. Headers are stored as given.
    super( 2004, e, StringFormatter.concatInt( statusCode, "Response code: " ) );
    
    this.statusCode = statusCode;
    this.headers = headers;
  }
}
