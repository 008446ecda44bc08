package unnamed;

import com.google.android.exoplayer2.ParserException;

public final class MissingFieldException extends ParserException {

  private static String getMessage(String fieldName) {
    return "Missing required field: ".concat(fieldName);
  }

  // Kind 1 passes the message through unchanged; any other kind reports a missing field.
  public MissingFieldException(String fieldName, int kind) {
    // Kind 1 also passes flag false and type 1. Every other kind passes flag true and type 4.
    super(kind == 1 ? fieldName : getMessage(fieldName), null, kind != 1, kind == 1 ? 1 : 4);
  }

  public MissingFieldException(String message, Throwable cause, boolean flag, int type) {
    super(message, cause, flag, type);
  }

}
