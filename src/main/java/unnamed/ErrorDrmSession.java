/*
 * Represents a DRM session that has failed: it reports a fixed state and the exception given at
 * construction, and it offers no crypto config, no scheme beyond DrmUuids.NIL, no secure decoder
 * and no playback of clear samples before keys.
 */
package unnamed;

import java.util.UUID;

/**
 * A {@link DrmSession} that is always in the error state and returns its error from
 * {@link #getError()}.
 */
public final class ErrorDrmSession implements DrmSession {

  public final DrmException error;

  public ErrorDrmSession(DrmException error) {
    this.error = error;
  }

  @Override
  public final int getState() {
    return 1;
  }

  @Override
  public final DrmException getError() {
    return error;
  }

  @Override
  public final CryptoConfig getCryptoConfig() {
    return null;
  }

  @Override
  public final boolean playClearSamplesWithoutKeys() {
    return false;
  }

  @Override
  public final UUID getSchemeUuid() {
    return DrmUuids.NIL;
  }

  @Override
  public final boolean requiresSecureDecoder(String mimeType) {
    return false;
  }

  @Override
  public final void acquire(EventDispatcher eventDispatcher) {}

  @Override
  public final void release(EventDispatcher eventDispatcher) {}
}
