package unnamed;

import java.io.IOException;

/**
 * Passes code, cause and message unchanged to CodedIoException and adds no state.
 */
public final class IoFailureException extends CodedIoException {
    public IoFailureException(int code, IOException cause, String message) {
        super(code, cause, message);
    }
}
